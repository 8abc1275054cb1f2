package unnamed;

import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbbs;

/**
 * Resolves an int value to the matching zzaxa constant.
 */
public final class SecondTypeResolver implements zzbbs
{
    @Override
    public final zzbbr zzq(int n)
    {
        // Passes n through unchanged, with no range check done here.
        return com.google.android.gms.internal.ads.zzaxa.zzau(n);
    }
}
