/*
 * Saves a response body as a file in a fixed folder, then calls the subclass's responseMe with the
 * saved file's name. The constructor creates the folder if it is missing. onResponse copies the
 * stream in 1024-byte chunks and reports progress fractions to an optional listener. On a file or
 * I/O failure it tells the request's error listener instead of calling responseMe. The file name
 * is either given to the constructor or, when null or empty, derived from the request URL on the
 * first response and then kept in the field.
 */
package com.dalvarel.YesHttp.core;

import com.dalvarel.YesHttp.comm.SystemUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @TODO 文件下载默认的响应集类,自动将response输入字节流保存为文件
 */
public abstract class FileDownLoadResponse implements Response.Listener {

    /**
     * 目的文件夹
     */
    private final String folderDir;

    /**
     * 默认不传递下载完成事件
     */
    private Response.DownLoadUpLoadListener downLoadListener;

    /**
     * 自己的Log
     */
    private Request.YesLog myLog;

    /**
     * When this is null or empty, onResponse fills it from the request URL; once filled it is
     * never cleared, so another response handled by the same object writes to the same file.
     */
    private String theDownLoadFileName; //默认去掉路径，不带扩展名

    /**
     *
     * @param folderDir
     * @param myLog
     * @param downLoadListener
     */
    public FileDownLoadResponse(String folderDir, Request.YesLog myLog, Response.DownLoadUpLoadListener downLoadListener) {
        this(folderDir, myLog, downLoadListener, null);
    }

    /**
     *
     * @param folderDir
     * @param myLog
     * @param downLoadListener
     * @param fileName
     */
    public FileDownLoadResponse(String folderDir, Request.YesLog myLog, Response.DownLoadUpLoadListener downLoadListener, String fileName) {
        theDownLoadFileName = fileName;
        //传递完成事件
        this.downLoadListener = downLoadListener;
        //目标结果文件夹
        this.folderDir = folderDir;
        this.myLog = myLog;
        File file = new File(this.folderDir);

        // mkdirs runs only here and its boolean result is not checked, so a folder that cannot be
        // created first shows up as a FileNotFoundException in onResponse.
        if (!file.exists()) {
            file.mkdirs();
        }

        if (!folderDir.endsWith(File.separator)) {
            folderDir += File.separator;
        }

    }

    /**
     *
     * @param folderDir
     * @param myLog
     */
    public FileDownLoadResponse(String folderDir, Request.YesLog myLog) {
        this(folderDir, myLog, null);
    }

    /**
     *
     * @param folderDir
     */
    public FileDownLoadResponse(String folderDir) {
        this(folderDir, null);
    }

    @Override
    public void onResponse(InputStream inputStream, long contentLength, Request theRequestThatIsResponsingSelf) {

        if (myLog != null) {
            myLog.d("FileDownLoadResponse contentLength:" + contentLength);
        }

        FileOutputStream fo = null;
        //把输入流保存为文件
        try {
            byte[] readlen = new byte[1024];
            long len;
            //读到的数据的总长
            long readcount = 0;
            //字节流数据大小
            long totalLength = contentLength;
            //进度
            float progress = 0.0F;
            //下载的文件名不能是用":"
            if (theDownLoadFileName == null || "".equals(theDownLoadFileName)) {
                // The name comes from SystemUtil.getMD5 over the URL's bytes, so it depends only
                // on the URL and a second download of the same URL replaces the earlier file.
                theDownLoadFileName = SystemUtil.getMD5(theRequestThatIsResponsingSelf.getmUrl().getBytes());
            }
            //保存文件
            fo = new FileOutputStream(new File(folderDir, theDownLoadFileName));

            // A read result of 0 or -1 ends the loop; each chunk is written before progress is
            // checked, so reported progress never runs ahead of the bytes already written.
            while ((len = inputStream.read(readlen)) > 0) {
                readcount += len;
                fo.write(readlen, 0, (int) len);
                //控制进度,每0.1%显示一次
                if (downLoadListener != null) {
                    // Progress is readcount divided by the declared content length and is reported
                    // only once it has grown by at least 0.001 since the last report; e.g. with a
                    // length of 2,000,000 and full 1024-byte reads, each read adds 0.000512, so
                    // every second read triggers onProgressing.
                    float currentP = (float) ((float) readcount / totalLength);
                    if ((currentP - progress) >= 0.001F) {
                        progress = currentP;
                        downLoadListener.onProgressing(progress);
                    }

                }
            }

            if (myLog != null) {
                myLog.d("saved size when done:" + readcount);
            }

            fo.flush();

        } catch (FileNotFoundException e) {
            if (myLog != null) {
                myLog.e("FileDownLoadResponse A,error:" + e.getMessage());
            }
            // no file was saved: the error listener is told instead of responseMe
            if (theRequestThatIsResponsingSelf.getErrorListener() != null)
                theRequestThatIsResponsingSelf.getErrorListener().onErrorResponse(new YesHttpError("FileDownLoadResponse A,error:" + e.getMessage()));
            // Returning here skips responseMe; the finally block still closes the output file,
            // which may be left partly written.
            return;

        } catch (IOException e) {
            if (myLog != null) {
                myLog.e("FileDownLoadResponse B,error:" + e.getMessage());
            }
            if (theRequestThatIsResponsingSelf.getErrorListener() != null)
                theRequestThatIsResponsingSelf.getErrorListener().onErrorResponse(new YesHttpError("FileDownLoadResponse B,error:" + e.getMessage()));
            return;
        } finally {

            try {
                if (fo != null) {
                    // A failure while closing is only logged, and responseMe still runs
                    // afterwards.
                    fo.close();

                }
            } catch (IOException ex) {
                if (myLog != null) {
                    myLog.e("FileDownLoadResponse C,error:" + ex.getMessage());
                }
            }
        }
        //触发完成事件
        responseMe(theDownLoadFileName);
    }

    /**
     * 当前的方法会由当前的对象执行完onResponse后调用，主要提供给子回调,多数情况下使用这一个方法
     */
    public abstract void responseMe(String downloadedFileName);
}
