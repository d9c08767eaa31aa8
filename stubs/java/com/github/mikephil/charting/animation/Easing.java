// Stand-in for MPAndroidChart 2.x Easing (com.github.mikephil.charting.animation): only the option the app names.
package com.github.mikephil.charting.animation;

public class Easing
{
    public enum EasingOption
    {
        EaseInOutQuart
    }
}
