// Stand-in for an ad network's full-screen (interstitial) ad: ad services are not rebuilt here and
// there is no network, so it only logs and counts each time an ad is asked for; none is ever shown.
package ads;

import android.util.Log;

public class InterstitialAd {
	private int mRequestCount;

	public void load() {
		mRequestCount++;
		Log.i("InterstitialAd", "interstitial asked for (stand-in, no network)");
	}

	public int getRequestCount() {
		return mRequestCount;
	}
}
