package aldavio;

import app.core.TokenGainer;
import log.Logger;
import sdk.AppContext;

public class PolicyUtils {
    public static void applyPolicy() {
        ConfigStore.setPolicyCache(null);
        if (getPolicyStatus() < 2) {
            TokenGainer tokenGainer = new TokenGainer();
            tokenGainer.getToken(true, null);
        }

    }

    public static void applyPolicyIfNeeded() {
        if (ConfigStore.isPolicyPending()) {
            AppContext.setPrivacyAccepted(true, null);
            ConfigStore.setPolicyPending(false);
        }

    }

    // 0: accepted or not required, 1: unknown, 2: not accepted
    public static int getPolicyStatus() {
        byte result = 0;
        try {
            switch (AppContext.getPrivacyStatus()) {
                case 0:

                    Logger.getInstance().info("[AldaVio][%s][%s] ==>%s", "PolicyUtils", "privacy service", " unknow status");
                    result = 1;
                    break;
                case 1:
                    Logger.getInstance().info("[AldaVio][%s][%s] ==>%s", "PolicyUtils", "privacy service", " accepted");
                    break;
                case 2:
                    Logger.getInstance().info("[AldaVio][%s][%s] ==>%s", "PolicyUtils", "privacy service", " dont need be accepted");
                    break;
                default:
                    Logger.getInstance().info("[AldaVio][%s][%s] ==>%s", "PolicyUtils", "privacy service", " not accepted");
                    result = 2;
                    break;

            }
        } catch (Throwable e) {
            Logger.getInstance().logError(e, "[AldaVio][%s][%s] ==>%s", "PolicyUtils", "privacy service", e.getMessage());
        }
        return result;
    }
}
