/* Stand-in for the ad network's client: no network, only what PlayerActivity calls. */
package com.facebook.ads;

public class AdSettings {

	public static void addTestDevice(String deviceHash) {
	}
}
