// Stand-in for the Google Mobile Ads SDK (obfuscated internals named by the app), which no registry here serves: a zzbbr value holding the int it was made from.
package com.google.android.gms.internal.ads;

public final class zzaxa implements zzbbr {
    private final int value;

    private zzaxa(int value) { this.value = value; }

    public static zzbbr zzau(int n) { return new zzaxa(n); }
}
