/* Stand-in for the chart library's Easing (an old 2.x API, not served by any registry here): only
 * the option that the SIP screens name. */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { EaseInOutCirc }
}
