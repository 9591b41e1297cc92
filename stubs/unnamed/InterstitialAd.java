/*
 * Stand-in for the ad SDK's interstitial ad (the ad service is not rebuilt). It has no ad to show,
 * so showing it reports the ad closed at once.
 */
package unnamed;

public class InterstitialAd {

	private AdEventListener adListener;

	public void setAdListener(AdEventListener adListener) {
		this.adListener = adListener;
	}

	public void show() {
		adListener.close();
	}
}
