/*
 * Gathers static helpers used across the app. The screen helpers read display metrics and the
 * configuration, and the keyboard helpers go through the InputMethodManager. The file helpers
 * copy, hash, zip and unzip through one shared copy() loop with an 8192-byte buffer, and each
 * closes every stream it opened in finally blocks, even on failure. execScript() runs SQL on the
 * writable database of Lookup's helper inside one transaction. No state is kept between calls.
 */
package com.caldavik.upack.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Static helpers of the screens, the sync and the import/export: screen metrics, keyboard, files,
 * zip archives and the sync scripts.
 */
public final class Utility {
    private static final String TAG = Utility.class.getName();
    private static final int BUFFER = 8192;
    private static final String DOT = ".";

    /**
     * Ukrainian alphabet order. Unicode puts ґ, є, і, ї after я, so names starting with them
     * would sort last.
     */
    private static final String UA_ALPHABET = "абвгґдеєжзиіїйклмнопрстуфхцчшщьюя";
    /**
     * Base of the private-use code points the alphabet is mapped onto. Index 0 (а) becomes U+E000,
     * index 4 (ґ) U+E004 and index 5 (д) U+E005, so ґ sorts between г and д.
     */
    private static final char UA_SORT_BASE = '\uE000';

    private Utility() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isTablet(Context context) {
        // True for large and xlarge layouts, since the masked size values grow with the screen
        // size.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isMDPI() {
        // Compares the system's density, so only devices at exactly 160 dpi count.
        return Resources.getSystem().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_MEDIUM;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated as offline instead of throwing.
        if (cm == null) {
            return false;
        }
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Only a connected active network counts; a network that is still connecting gives false.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Seconds since the epoch (UTC): the unit of change_date and of clearDBInMonth's cutoff.
     */
    public static long getTimeUTC() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer when the model already starts with it; the check is
        // case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, null, e);
            // An unknown package yields an empty string rather than null.
            return "";
        }
    }

    public static void hideSoftKeyboard(Context context) {
        // Only an Activity has a focused view to take the window token from. Other contexts are
        // ignored, and so is an Activity with nothing focused.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            getInputMethodManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Context context, EditText editText) {
        getInputMethodManager(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Context context) {
        getInputMethodManager(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Dialog buttons take the accent colour of the current theme.
     */
    public static void setColorText(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, Lookup.getPrefSetting().isPinkTheme()
                ? R.color.colorSecondPink : R.color.colorSecondGreen));
    }

    /**
     * Maps every Ukrainian letter to a character in alphabet order, so the result compares in
     * that order. Other characters stay as they are.
     */
    public static String replaceUALettersForSort(String text) {
        // Lower-cased with the Ukrainian locale first, so capitals map to the same characters as
        // small letters.
        String lower = text.toLowerCase(new Locale("uk"));
        StringBuilder builder = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            int index = UA_ALPHABET.indexOf(c);
            // Most other characters, including Latin letters, digits and other Cyrillic letters,
            // have lower code points than U+E000 and so sort before every Ukrainian letter.
            builder.append(index < 0 ? c : (char) (UA_SORT_BASE + index));
        }
        return builder.toString();
    }

    /**
     * Keeps the first item of every name (case and surrounding blanks ignored), in list order.
     */
    public static List<UserCategoryItemModel> distinctListUserCategoryItem(List<UserCategoryItemModel> list) {
        List<UserCategoryItemModel> result = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (UserCategoryItemModel model : list) {
            // A null name is stored as null, so only the first item without a name is kept.
            // Example: "Socks", " socks " and "SOCKS" keep only the first.
            String name = model.getName() == null ? null : model.getName().trim().toLowerCase();
            if (names.add(name)) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Deletes an image saved in the app files dir. Returns the name of the deleted file, or null
     * when there was none.
     */
    public static String deleteImageFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // Directories are never deleted; a missing file and a failed delete both give null.
        if (file.isFile() && file.delete()) {
            return fileName;
        }
        return null;
    }

    /**
     * The extension without the dot, or "" when the name has none.
     */
    public static String getFileExt(String fileName) {
        int index = fileName.lastIndexOf(DOT);
        // Example: "photo.backup.jpg" gives "jpg", "notes." gives "" and "README" gives "".
        return index < 0 ? "" : fileName.substring(index + 1);
    }

    public static void copyFile(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                // The nested finally blocks close the output before the input, and the input is
                // closed even when opening the output fails.
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static String calculateMD5ofFile(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[BUFFER];
            int count;
            // read() returns -1 at the end of the file, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                digest.update(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each of the 16 digest bytes becomes two lowercase hex digits, so the result always
            // has 32 characters.
            md5.append(String.format("%02x", b));
        }
        return md5.toString();
    }

    /**
     * Packs the files flat (by their names) into zipFileName.
     */
    public static void zipFile(String[] files, String zipFileName) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));
        try {
            for (String fileName : files) {
                File file = new File(fileName);
                InputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER);
                try {
                    // Only the bare file name is kept, so two paths with the same name give a
                    // duplicate entry, and ZipOutputStream throws a ZipException.
                    out.putNextEntry(new ZipEntry(file.getName()));
                    copy(in, out);
                    out.closeEntry();
                } finally {
                    in.close();
                }
            }
        } finally {
            // Closing also writes the archive's central directory; until then, the zip file is
            // incomplete.
            out.close();
        }
    }

    /**
     * Extracts every file of the archive into targetDir, by its name only (folders inside the
     * archive are not kept, and no entry can leave targetDir).
     */
    public static void unzip(String zipFileName, String targetDir) throws IOException {
        File dir = new File(targetDir);
        // An existing targetDir is reused, and files already in it with the same names are
        // overwritten.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + targetDir);
        }
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileName)));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    // Directory entries are skipped; the files inside them still arrive as entries
                    // of their own.
                    continue;
                }
                // Entries with the same base name in different folders overwrite one another, and
                // the last one in the archive wins.
                File target = new File(dir, new File(entry.getName()).getName());
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    // copy() reads from the ZipInputStream only until the current entry ends, so
                    // each output file receives just that entry's bytes.
                    copy(in, out);
                } finally {
                    out.close();
                }
                in.closeEntry();
            }
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER];
        int count;
        // Streams are neither flushed nor closed here; the callers own them.
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
    }

    /**
     * Runs the sync scripts in one transaction: either all of them apply, or none does and false
     * is returned.
     */
    public static boolean execScript(List<String> scripts) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (String script : scripts) {
                db.execSQL(script);
            }
            // Reached only when every script ran. Any exception, including ones other than
            // SQLException, leaves the transaction unmarked, so endTransaction() rolls all the
            // scripts back.
            db.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "execScript", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Accepts the files whose name ends with the given extension.
     */
    public static class ImportExtFilter implements FileFilter {
        private final String ext;

        public ImportExtFilter(String ext) {
            this.ext = ext;
        }

        @Override
        public boolean accept(File file) {
            // The match is case-sensitive and uses ext as given, so ext must include the dot if
            // one is required.
            return file.isFile() && file.getName().endsWith(ext);
        }
    }
}
