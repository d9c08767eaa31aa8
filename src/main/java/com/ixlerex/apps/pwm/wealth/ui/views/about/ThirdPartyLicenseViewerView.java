/*
 * Shows the text of one bundled license file. The screen is built from the screen_license_viewer
 * layout with no observer, and initialize reads a text asset and puts its contents into the bound
 * TextView.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

public class ThirdPartyLicenseViewerView extends BaseView<Void, ThirdPartyLicenseViewerView.ViewContainer> {

    public static class ViewContainer {
        @BindView(R.id.licence_content)         public TextView content;
    }

    public ThirdPartyLicenseViewerView() {
        super(R.layout.screen_license_viewer, null, new ViewContainer());
    }

    public void initialize(String licenceKey) {
        try {
            AssetHelper assetHelper = new AssetHelper(context());
            // The key becomes a path under the licenses asset folder; for example, key "mit" gives
            // "licenses/mit.txt".
            String licenceContent = assetHelper.getFileContent(String.format("licenses/%s.txt", licenceKey));
            ui.content.setText(licenceContent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
