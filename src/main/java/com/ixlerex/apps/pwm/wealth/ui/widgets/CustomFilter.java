/*
 * Collapsible filter: a header row toggles a drop-down that holds a scrolling list of item views
 * and, below it, a transparent area that closes the menu when tapped. build supplies the
 * FilterElements, whose selected flags hold the selection, and a FilterAdapter that inflates one
 * row per element and repaints it from that element. elements and views are parallel lists matched
 * by index. close() collapses the drop-down, fades the optional background view out, reports the
 * selected elements to OnFilterChanged and resets the header; open() expands and fades in. Until
 * build adds elements, toggleMenu ignores taps on the header.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvetro.androidutils.Keyboard;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.helpers.AnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomFilter extends LinearLayout
{
    private String titleOpen;
    private String titleClose;

    /**
     * Resource id of a view in the hosting Activity that fades in and out with the menu; -1 means
     * none.
     */
    private int backgroundBlurId = -1;
    private boolean closeKeyboardOnOpen = false;
    /**
     * When true, a tap selects only that row and closes the menu. When false, taps toggle rows and
     * the result is reported when the menu closes.
     */
    private boolean singleSelection = true;

    private final List<FilterElement> elements = new ArrayList<>();
    /**
     * Row views in the same order as elements, so index i in one list belongs to index i in the
     * other.
     */
    private final List<View> views = new ArrayList<>();
    private FilterAdapter adapter;
    private OnFilterChanged onFilterChanged;

    private LinearLayout titleContainer;
    private LinearLayout dropDown;

    public CustomFilter(Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomFilter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFilter(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        setOrientation(VERTICAL);

        titleContainer = (LinearLayout) inflate(getContext(), R.layout.row_filter_header, null);

        // The header height of 45dp and the separator height of 1dp are converted to pixels with
        // the display density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        applyParams(titleContainer, ViewGroup.LayoutParams.MATCH_PARENT, height);
        addView(titleContainer);

        titleContainer.setOnClickListener(v ->
        {
            toggleMenu();
        });

        View line = inflate(getContext(), R.layout.view_horizontal_line_2, null);
        applyParams(line, ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        addView(line);

        dropDown = new LinearLayout(context, attrs);
        dropDown.setOrientation(VERTICAL);
        // The drop-down starts GONE; toggleMenu reads this visibility to choose between open and
        // close.
        dropDown.setVisibility(GONE);
        applyParams(dropDown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(dropDown);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFilter);

        // Defaults when an attribute is missing: single selection on, keyboard left alone, no
        // background view.
        singleSelection = typedArray.getBoolean(R.styleable.CustomFilter_single_selection, true);
        closeKeyboardOnOpen = typedArray.getBoolean(R.styleable.CustomFilter_close_keyboard_on_open, false);
        titleOpen = typedArray.getString(R.styleable.CustomFilter_label_open);
        titleClose = typedArray.getString(R.styleable.CustomFilter_label_close);
        backgroundBlurId = typedArray.getResourceId(R.styleable.CustomFilter_background_blur, -1);

        TextView title = titleContainer.findViewById(R.id.title);
        title.setText(titleOpen);

        typedArray.recycle();

        // Focusable so that expand can give it focus and onKeyUp receives the back key.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Appends to elements and views together, which keeps the index pairing. The items container
     * is added to the drop-down before the transparent area, so the list sits on top and the
     * tap-to-close area fills the space below it. The final close() sets the header texts and
     * reports the initial selection.
     */
    public void build(List<? extends FilterElement> elements, FilterAdapter adapter, OnFilterChanged onFilterChanged)
    {
        this.elements.addAll(elements);
        this.adapter = adapter;
        this.onFilterChanged = onFilterChanged;

        LinearLayout container = getItemsContainer();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for (FilterElement element : this.elements)
        {
            final View view = layoutInflater.inflate(this.adapter.getViewId(), container, false);
            container.addView(view);
            views.add(view);

            view.setOnClickListener(v ->
            {
                // In single mode unselectAll runs before the tapped element is set, so only that
                // element stays selected, and close() reports it. In multi mode nothing is
                // reported until the menu closes.
                if (singleSelection)
                {
                    unselectAll();
                    element.selected = true;

                    close();
                }
                else
                {
                    element.selected = !element.selected;
                }

                updateViews();
            });
        }

        addTransparentBackground();

        close();
    }

    /**
     * Matches with type.equals and stops at the first match. It redraws the rows and the selection
     * text but does not call OnFilterChanged; only close() does.
     */
    public void setCurrentItem(Object type)
    {
        for (FilterElement element : elements)
        {
            if (element.type.equals(type))
            {
                if (singleSelection)
                {
                    unselectAll();
                }

                element.selected = true;

                updateViews();
                updateSelectionText();

                break;
            }
        }
    }

    private LinearLayout getItemsContainer()
    {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        applyParams(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A bottom margin of default_margin separates the list from the tap area below it.
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.default_margin));
        scrollView.setLayoutParams(layoutParams);
        scrollView.setFillViewport(true);
        scrollView.addView(container);

        dropDown.addView(scrollView);

        return container;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back closes an open menu and is consumed; when the menu is closed, false lets the
            // back press reach the activity.
            boolean opened = dropDown.getVisibility() == VISIBLE;

            if (opened)
            {
                close();
            }

            return opened;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void addTransparentBackground()
    {
        View container = new View(getContext());
        container.setBackgroundColor(Color.TRANSPARENT);
        applyParams(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Every touch is consumed, so nothing under this area reacts. Only the release toggles,
        // which closes the menu because the area is visible only while the menu is open.
        container.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                toggleMenu();
            }

            return true;
        });

        dropDown.addView(container);
    }

    private List<FilterElement> getSelected()
    {
        List<FilterElement> selected = new ArrayList<>();

        for (FilterElement element : elements)
        {
            if (element.selected)
            {
                selected.add(element);
            }
        }

        return selected;
    }

    private void unselectAll()
    {
        for (FilterElement element : elements)
        {
            element.selected = false;
        }
    }

    private void updateViews()
    {
        for (int index = 0; index < elements.size(); index++)
        {
            FilterElement element = elements.get(index);
            View view = views.get(index);

            adapter.updateView(view, element);
        }
    }

    public void open()
    {
        updateViews();

        if (closeKeyboardOnOpen)
        {
            Keyboard keyboard = new Keyboard(Wealth.context());
            keyboard.hide(this);
        }

        expand(dropDown);

        if (backgroundBlurId != -1)
        {
            // The background view is looked up through the context cast to Activity; when it is
            // not found, the fade is skipped.
            View background = ((Activity) getContext()).findViewById(backgroundBlurId);

            if (background != null)
            {
                AnimationHelper.fade(background, true);
            }
        }

        TextView title = findViewById(R.id.title);
        title.setText(titleClose);

        ImageView arrow = findViewById(R.id.arrow);
        arrow.setImageResource(R.drawable.icon_arrow_red_up);
    }

    public void close()
    {
        updateViews();
        collapse(dropDown);

        if (backgroundBlurId != -1)
        {
            View background = ((Activity) getContext()).findViewById(backgroundBlurId);

            if (background != null)
            {
                AnimationHelper.fade(background, false);
            }
        }

        // Fires on every close, including the one at the end of build, whether or not the
        // selection changed.
        if (onFilterChanged != null)
        {
            onFilterChanged.onChanged(getSelected());
        }

        TextView title = findViewById(R.id.title);
        title.setText(titleOpen);

        ImageView arrow = findViewById(R.id.arrow);
        arrow.setImageResource(R.drawable.icon_arrow_red_down);

        updateSelectionText();
    }

    private void updateSelectionText()
    {
        TextView text = findViewById(R.id.selection);

        if (showSelectionText())
        {
            StringBuilder builder = new StringBuilder();

            for (FilterElement element : elements)
            {
                if (element.selected)
                {
                    if (builder.length() > 0)
                    {
                        builder.append(", ");
                    }

                    builder.append(element.title);
                }
            }

            text.setText(builder.toString());
        }
        else
        {
            text.setText("");
        }
    }

    /**
     * The text is hidden when every element is selected or when the only selected element is the
     * isAll one; otherwise it is shown. Example with All, A and B: A alone shows "A", A and B show
     * "A, B", and all three show nothing. With nothing selected the builder stays empty, so the
     * text is blank too.
     */
    private boolean showSelectionText()
    {
        List<FilterElement> selected = getSelected();

        if (selected.size() == elements.size())
        {
            return false;
        }

        if (selected.size() == 1)
        {
            final FilterElement element = selected.get(0);

            return ((element != null) && (!element.isAll));
        }

        return true;
    }

    private void toggleMenu()
    {
        // With no elements built yet, taps on the header do nothing.
        if (!elements.isEmpty())
        {
            if (dropDown.getVisibility() == GONE)
            {
                open();
            }
            else
            {
                close();
            }
        }
    }

    private void applyParams(View view, int width, int height)
    {
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    private synchronized void expand(final ViewGroup container)
    {
        // The target height is the parent's height minus the header, which needs the parent to be
        // a ViewGroup. Taking focus lets onKeyUp catch back while the menu is open.
        AnimationHelper.expand(container, ((ViewGroup) getParent()).getHeight() - titleContainer.getHeight());
        requestFocus();
    }

    private synchronized void collapse(View child)
    {
        AnimationHelper.collapse(child, ((ViewGroup) getParent()).getHeight() - titleContainer.getHeight());
        clearFocus();
    }

    public interface FilterAdapter
    {
        public int getViewId();

        public void updateView(View view, FilterElement element);
    }

    public interface OnFilterChanged<T>
    {
        public void onChanged(List<FilterElement<T>> selected);
    }

    public static class FilterElement<T>
    {
        /**
         * Key that setCurrentItem compares with equals.
         */
        public final T type;
        public final String title;
        /**
         * Marks the element that stands for everything; when it is the only selection, no
         * selection text is shown.
         */
        public final boolean isAll;
        public boolean selected;

        public FilterElement(T type, String title, boolean isAll, boolean selected)
        {
            this.type = type;
            this.title = title;
            this.isAll = isAll;
            this.selected = selected;
        }
    }
}
