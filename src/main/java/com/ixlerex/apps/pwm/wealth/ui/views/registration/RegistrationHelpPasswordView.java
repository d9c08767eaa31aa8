/*
 * Builds the password-help screen from the same description resource as the other help screens.
 * initialize makes phone and e-mail sections of it clickable, reporting them to observer.onCall
 * and observer.onEmail. The back button calls observer.onBack.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetro.androidutils.TextLink;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class RegistrationHelpPasswordView extends BaseView<RegistrationHelpPasswordView.RegistrationHelpPasswordViewObserver, RegistrationHelpPasswordView.ViewContainer>
{
    public static class ViewContainer
    {
        @BindView(R.id.registration_more_help_content)
        public CustomTextView helpContent;
    }

    public interface RegistrationHelpPasswordViewObserver
    {
        void onCall();

        void onEmail(String email);

        void onBack();
    }

    public RegistrationHelpPasswordView(RegistrationHelpPasswordViewObserver observer)
    {
        super(R.layout.screen_registration_help_password, observer, new ViewContainer());
    }

    @Override
    protected void initialize()
    {
        // Runs with ui.helpContent already bound. The greedy patterns match from the first marker
        // to the last, so two phone markers pairs such as *a* and *b* form one link. onCall
        // receives nothing, while onEmail receives the callback's String argument as is.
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

        link.format();
    }

    @OnClick(R.id.button_back)
    public void onBack()
    {
        observer.onBack();
    }
}
