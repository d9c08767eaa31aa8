package com.ts.mobile.sdk.util.defaults;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import com.ts.common.internal.core.logger.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation. Supplies the root view in which to present UI, based on the client context.
 * When no view is provided by the app, this supplies the running Activity's content view.
 * @deprecated
 */
@Deprecated
public class DefaultUIHandlerHostingContext {
    /**
     * Log tag is the fully qualified class name.
     */
    private static final String TAG = DefaultUIHandlerHostingContext.class.getName();
    private static final String ARG_ACTIVITY = "transmit_activity";
    private static final String ARG_VIEW = "transmit_parent_view";

    /**
     * Written by both create methods. The no-argument getRootView reads it, so the most recently
     * created context always wins.
     */
    private Map<String, Object> mLastClientContext;

    /**
     * Creates a client context to be used when presenting session using this view.
     *
     * @param activity the activity which the {@link DefaultUIHandlerHostingContext} is based on
     * @return client context that contains required information for {@link DefaultUIHandlerHostingContext} to work
     */
    Map<String, Object> createClientContextForPresentingActivity(final Activity activity) {
        final Map<String, Object> result = new HashMap<>();

        result.put(ARG_ACTIVITY, activity);
        // Replaces any earlier context, so getRootView() follows the latest activity or view
        // handed in.
        mLastClientContext = result;
        return result;
    }

    /**
     * Creates a client context to be used when presenting session using this view.
     *
     * @param view the view which the {@link DefaultUIHandlerHostingContext} is based on
     * @return client context that contains required information for {@link DefaultUIHandlerHostingContext} to work
     */
    Map<String, Object> createClientContextForPresentingView(final ViewGroup view) {
        final Map<String, Object> result = new HashMap<>();

        result.put(ARG_VIEW, view);
        mLastClientContext = result;
        return result;
    }

    public android.view.ViewGroup getRootView() {
        return getRootView(mLastClientContext);
    }

    /**
     * An activity entry takes precedence over a view entry. A null context, a context with neither
     * key, or an entry that yields null falls through to the running activity found by reflection.
     */
    public android.view.ViewGroup getRootView(final Map<String, Object> context) {
        ViewGroup resultFromClientContext = null;

        if (context != null) {
            if (context.containsKey(ARG_ACTIVITY)) {
                // The stored value must be an Activity. Any other type fails the cast with
                // ClassCastException.
                resultFromClientContext = getViewFromActivity((Activity) context.get(ARG_ACTIVITY));
            } else if (context.containsKey(ARG_VIEW)) {
                resultFromClientContext = (ViewGroup) context.get(ARG_VIEW);
            }
        }

        if (resultFromClientContext != null) {
            return resultFromClientContext;
        }

        // From here ActivityNotFoundException reaches the caller when no running activity can be
        // found.
        Log.e(TAG, "No client context with views was found. Resorting to reflection!");
        final Activity activity = getRunningActivity();
        return getViewFromActivity(activity);
    }

    private static ViewGroup getViewFromActivity(final Activity activity) {
        // The activity's content frame serves as the host view.
        return (ViewGroup)activity.findViewById(android.R.id.content);
    }

    /**
     * Reads framework-internal ActivityThread state through reflection and returns the first
     * activity record whose paused flag is false. When several records are unpaused, the map's
     * iteration order decides which one is returned. Any reflective failure, such as a missing
     * class or field, is wrapped in ActivityNotFoundException.
     */
    private static Activity getRunningActivity() {
        try {
            @SuppressLint("PrivateApi") final Class activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            final Object activityThread = activityThreadClass
                    .getMethod("currentActivityThread")
                    .invoke(null);
            final Field activitiesField = activityThreadClass
                    .getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<Object, Object> activities = (Map<Object, Object>)
                    activitiesField.get(activityThread);
            for (final Object activityRecord : activities.values()) {
                final Class activityRecordClass = activityRecord.getClass();
                final Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    final Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    final Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            throw new ActivityNotFoundException(e);
        }
        // Reached when the map is empty or every record is paused.
        throw new ActivityNotFoundException("Didn't find the running activity");
    }


    /**
     * Unchecked, so callers of getRootView need not declare it.
     */
    public static class ActivityNotFoundException extends RuntimeException {
        ActivityNotFoundException(String details) {
            super(details);
        }

        ActivityNotFoundException(Throwable cause) {
            super(cause);
        }
    }
}
