/*
 * Shows one checkable row per PublicationTerms entry, with the term's name and body, and lets the
 * user accept or decline each one. Clicking a row flips its check, passes the new value to the
 * term's update method, then hands the term to the observer's onSave. Each row's check view is
 * remembered by category code, so updateTerms can later redraw it from a term's accepted state.
 * The check state is stored in the ImageView tag as 1 or 0.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.terms.PublicationTerms;

import java.util.HashMap;
import java.util.List;

public class SettingsPublicationsView extends BaseView<SettingsPublicationsView.SettingsPublicationsViewObserver, SettingsPublicationsView.ViewContainer> {

    /**
     * Maps each category code to that category's check view. When two terms share a code, the
     * later row replaces the earlier one here, so updateTerms reaches only the last of them.
     */
    private final HashMap<String, ImageView> checkViewTerms = new HashMap<>();

    public SettingsPublicationsView(SettingsPublicationsViewObserver observer) {
        super(R.layout.screen_settings_publications, observer, new ViewContainer());
    }

    /**
     * Shows the loading layout and hides the content; displayData reverses both.
     */
    public void displayLoadingScreen() {
        visible(ui.layoutLoading);
        gone(ui.settingsContent);
    }

    public void hideLoadingScreen() {
        gone(ui.layoutLoading);
    }

    /**
     * A null or empty list shows noCategoriesContainer and adds no rows. In either case the
     * loading layout is hidden and the content shown at the end.
     */
    public void displayData(List<PublicationTerms> termsList) {

        if (termsList == null || termsList.size() == 0) {
            visible(ui.noCategoriesContainer);

        } else {
            for (PublicationTerms term : termsList) {

                // Inflated without a parent and appended to layoutSettingsPublications by the
                // addView call below.
                View publication = View.inflate(context(), R.layout.view_settings_publications_item, null);

                View item_settings_publications = publication.findViewById(R.id.item_settings_publications);
                ImageView checkImageView = (ImageView) publication.findViewById(R.id.check_settings_publication);
                TextView descriptionTextView = (TextView) publication.findViewById(R.id.settings_publication_desc);
                TextView titleTextView = (TextView) publication.findViewById(R.id.settings_publication_title);

                checkViewTerms.put(term.getCategory().code(), checkImageView);

                // term::update is the callback, so the term object itself changes before it is
                // passed to onSave.
                setupBooleanRow(item_settings_publications, checkImageView, titleTextView, descriptionTextView, term, term::update);

                ui.layoutSettingsPublications.addView(publication);
            }

        }

        hideLoadingScreen();
        visible(ui.settingsContent);
    }

    /**
     * Redraws only categories that got a row in displayData; unknown codes are ignored. The
     * observer is not called.
     */
    public void updateTerms(PublicationTerms terms) {
        if (checkViewTerms.containsKey(terms.getCategory().code())) {
            setCheck(checkViewTerms.get(terms.getCategory().code()), terms.isAccepted());
        }
    }

    /**
     * Fills in the text, wires the click, and finally sets the initial check from
     * term.isAccepted() without calling update or onSave.
     */
    private void setupBooleanRow(View row, ImageView checkView, TextView title, TextView description, PublicationTerms term, StateChanged<Boolean> stateChanged) {
        description.setText(term.getTerms().body);
        title.setText(term.getName());

        row.setOnClickListener(clickedView -> {
            if (isCheckSelected(checkView)) {
                setCheck(checkView, false);
                stateChanged.onChange(false);
            } else {
                setCheck(checkView, true);
                stateChanged.onChange(true);
            }

            observer.onSave(term);
        });

        setCheck(checkView, term.isAccepted());
    }

    /**
     * Writes Integer 1 or 0 into the tag, then redraws the image from it. A null view is ignored.
     */
    private void setCheck(ImageView checkImageView, boolean checked) {
        if (checkImageView != null) {
            checkImageView.setTag(checked ? 1 : 0);
            renderCheck(checkImageView);
        }
    }

    /**
     * A null view or a null tag reads as unchecked. Any non-Integer tag would make the cast throw.
     */
    private boolean isCheckSelected(ImageView checkImageView) {
        if (checkImageView != null && checkImageView.getTag() != null) {
            int checked = (int) checkImageView.getTag();
            return checked == 1;
        }
        return false;
    }

    private void renderCheck(ImageView checkImageView) {
        if (checkImageView != null) {
            if (isCheckSelected(checkImageView)) {
                checkImageView.setImageResource(R.drawable.icon_check_grey_on);
            } else {
                checkImageView.setImageResource(R.drawable.icon_check_grey_off);
            }
        }
    }

    public static class ViewContainer {
        @BindView(R.id.layout_settings_publications)
        public LinearLayout layoutSettingsPublications;

        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.settings_content)
        public View settingsContent;

        @BindView(R.id.no_categories_container)
        public View noCategoriesContainer;
    }

    /**
     * onSave receives the term after its update has already run with the new value.
     */
    public interface SettingsPublicationsViewObserver {
        void onSave(PublicationTerms term);
    }

    public interface StateChanged<T> {
        void onChange(T value);
    }
}
