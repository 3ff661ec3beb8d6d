package token;

import org.json.JSONObject;

/** China Mobile's loginAuth answer (103000 is success). */
public class CmccTokenResult extends OperatorTokenResult {
    public CmccTokenResult(int resultCode, JSONObject json) {
        super(resultCode, json);
    }
}
