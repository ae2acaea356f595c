/*
 * Closes the held OpenSourceLicenseActivity when the title bar reports a click at index 0; a click
 * at any other index does nothing.
 */
package app.agreement;

import com.talberel.settingcomponent.ui.OpenSourceLicenseActivity;
import com.talberel.mptcommonui.widgets.CommonTitle;

public class AgreementTitleListener implements CommonTitle.OnTitleClickListener {

    public final OpenSourceLicenseActivity activity;

    public AgreementTitleListener(OpenSourceLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(int index) {
        if (index == 0) this.activity.finish();
    }
}
