/*
 * Shows the messages of one conversation, choosing a sent or received row layout by comparing each
 * message with the user id read from SecuredPreferences at construction. fillView sets the time
 * and then shows one of three blocks per row (plain text, an image thumbnail, or a PDF name and
 * size), loading the contact avatar on received rows. Thumbnails load through the app's image
 * helper with this adapter as listener. Its callbacks climb from the image view to the row to
 * toggle the progress bar and report the row's position to ConversationImageLoadedListener.
 */
package com.ixlerex.apps.pwm.wealth.adapters.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.util.ArrayList;

public class ConversationAdapter extends BaseListAdapter<Message, ConversationAdapter.ViewHolder> implements ImageHelper.ImageLoadingListener {

    /**
     * The two view types must stay 0 and 1, below VIEW_TYPE_COUNT, because list views index
     * recycled views by type.
     */
    private static final int VIEW_TYPE_RECEIVE = 0;
    private static final int VIEW_TYPE_SENT = 1;
    private static final int VIEW_TYPE_COUNT = 2;
    /**
     * Bytes per megabyte, 1048576, used to turn asset sizes into MB for PDF rows.
     */
    private static final int BYTE_TO_MB = 1024 * 1024;

    private final String userId;
    /**
     * Starts as an empty string, so avatar loads made before setContactPictureUrl pass an empty
     * string rather than null to the image helper.
     */
    private String contactPictureUrl = "";
    private final ConversationImageLoadedListener imageLoadedListener;

    public ConversationAdapter(Context context, ConversationImageLoadedListener imageLoadedListener) {
        // The layout id passed is 0; each row's layout comes from getRowViewResource instead.
        super(context, 0, new ArrayList<>());
        this.imageLoadedListener = imageLoadedListener;
        SecuredPreferences preferences = new SecuredPreferences();
        userId = preferences.getUserId();
    }

    public void setContactPictureUrl(String contactPictureUrl) {
        this.contactPictureUrl = contactPictureUrl;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        if (message.isSender(userId)) {
            return VIEW_TYPE_SENT;
        } else if (message.isRecipient(userId)) {
            return VIEW_TYPE_RECEIVE;
        }
        // A message neither from nor to the user gets ITEM_VIEW_TYPE_IGNORE (-1), which
        // getRowViewResource maps to the sent layout.
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    protected int getRowViewResource(int position) {
        if (getItemViewType(position) == VIEW_TYPE_RECEIVE) {
            return R.layout.row_messaging_receive;
        }
        return R.layout.row_messaging_sent;
    }

    @Override
    protected void fillView(ViewHolder holder, Message message, int position, View view) {
        if (holder != null) {
            holder.textTime.setText(message.getSentAsTodayOrComplete());
            String thumbnailUrl = message.getThumbnailUrl();
            ((View) holder.imageContent.getParent()).setTag(position);
            // The avatar loads only on received rows, and only where the layout has imageContact,
            // falling back to the default avatar drawable.
            if (getItemViewType(position) == VIEW_TYPE_RECEIVE && holder.imageContact != null) {
                Wealth.imageHelper().loadImage(contactPictureUrl, holder.imageContact, R.drawable.image_avatar_default, true);
            }
            if (message.hasAsset()) {
                if (message.isImage()) {
                    holder.messageTypeText.setVisibility(View.GONE);
                    holder.messageTypePdf.setVisibility(View.GONE);
                    holder.messageTypeImage.setVisibility(View.VISIBLE);
                    holder.fileName.setVisibility(View.GONE);
                    holder.fileSize.setVisibility(View.GONE);
                    // Passing this adapter as listener routes the start, completion and failure
                    // callbacks for the thumbnail back to this class.
                    Wealth.imageHelper().loadImage(thumbnailUrl, holder.imageContent, this);

                } else if (message.isPdf()) {
                    holder.messageTypeText.setVisibility(View.GONE);
                    holder.messageTypePdf.setVisibility(View.VISIBLE);
                    holder.messageTypeImage.setVisibility(View.GONE);
                    holder.fileName.setText(message.getAssetName());
                    holder.fileName.setVisibility(View.VISIBLE);
                    // Dividing by a float keeps the fraction: 1572864 bytes becomes 1.5 before
                    // formatting, where integer division would give 1.
                    holder.fileSize.setText(String.format("%s MB", NumericFormat.formatNumber(message.getAssetSize() / (float) BYTE_TO_MB, 2, 2)));
                    holder.fileSize.setVisibility(View.VISIBLE);
                }
            } else {
                holder.messageTypeText.setVisibility(View.VISIBLE);
                holder.messageTypePdf.setVisibility(View.GONE);
                holder.messageTypeImage.setVisibility(View.GONE);
                holder.fileName.setVisibility(View.GONE);
                holder.fileSize.setVisibility(View.GONE);
                holder.textContent.setText(message.getContent());
            }
        }
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        showLoading(view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        hideLoading(view);
        if (imageLoadedListener != null) {
            // The position comes from the tag that fillView put on the image view's parent.
            int position = (Integer) ((View) view.getParent()).getTag();
            imageLoadedListener.onImageLoaded(position);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view) {
        // The ViewHolder is the tag of the view three parents above the image, so these lookups
        // depend on the row layout's nesting depth.
        ViewHolder holder = (ViewHolder) ((View) view.getParent().getParent().getParent()).getTag();
        if (holder != null && holder.imageLoading != null) {
            // The failed thumbnail is replaced by the error icon before the progress bar is
            // hidden.
            holder.imageContent.setImageResource(R.drawable.icon_dialog_error);
        }
        hideLoading(view);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    private void showLoading(View view) {
        ViewHolder holder = (ViewHolder) ((View) view.getParent().getParent().getParent()).getTag();
        if (holder != null && holder.imageLoading != null) {
            holder.imageLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading(View view) {
        ViewHolder holder = (ViewHolder) ((View) view.getParent().getParent().getParent()).getTag();
        if (holder != null && holder.imageLoading != null) {
            holder.imageLoading.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder {
        @BindView(R.id.text_conversation_content)
        public TextView textContent;
        @BindView(R.id.text_conversation_time)
        public TextView textTime;
        @BindView(R.id.image_conversation_content)
        public ImageView imageContent;
        @Nullable
        @BindView(R.id.image_conversation_contact)
        public ImageView imageContact;
        @BindView(R.id.image_loading)
        public ProgressBar imageLoading;
        @BindView(R.id.message_type_text)
        public View messageTypeText;
        @BindView(R.id.message_type_image)
        public View messageTypeImage;
        @BindView(R.id.message_type_pdf)
        public View messageTypePdf;
        @BindView(R.id.conversation_file_name)
        public TextView fileName;
        @BindView(R.id.conversation_file_size)
        public TextView fileSize;
    }

    /**
     * Must match the two types returned by getItemViewType, apart from the ignored type.
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Told the row position each time a thumbnail finishes loading.
     */
    public interface ConversationImageLoadedListener {
        void onImageLoaded(int position);
    }
}
