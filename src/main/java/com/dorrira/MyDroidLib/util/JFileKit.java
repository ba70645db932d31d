package com.dorrira.MyDroidLib.util;

import android.content.Context;

public class JFileKit {

    /**
     * The app's private data folder.
     */
    public static String getDataFolderPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
