// Stand-in for the CCB pay SDK's result callback (not the real SDK): told the pay result as the
// bank's key/value answer, or a failure message.
package bank.pay.result.callback;

import java.util.Map;

public interface PayCallback {
    void onSuccess(Map<String, String> result);

    void onFailed(String message);
}
