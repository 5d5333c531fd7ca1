// Stand-in for the ad SDK's banner view: the app shows no ads here, so this is an empty container
// that keeps the layouts' banner slot and its LayoutTransition.
package com.zipoapps.ads

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    init {
        layoutTransition = LayoutTransition()
    }
}
