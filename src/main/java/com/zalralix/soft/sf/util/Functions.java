/*
 * Static Android helpers grouped into nested interfaces: bit tests, collection-to-array
 * conversion, an email regex and amount formatter, a color lookup and widget tinting. Top-level
 * methods check connectivity, size a disk cache from a directory's file system, count whole days
 * between dates and bucket screen density. The only shared state is the logger, which only the
 * popup-menu helper writes to, so the methods can be called in any order.
 */
package com.zalralix.soft.sf.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.text.format.DateUtils;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zalralix.soft.sf.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Date;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Functions {

    private static final Logger log = LoggerFactory.getLogger(Functions.class);

    public interface Math {

        /**
         * Shift binds tighter than &, so this tests bit index of key, counting from 0 at the
         * lowest bit; key 5 (binary 101) gives true for index 0 and 2 and false for index 1.
         */
        static boolean isBitOn(int key, int index) {
            return (key >> index & 1) == 1;
        }
    }

    public interface Arrays {

        /**
         * The element class comes from the first element, so the collection must be non-empty with
         * a non-null first element, or this throws; every element must be an instance of that
         * runtime class, or storing it throws ArrayStoreException.
         */
        static <T> T[] toArray(Collection<T> collection) {
            Class<?> clazz = collection.iterator().next().getClass();
            return toArray(collection, clazz);
        }

        static <T> T[] toArray(Collection<T> collection, Class clazz) {
            T[] array = (T[]) java.lang.reflect.Array.newInstance(clazz, collection.size());
            return toArray(collection, array);
        }

        static <T> T[] toArray(Collection<T> collection, T[] array) {
            // A too-small array is replaced by a new one of the same component type and exact
            // size; otherwise the elements are written into the given array, which is returned.
            return collection.size() > array.length ? collection.toArray((T[]) java.lang.reflect.Array.newInstance(array.getClass()
                    .getComponentType(), collection.size())) : collection.toArray(array);
        }
    }


    public interface Patterns {

        /**
         * Matching is case-sensitive and the address must end with a dot and two or more lowercase
         * letters, so an uppercase domain suffix fails.
         */
        Pattern EMAIL = Pattern.compile("^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$");

        /**
         * Symbols start from the default locale, with only separators and currency replaced; with
         * ',' decimal, '.' grouping and "EUR", 1234567.891 formats as "1.234.567,89 EUR" (at most
         * two fraction digits, currency after a space), and parsing yields BigDecimal.
         */
        static DecimalFormat getAmountFormat(char decimalSeparator,char groupingSeparator,String currency){
            DecimalFormatSymbols symbol = DecimalFormatSymbols.getInstance();
            symbol.setDecimalSeparator(decimalSeparator);
            symbol.setMonetaryDecimalSeparator(decimalSeparator);
            symbol.setDigit('#');
            symbol.setGroupingSeparator(groupingSeparator);
            symbol.setInternationalCurrencySymbol(currency);
            symbol.setCurrencySymbol(currency);
            final DecimalFormat format = new DecimalFormat("###,###.## \u00a4",symbol);
            format.setGroupingSize(3);
            format.setGroupingUsed(true);
            format.setParseBigDecimal(true);
            return format;
        }
    }

    /**
     * True only when an active network exists and is both connected and available.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            return false;
        } else if (!info.isConnected()) {
            return false;
        } else if (!info.isAvailable()) {
            return false;
        }
        return true;
    }

    public static long calculateDiskCacheSize(File dir) {
        long size = 5 * 1024 * 1024;
        try {
            // If StatFs cannot read the path it throws IllegalArgumentException, and the 5 MiB
            // default is kept.
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Block count times block size is the file system's total capacity, not its free
            // space; 32 GiB gives about 655 MiB, cut to 50 MiB, and 100 MiB gives 2 MiB, raised to
            // 5 MiB.
            long available = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Target 2% of the total space.
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        return java.lang.Math.max(java.lang.Math.min(size, 50 * 1024 * 1024), 5 * 1024 * 1024);
    }

    public static long dateDifferenceInDays(Date earlier, Date later) {
        // Long division truncates toward zero: 36 hours apart gives 1, and -36 hours gives -1.
        return (later.getTime() - earlier.getTime()) / DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Each threshold is inclusive: density 2.625 returns 90, and anything below 1.0 returns 35.
     */
    private static int getDensity(Context context) {
        final double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            //xxxhdpi
            return 180;
        }
        if (density >= 3.0) {
            //xxhdpi
            return 135;
        }
        if (density >= 2.0) {
            //xhdpi
            return 90;
        }
        if (density >= 1.5) {
            //hdpi
            return 68;
        }
        if (density >= 1.0) {
            //mdpi
            return 45;
        }
        //ldpi
        return 35;

    }


    public interface Colors {

        /**
         * Keys 0 to 19 each map to a fixed hex string; any other key, negatives included, gets the
         * default.
         */
        static String resolveBy(int key) {
            switch (key) {
                case 0:
                    return "#E040FB";
                case 1:
                    return "#EDE7F6";
                case 2:
                    return "#9FA8DA";
                case 3:
                    return "#7C4DFF";
                case 4:
                    return "#4DD0E1";
                case 5:
                    return "#AED581";
                case 6:
                    return "#D4E157";
                case 7:
                    return "#FFD54F";
                case 8:
                    return "#9E9E9E";
                case 9:
                    return "#8D6E63";
                case 10:
                    return "#CE93D8";
                case 11:
                    return "#FF5252";
                case 12:
                    return "#BBDEFB";
                case 13:
                    return "#5E35B1";
                case 14:
                    return "#00897B";
                case 15:
                    return "#C8E6C9";
                case 16:
                    return "#B2FF59";
                case 17:
                    return "#FFE082";
                case 18:
                    return "#FF9800";
                case 19:
                    return "#BCAAA4";
            }
            return "#78909C";

        }
    }

    /**
     * Same key-to-string mapping and default as Colors.resolveBy.
     */
    public static String getColor(int key) {
        switch (key) {
            case 0:
                return "#E040FB";
            case 1:
                return "#EDE7F6";
            case 2:
                return "#9FA8DA";
            case 3:
                return "#7C4DFF";
            case 4:
                return "#4DD0E1";
            case 5:
                return "#AED581";
            case 6:
                return "#D4E157";
            case 7:
                return "#FFD54F";
            case 8:
                return "#9E9E9E";
            case 9:
                return "#8D6E63";
            case 10:
                return "#CE93D8";
            case 11:
                return "#FF5252";
            case 12:
                return "#BBDEFB";
            case 13:
                return "#5E35B1";
            case 14:
                return "#00897B";
            case 15:
                return "#C8E6C9";
            case 16:
                return "#B2FF59";
            case 17:
                return "#FFE082";
            case 18:
                return "#FF9800";
            case 19:
                return "#BCAAA4";
        }
        return "#78909C";

    }

    public interface Widgets {

        /**
         * SRC_IN keeps the drawable's shape and fills it with the primary color; setting it as the
         * left drawable clears the top, right and bottom ones.
         */
        static void setDrawableLeft(Context context, EditText view, int drawable) {
            Drawable leftDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawable));
            DrawableCompat.setTint(leftDrawable, ContextCompat.getColor(context, R.color.colorPrimary));
            DrawableCompat.setTintMode(leftDrawable, PorterDuff.Mode.SRC_IN);
            view.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }

        static void tintProgressBarDrawable(Context context, ProgressBar progressBar, @ColorRes int color) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Before Lollipop, tinting goes through a wrapped copy, which the bar then shows.
                Drawable drawable = DrawableCompat.wrap(progressBar.getProgressDrawable());
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color));
                progressBar.setProgressDrawable(drawable);
            } else {
                // From Lollipop on, the existing progress drawable gets the color filter in place
                // instead of being replaced.
                progressBar.getProgressDrawable().setColorFilter(
                        ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
            }
        }

        /**
         * Hard workaround to force show menu icons in popup menus.
         *
         * @param menu the PopupMenu instance.
         */
        static void forceShowMenuItemIcon(final PopupMenu menu) {
            try {
                // Reads PopupMenu's private helper by reflection and calls its
                // setForceShowIcon(true); if either member is missing or inaccessible, the
                // exception is logged and icons are left as they were.
                Field field = PopupMenu.class.getDeclaredField("mPopup");
                field.setAccessible(true);
                Object menuPopupHelper = field.get(menu);
                Method method = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE);
                method.invoke(menuPopupHelper, true);
            } catch (Exception e) {
                log.error("@forceShowMenuItemIcon", e);
            }
        }
    }

}
