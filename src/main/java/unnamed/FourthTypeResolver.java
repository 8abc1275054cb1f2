package unnamed;

import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbbs;

/**
 * Resolves an int value to the matching zzaxl constant.
 */
public final class FourthTypeResolver implements zzbbs {
    @Override
    public final zzbbr zzq(final int n) {
        // Passes n through unchanged, with no range check done here.
        return com.google.android.gms.internal.ads.zzaxl.zzax(n);
    }
}
