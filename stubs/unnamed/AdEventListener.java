/*
 * Stand-in for the ad SDK's ad listener (the ad service is not rebuilt): the base of
 * BannerController and ActivityCloser. BannerView and InterstitialAd report their ad's events here.
 */
package unnamed;

public class AdEventListener {

	/** The ad was closed. */
	public void close() {
	}

	/** The ad was loaded. */
	public void showBanner() {
	}

	/** The ad was opened. */
	public void saveBannerTime() {
	}
}
