/*
 * Shows the token help text, with tappable phone and e-mail parts and a back button, and forwards
 * every action to the observer. BaseView receives the layout and a fresh ViewContainer. initialize
 * reads ui.helpContent, so the container must be bound before it runs.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetro.androidutils.TextLink;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

/**
 * Help screen for token issues, sharing the description string and link patterns of the other
 * help screens.
 */
public class RegistrationHelpTokenView extends BaseView<RegistrationHelpTokenView.RegistrationHelpTokenViewObserver, RegistrationHelpTokenView.ViewContainer>
{
    /**
     * Holds the views the generated binding fills; helpContent comes from the
     * registration_more_help_content id.
     */
    public static class ViewContainer
    {
        @BindView(R.id.registration_more_help_content)
        public CustomTextView helpContent;
    }

    public interface RegistrationHelpTokenViewObserver
    {
        /**
         * Takes no number, so the observer must dial a number it already knows.
         */
        void onCall();

        /**
         * Receives the text matched by the e-mail section.
         */
        void onEmail(String email);

        void onBack();
    }

    public RegistrationHelpTokenView(RegistrationHelpTokenViewObserver observer)
    {
        super(R.layout.screen_registration_help_token, observer, new ViewContainer());
    }

    @Override
    protected void initialize()
    {
        // The patterns below are greedy: for "*a* or *b*", one span covers everything from the
        // first asterisk to the last. Only onEmail receives the matched text.
        TextLink link = new TextLink(ui.helpContent, string(R.string.registration_help_needMore_description));

        // text between asterisks is the phone link
        link.add(new TextLink.TextSection("\\*.*\\*")
                .callback(text -> observer.onCall())
                .color(color(R.color.color_grey_1))
                .bold(true));

        // text between hashes is the e-mail link
        link.add(new TextLink.TextSection("#.*#")
                .callback(observer::onEmail)
                .color(color(R.color.color_grey_1))
                .bold(true));

        // Runs after both sections are added, so both are applied.
        link.format();
    }

    /**
     * Bound to the layout's button_back and only forwards to the observer.
     */
    @OnClick(R.id.button_back)
    public void onBack()
    {
        observer.onBack();
    }
}
