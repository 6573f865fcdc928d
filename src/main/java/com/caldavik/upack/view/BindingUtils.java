/*
 * Static helpers that set images, backgrounds and text colours on list item views, choosing pink
 * or green resources from the theme preference. Each themed helper reads PrefSetting.isPinkTheme
 * through Lookup on every call, so a theme change shows on the next bind without any stored state.
 * Item images come either from mipmap resources looked up by name or from files in the app's
 * internal files directory. Integer color flags select the highlighted look only when equal to 1;
 * every other value gives the plain look.
 */
package com.caldavik.upack.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.fonts.TextViewOpenSans;
import com.caldavik.upack.view.fonts.TextViewRegular;

import java.io.File;

public class BindingUtils {

    public static final long UNIX_TIME = 1000L;
    private static final String START_ORIG_IMAGE = "category";
    /**
     * Evaluated once when the class is first loaded, which calls into Lookup, so the locator must
     * already be configured by then. It is the package passed to getIdentifier in setImage.
     */
    public static final String PACKING = Lookup.
            getPrefSetting().getPackageName();
    public static final String EMPTY = "";
    public static final String MIPMAP = "mipmap";

    /**
     * A null fileName leaves the view's current image untouched rather than clearing it.
     */
    public static void loadImageInfoItem(ImageView imageView,
                                         Context context,
                                         String fileName) {
        if (fileName != null) {
            imageView.setImageURI(
                    getUriImageFromFileName(context, fileName));
        }
    }

    /**
     * Resolves a bare name under Context.getFilesDir; for example "photo.png" becomes a file URI
     * for filesDir/photo.png. The name is appended as-is, so a name containing separators reaches
     * subdirectories.
     */
    private static Uri getUriImageFromFileName(
            Context context,
            String fileName) {
        return Uri.fromFile(
                new File(context.getFilesDir().getPath()
                        + File.separator
                        + fileName)
        );
    }


    /**
     * Names starting with "category" are bundled mipmaps found by name, so "category_tent" is
     * looked up as mipmap category_tent. Any other name, such as "tent.jpg", is read as a file
     * from internal storage. A null name throws NullPointerException at startsWith.
     */
    public static void setImage(Context context,
                                ImageView imageView,
                                String name) {
        if (name.startsWith(START_ORIG_IMAGE)) {
            // getIdentifier returns 0 when no mipmap of that name exists in the package.
            int resID = context.getResources().getIdentifier(name,
                    MIPMAP, PACKING);
            imageView.setImageResource(resID);
        } else {
            imageView.setImageURI(
                    getUriImageFromFileName(context, name));
        }
    }

    /**
     * color 1 gives the themed shadow image, such as item_shadow_pink with the pink theme; any
     * other value, including 0 or 2, gives item_background.
     */
    public static void setBackgroundItem(LinearLayout item,
                                         int color) {
        if (color == 1) {
            boolean checkTheme =
                    Lookup.getPrefSetting().isPinkTheme();
            if (checkTheme) {
                item.setBackgroundResource(R.mipmap.item_shadow_pink);
            } else {
                item.setBackgroundResource(R.mipmap.item_shadow_green);
            }
        } else {
            item.setBackgroundResource(R.drawable.item_background);
        }
    }

    /**
     * Same flag rule as setBackgroundItem, but with flat colour resources instead of shadow
     * images.
     */
    public static void setBackgroundItemColorForm(LinearLayout item,
                                                  int color) {
        if (color == 1) {
            boolean checkTheme =
                    Lookup.getPrefSetting().isPinkTheme();
            if (checkTheme) {
                item.setBackgroundResource(R.color.colorItemCheckFormPink);
            } else {
                item.setBackgroundResource(R.color.colorItemCheckFormGreen);
            }
        } else {
            item.setBackgroundResource(R.color.colorItemBackground);
        }
    }

    /**
     * The flag is inverted relative to setBackgroundItemColorForm: 1 gives the plain item colour
     * and every other value gives the themed check colour.
     */
    public static void setBackgroundItemColorPacking(LinearLayout item,
                                                    int color) {
        if (color == 1) {
            item.setBackgroundResource(R.color.colorItemBackground);
        } else {
            boolean checkTheme =
                    Lookup.getPrefSetting().isPinkTheme();
            if (checkTheme) {
                item.setBackgroundResource(R.color.colorItemCheckFormPink);
            } else {
                item.setBackgroundResource(R.color.colorItemCheckFormGreen);
            }
        }
    }

    /**
     * Applies the same resources under the same rule as setBackgroundItem(LinearLayout, int).
     */
    public static void setWhiteBackgroundItem(LinearLayout item,
                                              int color) {
        if (color == 1) {
            boolean checkTheme =
                    Lookup.getPrefSetting().isPinkTheme();
            if (checkTheme) {
                item.setBackgroundResource(R.mipmap.item_shadow_pink);
            } else {
                item.setBackgroundResource(R.mipmap.item_shadow_green);
            }
        } else {
            item.setBackgroundResource(R.drawable.item_background);
        }
    }

    /**
     * Always the unscratched pack icon; setItemImagePacking adds the scratched variant.
     */
    public static void setItemImagePack(ImageView imageView,
                                        Context context) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            imageView.setImageResource(R.mipmap.pack_pink);
        } else {
            imageView.setImageResource(R.mipmap.pack_green);
        }
    }

    /**
     * Four outcomes from two flags: the theme picks pink or green and isBoundState picks the
     * scratched or plain icon, so the green theme with true gives pack_green_scratch.
     */
    public static void setItemImagePacking(ImageView imageView,
                                           boolean isBoundState) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            if (isBoundState) {
                imageView.setImageResource(R.mipmap.pack_pink_scratch);
            } else {
                imageView.setImageResource(R.mipmap.pack_pink);
            }
        } else {
            if (isBoundState) {
                imageView.setImageResource(R.mipmap.pack_green_scratch);
            } else {
                imageView.setImageResource(R.mipmap.pack_green);
            }
        }
    }

    /**
     * Loads the drawable afresh through ContextCompat on each call and replaces the whole
     * background; the 270 variant differs only in the drawable names.
     */
    public static void setItemThemeShadow90(View item,
                                            Context context) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            Drawable theDrawable = ContextCompat.getDrawable(context,
                    R.drawable.form_item_pink_shadow_90);
            item.setBackground(theDrawable);
        } else {
            Drawable theDrawable = ContextCompat.getDrawable(context,
                    R.drawable.form_item_green_shadow_90);
            item.setBackground(theDrawable);
        }
    }

    public static void setItemThemeShadow270(View item,
                                             Context context) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            Drawable theDrawable = ContextCompat.getDrawable(context,
                    R.drawable.form_item_pink_shadow_270);
            item.setBackground(theDrawable);
        } else {
            Drawable theDrawable = ContextCompat.getDrawable(context,
                    R.drawable.form_item_green_shadow_270);
            item.setBackground(theDrawable);
        }
    }

    public static void setItemImageBuy(ImageView imageView,
                                       Context context) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            imageView.setImageResource(R.mipmap.buy_pink);
        } else {
            imageView.setImageResource(R.mipmap.buy_green);
        }
    }

    /**
     * Same two-flag choice as setItemImagePacking, using the buy icons.
     */
    public static void setItemImageBuyPacking(ImageView imageView,
                                              boolean isBundleState) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            if (isBundleState) {
                imageView.setImageResource(R.mipmap.buy_pink_scratch);
            } else {
                imageView.setImageResource(R.mipmap.buy_pink);
            }
        } else {
            if (isBundleState) {
                imageView.setImageResource(R.mipmap.buy_green_scratch);
            } else {
                imageView.setImageResource(R.mipmap.buy_green);
            }
        }
    }

    public static void setItemImageOk(ImageView imageView,
                                      Context context) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            imageView.setImageResource(R.mipmap.ok_pink);
        } else {
            imageView.setImageResource(R.mipmap.ok_green);
        }
    }

    /**
     * Always the scratched ok icon; the unscratched one comes from setItemImageOk.
     */
    public static void setItemImageOkPacking(ImageView imageView,
                                             Context context) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            imageView.setImageResource(R.mipmap.ok_pink_scratch);
        } else {
            imageView.setImageResource(R.mipmap.ok_green_scratch);
        }
    }

    /**
     * true gives item_shadow_delete and false gives item_background. Java picks this or the int
     * version from the argument's static type, so passing an int never reaches here.
     */
    public static void setBackgroundItem(LinearLayout item,
                                         boolean status) {
        if (status) {
            item.setBackgroundResource(R.mipmap.item_shadow_delete);
        } else {
            item.setBackgroundResource(R.drawable.item_background);
        }
    }

    /**
     * The pink theme uses colorSecondPink and the green theme uses colorFirstGreen, each resolved
     * to a colour int through the given Context.
     */
    public static void setColorTextViewOpenSans(TextViewOpenSans textView,
                                                Context context) {
        boolean checkTheme =
                Lookup.getPrefSetting().isPinkTheme();
        if (checkTheme) {
            textView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorSecondPink));
        } else {
            textView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorFirstGreen));
        }
    }

    /**
     * Independent of theme: true gives colorItemTextScratch and false gives colorItemText;
     * setColorDigitScratch applies the same rule to TextViewOpenSans.
     */
    public static void setColorTextScratch(TextViewRegular textView,
                                           Context context,
                                           boolean status) {
        if (status) {
            textView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorItemTextScratch));
        } else {
            textView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorItemText));
        }
    }

    public static void setColorDigitScratch(TextViewOpenSans textView,
                                            Context context,
                                            boolean status) {
        if (status) {
            textView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorItemTextScratch));
        } else {
            textView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorItemText));
        }
    }

}
