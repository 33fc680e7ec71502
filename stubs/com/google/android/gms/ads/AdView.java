// Stand-in for the banner ad library, which no registry here serves: a plain view that a layout
// can hold. It shows no ad and calls no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        // The stand-in keeps no size: it shows nothing.
    }

    public void setAdUnitId(String adUnitId) {
        // No ad is ever requested, so the unit id is not kept.
    }

    public void loadAd(AdRequest request) {
        // No ad is fetched: the stand-in stays empty.
    }
}
