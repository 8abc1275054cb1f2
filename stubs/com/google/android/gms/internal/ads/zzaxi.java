// Stand-in for the Google Mobile Ads SDK (obfuscated internals named by the app), which no registry here serves: its nested zzb is a zzbbr value holding the int it was made from.
package com.google.android.gms.internal.ads;

public final class zzaxi {
    private zzaxi() {
    }

    public static final class zzb implements zzbbr {
        private final int value;

        private zzb(int value) { this.value = value; }

        public static zzbbr zzaw(int n) { return new zzb(n); }
    }
}
