/*
 * Pairs a string key with an optional boolean flag.
 */
package app.store;

import android.text.TextUtils;

public class KeyFlag {
    public String key;
    /**
     * Boxed so that an unset flag (null) can be told apart from false; getFlag reads an unset flag
     * as false.
     */
    public Boolean flag;

    public void setKey(String key) {
        this.key = key;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return (flag != null) ? flag : false;
    }

    public boolean hasFlag() {
        return flag != null;
    }

    /**
     * An empty or null argument never matches, even if the stored key is also empty.
     */
    public boolean matchesKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return TextUtils.equals(this.key, key);
    }

}
