/*
 * Shows a speech-bubble popup with an action button next to an anchor view, placing it above the
 * anchor, below it, or relative to the container. showPopupText and showPopupImage pick the layout
 * and delegate to showPopup. showPopup measures the bubble, finds the anchor's top within the
 * container with getRelativeTop, and places the window with showAsDropDown offsets while showing
 * the up or down arrow. Tapping the action button dismisses the popup and then calls the OnAction.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.calvetro.androidutils.Dimensions;
import com.ixlerex.apps.pwm.wealth.R;

public class MessagePopup
{
    private static final float PADDING = 10;

    private void showPopup(Context context, int layout, View anchorView, View container, final OnAction onAction)
    {
        LayoutInflater inflater = LayoutInflater.from(context);

        final View popupView = inflater.inflate(layout, null);

        final PopupWindow mPopupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);

        final View actionButton = popupView.findViewById(R.id.action_button);
        final View arrowDown = popupView.findViewById(R.id.img_arrow_down);
        final View arrowUp = popupView.findViewById(R.id.img_arrow_up);

        // measure(0, 0) uses an unspecified measure spec, which gives the views' natural sizes
        // before they are attached.
        actionButton.measure(0, 0);
        popupView.measure(0, 0);

        float padding = new Dimensions(context).dpToPixel((int) PADDING);
        float arrowHeight = context.getResources().getDimensionPixelSize(R.dimen.popup_arrow_height);
        float widthPopup = popupView.getMeasuredWidth();
        // The height used for placement is the action button's height plus padding, not the whole
        // bubble's measured height.
        float heightPopup = actionButton.getMeasuredHeight() + padding;

        actionButton.setOnClickListener(_view ->
        {
            mPopupWindow.dismiss();
            onAction.onAction();
        });

        int top = getRelativeTop(anchorView, container);
        // Centres the bubble over the anchor: an anchor 200 px wide and a bubble 120 px wide give
        // an x offset of 40.
        float xoffset = (anchorView.getWidth() - widthPopup) / 2.0f;
        float yOffset;

        // showAsDropDown places the window below the anchor. A y offset of minus the anchor height
        // plus the bubble height lifts it above the anchor, with the arrow pointing down.
        if (top > heightPopup)
        {
            yOffset = -(anchorView.getHeight() + heightPopup);
            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.GONE);
        }
        else if (top < heightPopup)
        {
            // The bubble goes below the anchor only if it still ends inside the container. The
            // small offset of padding minus arrow height nudges it, with the arrow pointing up.
            if ((top + anchorView.getHeight() + heightPopup) < container.getHeight())
            {
                yOffset = -(arrowHeight - padding);
                arrowDown.setVisibility(View.GONE);
                arrowUp.setVisibility(View.VISIBLE);
            }
            else
            {
                // With no room on either side, the bubble is anchored to the container instead. It
                // is shifted to the anchor's left edge and raised the bubble's height above the
                // container's midpoint.
                xoffset = getRelativeLeft(anchorView, container);
                yOffset = -(container.getHeight() / 2) - heightPopup;
                anchorView = container;
                arrowDown.setVisibility(View.VISIBLE);
                arrowUp.setVisibility(View.GONE);
            }
        }
        else
        {
            // Reached only when top exactly equals heightPopup, which is handled like the no-room
            // case.
            xoffset = getRelativeLeft(anchorView, container);
            yOffset = -(container.getHeight() / 2) - heightPopup;
            anchorView = container;
            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.GONE);
        }

        mPopupWindow.showAsDropDown(anchorView, (int) xoffset, (int) yOffset);
    }

    /**
     * Adds up getTop along the parent chain until the direct parent is the container; for example,
     * top 10 inside a group at top 50 gives 60. The container must be an ancestor of the view.
     */
    private int getRelativeTop(View myView, View parent)
    {
        if (myView.getParent() == parent)
        {
            return myView.getTop();
        }
        return myView.getTop() + getRelativeTop((View) myView.getParent(), parent);
    }

    private int getRelativeLeft(View myView, View parent)
    {
        if (myView.getParent() == parent)
        {
            return myView.getLeft();
        }
        return myView.getLeft() + getRelativeLeft((View) myView.getParent(), parent);
    }

    public void showPopupText(Context context, View anchorView, View container, OnAction onAction)
    {
        showPopup(context, R.layout.bubble_message_text, anchorView, container, onAction);
    }

    public void showPopupImage(Context context, View anchorView, View container, OnAction onAction)
    {
        showPopup(context, R.layout.bubble_message_image, anchorView, container, onAction);
    }

    public interface OnAction
    {
        void onAction();
    }
}
