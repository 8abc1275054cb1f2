// Stand-in for the Google Mobile Ads SDK (obfuscated internals named by the app), which no registry here serves: a zzbbr value holding the int it was made from.
package com.google.android.gms.internal.ads;

public final class zzawy implements zzbbr {
    private final int value;

    private zzawy(int value) { this.value = value; }

    public static zzbbr zzat(int n) { return new zzawy(n); }
}
