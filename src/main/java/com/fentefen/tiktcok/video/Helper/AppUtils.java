/*
 * Static helpers for display and request setup: checking for an active network, collecting JPEG
 * files from one folder, shortening counts and byte sizes into short strings, a size-limit check,
 * rounding, and a time-based token. The count formatters work independently: getFormat uses
 * integer division per unit, while format uses the abbreviations table and keeps one decimal
 * place. sizeString and size divide bytes by powers of 1024. The only shared state is the suffix
 * table, filled once in the static block.
 */
package com.fentefen.tiktcok.video.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TimeZone;
import java.util.TreeMap;

public class AppUtils {

    public static String TAG = AppUtils.class.getSimpleName();
    /**
     * Maps the lower bound of each unit to its suffix; floorEntry picks the largest bound that is
     * not above a value.
     */
    private static final NavigableMap<Long, String> abbreviations = new TreeMap<>();

    static {
        abbreviations.put(1000L, "k");
        abbreviations.put(1000000L, "M");
        abbreviations.put(1000000000L, "b");
        abbreviations.put(1000000000000L, "T");
    }

    /**
     * Returns true whenever the system reports any active network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Scans only the direct children of imagePath and appends files ending in .jpg or .jpeg, in
     * all lower or all upper case. listFiles returns null when the path is not a readable
     * directory, and that case is only logged.
     */
    public static void listAllImages(String imagePath, List<File> pathFiles) {
        File inputDir = new File(imagePath);
        File[] mInputFiles = inputDir.listFiles();
        if (mInputFiles != null) {
            for (File f : mInputFiles) {
                if ((f.isFile()) && ((f.getName().endsWith(".jpg")) || (f.getName().endsWith(".jpeg")) || (f.getName().endsWith(".JPG")) || (f.getName().endsWith(".JPEG")))
                ) {
                    pathFiles.add(f);
                }

            }
        } else {
            Log.e(TAG, "Flist Images is null.");
        }
    }

    /**
     * Integer division drops the fraction before formatting, so 2,500,000 gives m = 2 and "2.0m",
     * and 5,000 gives k = 5 and "5.0k". A unit is chosen only when its quotient's magnitude is
     * above 1.
     */
    public static String getFormat(int i) {
        String s;
        int b = (i / 1000000000);
        if (Math.abs(b) > 1) {
            s = String.format("%.1f", (double) b) + "b";

        } else {
            int m = i / 1000000;
            if (Math.abs(m) > 1) {
                s = String.format("%.1f", (double) m) + "m";
            } else {
                int k = i / 1000;
                if (Math.abs(k) > 1) {
                    Log.v("data", Double.valueOf(4).toString());
                    s = round(k, 1) + "k";
                } else {
                    s = String.valueOf(i);

                }
            }
        }
        return s;

    }

    /**
     * Picks the largest unit whose value is above 1 and shows one decimal. 1,572,864 bytes gives
     * "1.5 mb", while exactly 1,048,576 bytes is not above 1 mb and prints "1024.0 kb".
     */
    public static String sizeString(long size) {
        String sizeFinal = "";
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;

        DecimalFormat dec = new DecimalFormat("0.0");

        if (gb > 1) {
            sizeFinal = (dec.format(gb)).concat(" gb");
        } else if (mb > 1) {
            sizeFinal = (dec.format(mb)).concat(" mb");
        } else {
            sizeFinal = (dec.format(kb)).concat(" kb");
        }
        return sizeFinal;
    }

    /**
     * Returns true up to 5 mb: 5,242,880 bytes gives exactly 5.0 and passes, and one more byte
     * fails. Any size above 1 gb is already above 5 mb.
     */
    public static boolean size(long size) {
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;

        if (gb > 1) {
            return false;
        } else if (mb > 5) {
            return false;
        } else {
            return true;
        }
    }

    public static String format(long value) {
        while (value == Long.MIN_VALUE) value++;
        // The loop above raises Long.MIN_VALUE by one, since it has no positive counterpart.
        // Negative values are formatted by their magnitude with a leading minus.
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value);
        Map.Entry<Long, String> e = abbreviations.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Keeps the value in tenths of the unit. For 1,234,567 with divideBy 1,000,000 this gives
        // 12, shown as "1.2M". For 15,000 it gives 150, which is at least 100, so the decimal is
        // dropped and it prints "15k".
        long truncated = value / (divideBy / 10);
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Scales by 10^places, rounds with Math.round and scales back: 1.26 with one place becomes
     * 12.6, then 13, then 1.3.
     */
    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        long factor = (long) Math.pow(10, places);
        double d = value * factor;
        long tmp = Math.round(d);
        return (double) tmp / factor;
    }

    // Builds a token from the current GMT time by substituting characters and Base64-encoding the result.
    public static String getToken() {
        // The timestamp is always formatted in GMT, so the token does not depend on the device's
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String gmt = sdf.format(new Date());
        Log.v("GMT", gmt);

        Map<String, String> sub = new HashMap<>();
        sub.put("A", "c");
        sub.put("M", "d");
        sub.put("P", "G");
        sub.put("M", "e");
        sub.put("0", "T");
        sub.put("1", "k");
        sub.put("2", "h");
        sub.put("3", "R");
        sub.put("4", "$");
        sub.put("5", "_");
        sub.put("6", "Q");
        sub.put("7", "z");
        sub.put("8", "x");
        sub.put("9", "&");
        sub.put(":", "*");
        sub.put("-", ":");
        sub.put(" ", "g");
        String substring = "";


        String encodedBytes = null;
        // Characters found in the map are replaced; all others are copied unchanged.
        for (int i = 0; i < gmt.length(); i++) {
            substring += sub.containsKey("" + gmt.charAt(i)) ? sub.get("" + gmt.charAt(i)) : gmt.charAt(i);
        }

        try {
            // Base64.DEFAULT adds line breaks, including a trailing newline. If encoding throws,
            // the method returns null.
            byte[] bytes = Base64.encode(substring.getBytes("UTF-8"), Base64.DEFAULT);
            encodedBytes = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodedBytes;
    }

}
