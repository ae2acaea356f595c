package app.agreement;

import com.talberel.agreement.AgreementActivity;
import com.talberel.mptcommonui.widgets.CommonTitle;

public class AgreementTitleListener implements CommonTitle.OnTitleClickListener {

    public final AgreementActivity activity;

    public AgreementTitleListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(int index) {
        if (index == 0) this.activity.finish();
    }
}
