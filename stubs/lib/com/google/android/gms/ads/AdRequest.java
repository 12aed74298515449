// Stand-in for the Google Mobile Ads request: carries nothing, since no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
