package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK's AdRequest: a request that no ad network ever answers. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
