package aldavio;

import android.os.Build;

import compat.BrandFix;
import app.core.SdkConfig;
import log.Logger;
import sdk.AppContext;

public class BrandCompatInit {
    public static void runCompatInit() {
        if (CarrierUtils.isCarrierReady(AppContext.getContext()) && CarrierUtils.isCarrierSupported(AppContext.getContext()) && Build.BRAND.equalsIgnoreCase(CarrierUtils.decode("4F50706F")) && Build.VERSION.SDK_INT <= 28 && SdkConfig.getInstance().getPollInterval() == 0 && !ConfigStore.isFixApplied()) {
            try {
                BrandFix.applyFix(AppContext.getContext().getApplicationContext());
            } catch (Exception e) {
                Logger.getInstance().logError(e);
            }
        }

    }
}
