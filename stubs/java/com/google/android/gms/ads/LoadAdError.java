// Stand-in for Google Mobile Ads, which no registry here serves: it loads no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError
{
    public LoadAdError(String message)
    {
        super(message);
    }
}
