// Stand-in for the Google Mobile Ads SDK (obfuscated internals named by the app), which no registry here serves: maps an int to a zzbbr value.
package com.google.android.gms.internal.ads;

public interface zzbbs {
    zzbbr zzq(int n);
}
