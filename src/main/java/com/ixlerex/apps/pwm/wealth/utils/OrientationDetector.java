/*
 * Watches device rotation through an OrientationEventListener and calls OrientationChange only
 * when the reading moves from the portrait band to the landscape band or back. The first
 * classified reading just records the state without a callback. Readings outside both bands leave
 * the state as it is, which keeps borderline angles from flipping it. start and stop enable and
 * disable the sensor listener.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class OrientationDetector
{
    private final OrientationEventListener orientationListener;

    /**
     * Null until the first classified reading or a call to setOrientationState; callbacks fire
     * only on a change from a known state.
     */
    private OrientationState orientationState;

    public OrientationDetector(Context context, final OrientationChange orientationChange)
    {
        this.orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI)
        {
            @Override
            public void onOrientationChanged(int orientation)
            {
                // Landscape is tested first, so 300 degrees, which lies in both bands, counts as
                // landscape; the listener's unknown value of -1 matches neither band and is
                // ignored.
                if (isLandscape(orientation))
                {
                    if (orientationState == null)
                    {
                        // The first reading only records the state, so no callback fires when
                        // listening begins.
                        orientationState = OrientationState.LANDSCAPE;
                    }
                    else if (orientationState == OrientationState.PORTRAIT)
                    {
                        orientationState = OrientationState.LANDSCAPE;
                        orientationChange.onLandscape();
                    }
                }
                else if (isPortrait(orientation))
                {
                    if (orientationState == null)
                    {
                        orientationState = OrientationState.PORTRAIT;
                    }
                    else if (orientationState == OrientationState.LANDSCAPE)
                    {
                        orientationState = OrientationState.PORTRAIT;
                        orientationChange.onPortrait();
                    }
                }
            }
        };
    }

    public void start()
    {
        orientationListener.enable();
    }

    public void stop()
    {
        orientationListener.disable();
    }

    /**
     * Lets the caller seed the current state so that the next reading in the other band fires at
     * once, or set it to null to restart the silent first reading.
     */
    public void setOrientationState(OrientationState orientationState)
    {
        this.orientationState = orientationState;
    }

    private boolean isLandscape(int orientation)
    {
        // For example, 90 and 270 are landscape, while 50 and 130 fall in neither band.
        return (orientation >= 60 && orientation <= 120) || (orientation >= 240 && orientation <= 300);
    }

    private boolean isPortrait(int orientation)
    {
        // For example, 10 and 330 are portrait; 46 to 59 and 121 to 239, which includes
        // upside-down readings near 180, fall in neither band.
        return (orientation >= 300 && orientation <= 359) || (orientation >= 0 && orientation <= 45);
    }

    public interface OrientationChange
    {
        void onLandscape();

        void onPortrait();
    }

    public enum OrientationState
    {
        LANDSCAPE,
        PORTRAIT
    }
}
