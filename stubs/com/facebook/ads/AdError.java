/* Stand-in for the ad network's client: no network, only what PlayerActivity calls. */
package com.facebook.ads;

public class AdError {
}
