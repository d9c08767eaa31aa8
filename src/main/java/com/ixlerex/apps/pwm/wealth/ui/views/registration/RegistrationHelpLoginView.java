/*
 * Builds the login-help screen. initialize turns a resource description into clickable text with
 * two link sections: one calls observer.onCall, and one hands its text to observer.onEmail. The
 * back button forwards to observer.onBack.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetro.androidutils.TextLink;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class RegistrationHelpLoginView extends BaseView<RegistrationHelpLoginView.RegistrationHelpLoginViewObserver, RegistrationHelpLoginView.ViewContainer>
{
    public static class ViewContainer
    {
        @BindView(R.id.registration_more_help_content)
        public CustomTextView helpContent;
    }

    public interface RegistrationHelpLoginViewObserver
    {
        void onCall();

        void onEmail(String email);

        void onBack();
    }

    public RegistrationHelpLoginView(RegistrationHelpLoginViewObserver observer)
    {
        super(R.layout.screen_registration_help_login, observer, new ViewContainer());
    }

    @Override
    protected void initialize()
    {
        // ui.helpContent must already be bound here. Both patterns are greedy, so text such as *a*
        // or *b* yields one link running from the first asterisk to the last. The phone callback
        // ignores its String argument, while the e-mail callback passes it to onEmail unchanged.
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
