/*
 * Static helpers shared by the app's activities: painting the action bar, status bar and portfolio
 * headers from one wood bitmap, blocking screenshots, reading intent extras, opening the manager
 * conversation and resetting the app. Each background method scales the wood drawable to cover the
 * whole screen, then crops a horizontal strip whose top is the summed height of the bars above it,
 * so adjacent views show one continuous texture. resetApp hands cleanup to AppCleanerHelper and
 * restarts at the splash screen only once that cleanup reports completion.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calvetro.androidutils.Connectivity;
import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.splash.SplashActivity;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;

@SuppressWarnings("WeakerAccess")
public class ActivityHelper
{
    private ActivityHelper()
    {
    }

    /**
     * Reads the platform's own "status_bar_height" dimension by name, so the result is 0 when the
     * platform does not define it.
     */
    private static int getStatusBarHeight(Activity activity)
    {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0)
        {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private static int getActionbarHeight(Activity activity)
    {
        return activity.getResources().getDimensionPixelSize(R.dimen.action_bar_height);
    }

    /**
     * Scales by the larger of the two ratios so the result covers both dimensions. Example: a
     * 1000x2000 drawable on a 1080x1920 screen gives ratios 1.08 and 0.96, so the factor is 1.08
     * and the output is 1080x2160. The outer Math.max guards against the int cast truncating a
     * side below the screen size. The decoded source is recycled, so only the scaled copy
     * survives.
     */
    private static Bitmap getWoodBackground(Activity activity, int width, int height)
    {
        Bitmap bitmapInDrawable = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background_wood);
        float factor = Math.max((float) width / bitmapInDrawable.getWidth(), (float) height / bitmapInDrawable.getHeight());

        Bitmap result = Bitmap.createScaledBitmap(bitmapInDrawable, Math.max(width, (int) (bitmapInDrawable.getWidth() * factor)), Math.max(height, (int) (bitmapInDrawable.getHeight() * factor)), false);
        bitmapInDrawable.recycle();

        return result;
    }

    public static void setActionbarBackground(Activity activity, ImageView imageToResize)
    {
        setActionbarBackground(activity, imageToResize, true);
    }

    /**
     * Adds an ImageView the height of the status bar at child index 0 and fills it with the top
     * strip of the wood bitmap, while imageToResize gets the strip directly below it. The two
     * views therefore line up seamlessly.
     */
    public static void setActionbarBackground(Activity activity, ImageView imageToResize, boolean withContentActbar)
    {
        int statusBarHeight = getStatusBarHeight(activity);
        int actionbarHeight = getActionbarHeight(activity);

        View decorView = activity.getWindow().getDecorView();

        FrameLayout rootContainer = (FrameLayout) decorView.findViewById(android.R.id.content);
        ImageView statusbarView = new ImageView(activity);
        statusbarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

        if (withContentActbar)
        {
            int actBarDecor = 0;

            // MainActivity gets only the status bar height as top margin. Every other activity
            // also reserves room for the action bar.
            if (!(activity instanceof MainActivity))
            {
                actBarDecor = actionbarHeight;
            }

            int extended_heigth = statusBarHeight + actBarDecor;

            View contentMainView = rootContainer.getChildAt(0);
            // Drawer layouts must have their content_frame inside a LinearLayout; the strip is
            // prepended there so it stacks above the content instead of overlapping it. Any other
            // parent type throws ClassCastException.
            if (contentMainView instanceof DrawerLayout)
            {
                LinearLayout parent = (LinearLayout) contentMainView.findViewById(R.id.content_frame).getParent();
                parent.addView(statusbarView, 0);
            }
            else
            {
                // Pushes the content down by status bar plus action bar height so the strip
                // inserted behind it at index 0 stays visible above it.
                FrameLayout.LayoutParams frlParams = (FrameLayout.LayoutParams) contentMainView.getLayoutParams();
                frlParams.topMargin = extended_heigth;
                contentMainView.setLayoutParams(frlParams);

                FrameLayout.LayoutParams pSB = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusbarView.setLayoutParams(pSB);

                rootContainer.addView(statusbarView, 0);
            }
        }
        else
        {
            // Without a content action bar the strip is added to the root and raised above the
            // content so it overlays the top of the window.
            rootContainer.addView(statusbarView, 0);
            statusbarView.bringToFront();
        }

        Screen.ScreenSize size = new Screen(activity).size();
        Bitmap bitmap = getWoodBackground(activity, size.width(), size.height());

        // Both crops must fit inside the scaled bitmap, otherwise Bitmap.createBitmap throws. The
        // screen-sized minimum from getWoodBackground guarantees this as long as the two bars fit
        // on screen.
        Bitmap statusBarBitmap = Bitmap.createBitmap(bitmap, 0, 0, size.width(), statusBarHeight);
        Bitmap actionBarBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, size.width(), actionbarHeight);

        bitmap.recycle();

        statusbarView.setImageBitmap(statusBarBitmap);
        imageToResize.setImageBitmap(actionBarBitmap);
    }

    /**
     * The crop starts just below the status bar and action bar and is portfolio_header_height
     * tall, continuing the texture under the bars painted by setActionbarBackground.
     */
    public static void setPortfolioHeaderBackground(Activity activity, ImageView imageToResize)
    {
        int statusBarHeight = getStatusBarHeight(activity);
        int actionbarHeight = getActionbarHeight(activity);
        int portfolioResumeHeight = activity.getResources().getDimensionPixelSize(R.dimen.portfolio_header_height);

        Screen.ScreenSize size = new Screen(activity).size();
        Bitmap bitmap = getWoodBackground(activity, size.width(), size.height());

        Bitmap portfolioResumeBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight + actionbarHeight, size.width(), portfolioResumeHeight);
        bitmap.recycle();

        imageToResize.setImageBitmap(portfolioResumeBitmap);
    }

    public static void setPortfolioSelectAccountBackground(Activity activity, ImageView imageToResize)
    {
        int statusBarHeight = getStatusBarHeight(activity);
        int actionbarHeight = getActionbarHeight(activity);

        Screen.ScreenSize size = new Screen(activity).size();
        Bitmap bitmap = getWoodBackground(activity, size.width(), size.height());

        Bitmap portfolioResumeBitmap;

        int top = statusBarHeight + actionbarHeight;
        // The crop height is capped at the remaining screen height below the bars and at the
        // bitmap height.
        int height = Math.min(size.height() - top, bitmap.getHeight());

        if (top + height + 1000 > bitmap.getHeight())
        {
            portfolioResumeBitmap = ActivityHelper.createBitmap_safe(bitmap, 0, top, size.width(), top + height);
        }
        else
        {
            portfolioResumeBitmap = Bitmap.createBitmap(bitmap, 0, top, size.width(), height);
        }

        bitmap.recycle();

        imageToResize.setImageBitmap(portfolioResumeBitmap);
    }

    /**
     * Turns edge coordinates into the origin-and-size form Bitmap.createBitmap expects, using
     * absolute differences so swapped edges still give a positive size. Example: left 0, right
     * 1080, top 200, bottom 1900 yields x 0, y 200, 1080x1700.
     */
    public static Bitmap createBitmap_safe(Bitmap bitmap, int left, int top, int right, int bottom)
    {
        int width = Math.abs(right - left);
        int height = Math.abs(bottom - top);
        int x = left;
        int y = Math.min(top, bottom);

        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    public static void setupScreenshotPermission(Activity activity)
    {
        // FLAG_SECURE makes the system block screenshots and screen recording of this window's
        // content.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    private static boolean hasParameters(Intent intent)
    {
        return (intent != null) && (intent.getExtras() != null);
    }

    private static boolean hasParameter(Intent intent, String key)
    {
        return hasParameters(intent) && intent.getExtras().containsKey(key);
    }

    /**
     * Returns defaultValue when the intent is null, has no extras or lacks the key. A key present
     * with a null value returns null, not the default. The cast is unchecked, so a type mismatch
     * surfaces as ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getParameter(Intent intent, String key, T defaultValue)
    {
        if (hasParameter(intent, key))
        {
            return (T) intent.getExtras().get(key);
        }
        else
        {
            return defaultValue;
        }
    }

    public static void openConversationDefaultManager(Context context, DialogDisplayer dialogDisplayer)
    {
        openConversationDefaultManager(context, null, dialogDisplayer);
    }

    /**
     * Connectivity is checked first, so the messaging call is attempted only when online. A false
     * return from MessagingApi is reported as a missing relationship manager error. A null
     * managerId comes from the two-argument overload.
     */
    public static void openConversationDefaultManager(Context context, String managerId, DialogDisplayer dialogDisplayer)
    {
        Connectivity connectivity = new Connectivity(Wealth.context());
        if (connectivity.hasInternetConnection())
        {
            if (!MessagingApi.openConversationDefaultManager(context, managerId))
            {
                ErrorDialog.showNoRelationshipManagerError(dialogDisplayer, null);
            }
        }
        else
        {
            ErrorDialog.showNetworkNoConnectionError(dialogDisplayer, null);
        }
    }

    public static void resetAppConfirmation(final Activity activity)
    {
    }

    private static void onResetConfirmed(Activity activity, DialogInterface dialog, int which)
    {
        resetApp(activity);
    }

    /**
     * The splash activity is started only from the cleanup callback, after all data is wiped.
     * finishAffinity then closes the remaining activities in the task so none survives the reset.
     */
    public static void resetApp(Activity activity)
    {
        AppCleanerHelper helper = new AppCleanerHelper(activity);

        helper.clean(() -> {
            activity.startActivity(SplashActivity.intent(activity));
            activity.finishAffinity();
        });
    }
}
