/*
 * Merges every file whose path ends in "properties" in one directory into one static map of string
 * keys and values that the whole process shares. Keys read later replace earlier values, and the
 * map is handed out as is.
 */
package com.dalvarel.itool.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class PropertiesManager  {
   /**
    * Entries build up across calls and none are ever removed, so a refresh only adds or replaces
    * keys.
    */
   private static final Map<String,String>vars = new HashMap<>();

   public static void LoadAndRefreshAllProperties(String propertiesDir){
      if (propertiesDir == null || propertiesDir.length() == 0) {
         throw new IllegalArgumentException("propertiesDir is null ");
      }
      File prosDir = new File(propertiesDir);
      if (!prosDir.exists()) {
         throw new IllegalArgumentException("propertiesDir does not exists,give up! ");
      }
      if (!prosDir.isDirectory()) {
         throw new IllegalArgumentException("propertiesDir is not a directory,give up! ");
      }
      // listFiles returns null on an I/O error, and that case is rejected the same way as an empty
      // directory.
      File[] fl = prosDir.listFiles();
      if (fl == null || fl.length == 0) {
         throw new IllegalArgumentException("there are no propertie files in:"+propertiesDir);
      }
      InputStream in = null;
      for(File f:fl){
         // A plain suffix match, so "app.properties" passes and so would a name ending in
         // "properties" with no dot.
         if(f.getAbsolutePath().endsWith("properties")){
            try {
               Properties returnPT = new Properties();
               in = new FileInputStream(f);
               returnPT.load(in);
               mergeVars(returnPT);
            } catch (FileNotFoundException ex) {
               // Checked I/O errors become IllegalArgumentException with only the message kept;
               // files merged before the failure stay in vars.
               throw new IllegalArgumentException("FileNotFoundException:" + ex.getMessage());
            } catch (IOException ex) {
               throw new IllegalArgumentException("IOException:" + ex.getMessage());
            } finally {
               if (in != null) {
                  try {
                     in.close();
                  } catch (IOException ex) {
                     throw new IllegalArgumentException("IOException:" + ex.getMessage());
                  }
               }
            }
         }
      }

   }
   /**
    * Returns the live static map, so callers see later loads and any change they make affects
    * everyone.
    */
   public  static Map<String, String> getProperty (){
      return vars;
   }
   private static void mergeVars(Properties pps){
      Set<String>keySet = pps.stringPropertyNames();
      for(String key:keySet){
         // Empty keys and null values are skipped.
         if(key == null || ("").equals(key) || pps.get(key) == null){
            continue;
         }
         // On a duplicate key the file read last wins, and listFiles gives no set order.
         vars.put(key,pps.get(key).toString());
      }
   }
}
