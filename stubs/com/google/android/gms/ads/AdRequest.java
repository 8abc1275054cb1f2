// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an (empty) ad request, made with its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() { return new AdRequest(); }
    }
}
