/*
 * Accepts an incoming VIEW intent and hands a file URI to the pack list fragment for import. A
 * file-scheme URI is passed on unchanged. A content-scheme URI is first copied into a folder under
 * external storage named after the package, using the provider's display name as the file name,
 * and the copy's file URI is passed on. The context must be a BaseActivity whose fragment manager
 * holds a fragment tagged "packListFragment", or nothing is imported.
 */
package com.caldavik.upack.view.fragment.importlist;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.BaseActivity;
import com.caldavik.upack.view.fragment.packlist.PackListFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImportContent
{
   private static final String TAG = "ImportContent";

   /**
    * Evaluated once when the class loads, as external storage root + "/Android/data/" + the
    * package name from the preference setting.
    */
   private static final String STORAGE_DIR =
         Environment.getExternalStorageDirectory().getPath() +
         "/Android/data/" +
         Lookup.getPrefSetting().getPackageName();

   private final Context context;
   private final Intent intent;
   private final String action;

   public ImportContent(Context context, Intent intent, String action)
   {
      this.context = context;
      this.intent = intent;
      this.action = action;
   }

   /**
    * Only ACTION_VIEW is acted on; other actions, and schemes other than file and content, do
    * nothing. compareTo == 0 is exact string equality.
    */
   public void importFile()
   {
      if (action.compareTo(Intent.ACTION_VIEW) == 0)
      {
         String scheme = intent.getScheme();
         if (scheme.compareTo(ContentResolver.SCHEME_FILE) == 0)
         {
            fromFile();
         }
         else if (scheme.compareTo(ContentResolver.SCHEME_CONTENT) == 0)
         {
            fromContent();
         }
      }
   }

   private void fromFile()
   {
      startImportFromFile(intent.getData());
   }

   /**
    * The display name is read before the stream is opened. The bytes are then copied under that
    * name and the copy's file URI is handed on. A FileNotFoundException from openInputStream is
    * only logged, and nothing is imported.
    */
   private void fromContent()
   {
      try
      {
         Uri uri = intent.getData();
         ContentResolver cr = context.getContentResolver();
         String fileName = getContentName(cr, uri);
         InputStream is = cr.openInputStream(uri);

         String destinationPath = getTempDir() + File.separator + fileName;
         InputStreamToFile(is, destinationPath);
         startImportFromFile(Uri.fromFile(new File(destinationPath)));
      }
      catch (FileNotFoundException e)
      {
         Log.d(TAG, null, e);
      }
   }

   /**
    * The folder is created on first use. A failed mkdirs is only logged, and the same path is
    * returned either way.
    */
   private File getTempDir()
   {
      File rootDir = new File(STORAGE_DIR);
      if (!rootDir.exists() && !rootDir.mkdirs())
      {
         Log.d(TAG, "getTempDir: Error create temp folder " + rootDir.getName());
      }

      return rootDir;
   }

   /**
    * The fragment is looked up by tag; if it is not present, the URI is dropped without any
    * message.
    */
   private void startImportFromFile(Uri file)
   {
      FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
      PackListFragment fragment = (PackListFragment) fragmentManager
            .findFragmentByTag("packListFragment");
      if (fragment != null)
      {
         fragment.importFile(file);
      }
   }

   /**
    * Reads DISPLAY_NAME from the first row of a query with all columns. Returns null when the
    * cursor is null, the column is absent or its value is null. Example: "a/b/trip.uplx" becomes
    * "trip.uplx".
    */
   private String getContentName(ContentResolver resolver, Uri uri)
   {
      Cursor cursor = resolver.query(uri, null, null, null, null);
      String name = null;
      if (cursor != null)
      {
         cursor.moveToFirst();
         int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
         if (nameIndex >= 0)
         {
            name = cursor.getString(nameIndex);
            // keep only the last path segment so the name cannot leave the temp folder
            if (name != null)
            {
               name = new File(name).getName();
            }
         }
         cursor.close();
      }
      return name;
   }

   /**
    * Copies in chunks of up to 1024 bytes until read returns -1; for example, a 2500-byte stream
    * can be written as 1024, 1024 and 452 bytes. Any exception is logged and ends the copy.
    */
   private void InputStreamToFile(InputStream in, String file)
   {
      try
      {
         OutputStream out = new FileOutputStream(new File(file));

         int size;
         byte[] buffer = new byte[1024];
         while ((size = in.read(buffer)) != -1)
         {
            out.write(buffer, 0, size);
         }
         out.close();
      }
      catch (Exception e)
      {
         Log.d(TAG, null, e);
      }
   }
}
