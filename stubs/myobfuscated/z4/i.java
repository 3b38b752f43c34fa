/*
 * Stand-in for the ad SDK under its shrunk names (no network):
 * the banner view, a plain empty view of the ad size; no ad is loaded or shown.
 */
package myobfuscated.z4;

import android.content.Context;
import android.view.View;

public class i extends View {
    public String adUnitId;
    public g adSize;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    /** Loads an ad: there is none to load. */
    public void b(f adRequest) {
    }

    /** Destroys the view's ad. */
    public void a() {
    }

    /** Pauses the view's ad. */
    public void c() {
    }

    /** Resumes the view's ad. */
    public void d() {
    }
}
