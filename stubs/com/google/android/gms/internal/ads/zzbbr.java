// Stand-in for the Google Mobile Ads SDK (obfuscated internals named by the app), which no registry here serves: a marker for enum-like values.
package com.google.android.gms.internal.ads;

public interface zzbbr {
}
