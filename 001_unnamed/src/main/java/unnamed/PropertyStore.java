/*
 * Stores string settings as java.util.Properties in two files named properties.txt, one in the
 * app's private files and one under the SD card path. Every call reloads the file from disk and
 * rewrites it whole, with no caching. saveProperty writes both files, setLocalProperty and
 * getLocalProperty use only the private one, and getProperty reads the private one and may replace
 * its answer with the SD card copy. Errors are printed and swallowed, so callers see null or an
 * unwritten value instead of an exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import android.content.Context;

public class PropertyStore {
   public static boolean hasLegacyFile = false;

   /**
    * The private file is written before the SD card copy. A null value makes setProperty throw
    * NullPointerException, which is caught, so neither file changes.
    */
   public void saveProperty(String key, String value) {
      try {
         Properties props = this.loadInternalProperties();
         props.setProperty(key, value);
         this.storeInternal(props);
         Properties extProps = this.loadExternalProperties();
         if (extProps != null) {
            extProps.setProperty(key, value);
            this.storeExternal(extProps);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public String getProperty(String key) {
      String res = null;

      try {
         Properties props = this.loadInternalProperties();
         res = props.getProperty(key);
         // Any private value other than "1", including a missing one, is replaced by the SD card
         // value even when that is null: a private "0" with no SD card entry gives null. When the
         // SD card file can't be loaded, the private value stands.
         if (res == null || !"1".equals(res)) {
            Properties extProps = this.loadExternalProperties();
            if (extProps != null) {
               res = extProps.getProperty(key);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }

      return res;
   }

   public void setLocalProperty(String key, String value) {
      try {
         Properties props = this.loadInternalProperties();
         props.setProperty(key, value);
         this.storeInternal(props);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public String getLocalProperty(String key) {
      String res = null;

      try {
         Properties props = this.loadInternalProperties();
         res = props.getProperty(key);
         return res;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * A missing private file is printed and yields empty Properties, so the first save starts from
    * nothing.
    */
   private Properties loadInternalProperties() {
      Properties props = new Properties();

      try {
         FileInputStream fileIn = AppContext.context.openFileInput("properties.txt");
         props.load(fileIn);
         fileIn.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return props;
   }

   /**
    * Creates the file and its folders when they are absent, so the first load reads empty content.
    * Any failure returns null, which makes saveProperty skip the SD card write and getProperty
    * keep the private value.
    */
   private Properties loadExternalProperties() {
      FileInputStream fileIn = null;
      Properties props = new Properties();

      try {
         File file = new File(FileUtil.getSdCardPath() + "/example/.abook/properties/properties.txt");
         if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
         }

         fileIn = new FileInputStream(file);
         props.load(fileIn);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      } finally {
         if (fileIn != null) {
            try {
               fileIn.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return props;
   }

   private void storeInternal(Properties props) {
      if (props != null) {
         try {
            FileOutputStream fileOut = AppContext.context.openFileOutput("properties.txt", Context.MODE_PRIVATE);
            props.store(fileOut, "");
            fileOut.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   private void storeExternal(Properties props) {
      if (props != null) {
         FileOutputStream fileOut = null;

         try {
            File file = new File(FileUtil.getSdCardPath() + "/example/.abook/properties/properties.txt");
            if (!file.exists()) {
               file.getParentFile().mkdirs();
               file.createNewFile();
            }

            fileOut = new FileOutputStream(file);
            props.store(fileOut, "");
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if (fileOut != null) {
               try {
                  fileOut.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }

      }
   }

   /**
    * hasLegacyFile becomes true when either of the two checked files exists. Nothing else in this
    * class reads it.
    */
   public static void checkLegacyFiles() {
      File oldPropsFile = new File("/data/data/com.example.abook/files/properties.txt");
      File newPropsFile = new File(FileUtil.getSdCardPath() + "example/.abook/properties/properties.txt");
      hasLegacyFile = oldPropsFile.exists() || newPropsFile.exists();
   }
}
