/*
 * Stand-in for the ad SDK's banner view (the ad service is not rebuilt). Its one ad is a blank
 * placeholder that is always there: loading reports it loaded, a click reports it opened.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

	private AdEventListener adListener;

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setAdListener(AdEventListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		adListener.showBanner();
	}

	@Override
	public boolean performClick() {
		adListener.saveBannerTime();
		return super.performClick();
	}

	public void resume() {
	}
}
