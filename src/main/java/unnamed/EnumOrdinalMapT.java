/*
 * Fills a public int table once, when the class initializes. Seven zzbbo.zze int constants, each
 * minus one, choose the slots that get the numbers 1 through 7, and every other slot stays 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbo;

/**
 * Switch map from zzbbo.zze constants (offset by one) to case numbers.
 */
public final class EnumOrdinalMapT {
    /**
     * The length comes from the array returned by the values method. A constant below 1, or above
     * this length, would throw while the class initializes.
     */
    public final static int[] ordinalToIndex = new int[zzbbo.zze.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        // A missing constant raises NoSuchFieldError, which is ignored, so its slot stays 0. For
        // example, if zzdud were 3, slot 2 would hold 1.
        try {
            ordinalToIndex[zzbbo.zze.zzdud - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalToIndex[zzbbo.zze.zzdue - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalToIndex[zzbbo.zze.zzduc - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalToIndex[zzbbo.zze.zzduf - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalToIndex[zzbbo.zze.zzdug - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalToIndex[zzbbo.zze.zzdua - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalToIndex[zzbbo.zze.zzdub - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
