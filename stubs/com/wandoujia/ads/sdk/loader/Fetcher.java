// Plain stand-in for the ad SDK, which can't be had here.
package com.wandoujia.ads.sdk.loader;

public class Fetcher {
    public enum AdFormat { interstitial }
}
