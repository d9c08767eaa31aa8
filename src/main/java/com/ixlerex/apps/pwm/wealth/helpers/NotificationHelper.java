/*
 * Posts and removes app notifications that use a custom RemoteViews layout on a single channel.
 * create makes sure the channel exists, builds the content view, attaches a one-shot PendingIntent
 * for the given intent, and posts under a string tag built from the type and the caller's tag with
 * id 0. remove cancels by that same tag and id, so the type and tag passed to it must match the
 * ones used in create. On Android 12 and later a different layout and icon are used.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixlerex.apps.pwm.wealth.R;

public class NotificationHelper
{
    private static final String CHANNEL_ID = "com.ixlerex.apps.pwm.wealth.notification.channel";
    private final Context context;
    /**
     * Incremented for each notification so every PendingIntent gets its own request code and never
     * overwrites an earlier one. It starts from the clock in each process, so codes used by an
     * earlier process are not handed out again.
     */
    private static int NOTIFICATION_REQUEST_CODE_ID = (int) System.currentTimeMillis();

    public NotificationHelper(Context context)
    {
        this.context = context;
    }

    /**
     * A second call with the same type and tag replaces the earlier notification. The channel is
     * re-created on every call; registering an existing channel id does not reset settings the
     * user has changed.
     */
    public void create(Type type, String tag, String title, String description, Intent intent)
    {
        createChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        builder.setSmallIcon(type.icon);
        builder.setAutoCancel(true);
        builder.setContent(getView(type.icon, title, description));
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setVibrate(new long[]{});

        // FLAG_ONE_SHOT lets the intent fire only once. Android 12 and later require a mutability
        // flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_REQUEST_CODE_ID++, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        // For example, type MESSAGE with tag "42" posts under "MESSAGE.42" with id 0.
        compat.notify(type.id(tag), 0, builder.build());
    }

    public void remove(Type type, String tag)
    {
        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        compat.cancel(type.id(tag), 0);
    }

    /**
     * On Android 12 and later the app logo replaces the type's icon, and the text turns white in
     * night mode. On every version a null or empty description hides the message view.
     */
    private RemoteViews getView(int icon, String title, String description)
    {
        RemoteViews remoteViews;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            remoteViews = new RemoteViews("com.ixlerex.apps.pwm.wealth", R.layout.view_notification_2);
            remoteViews.setImageViewResource(R.id.icon, R.drawable.icon_actionbar_logo);

            if (isNightMode(context))
            {
                remoteViews.setTextColor(R.id.title, ResourcesCompat.getColor(context.getResources(), R.color.color_white, null));
                remoteViews.setTextColor(R.id.message, ResourcesCompat.getColor(context.getResources(), R.color.color_white, null));
            }
        }
        else
        {
            remoteViews = new RemoteViews("com.ixlerex.apps.pwm.wealth", R.layout.view_notification);
            remoteViews.setImageViewResource(R.id.icon, icon);
        }

        remoteViews.setTextViewText(R.id.title, title);

        if (!TextUtils.isEmpty(description))
        {
            remoteViews.setTextViewText(R.id.message, description);
        }
        else
        {
            remoteViews.setViewVisibility(R.id.message, View.GONE);
        }

        return remoteViews;
    }

    private void createChannel(Context context)
    {
        // Channels exist only from Android 8 onward; earlier versions skip this entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = ApiModelHelper.newChannel(CHANNEL_ID, context.getString(R.string.application_name), NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.color_blue_1));
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
            {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    public boolean isNightMode(Context context)
    {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Each constant's drawable becomes the small icon and, before Android 12, the icon in the
     * content view.
     */
    public enum Type
    {
        PUBLICATION(R.drawable.icon_notification_publication),
        MESSAGE(R.drawable.icon_notification_message),
        TRANSACTION(R.drawable.icon_notification_transaction),
        DOCUMENT(R.drawable.icon_notification_document),
        APPROVAL(R.drawable.icon_actionbar_logo);

        private final int icon;

        Type(int icon)
        {
            this.icon = icon;
        }

        /**
         * The enum does not override toString, so the constant name is used: TRANSACTION with
         * "abc" gives "TRANSACTION.abc", and a null tag gives "TRANSACTION.null".
         */
        public String id(String tag)
        {
            return String.format("%s.%s", toString(), tag);
        }
    }
}
