/*
 * Holds a reply's payload bytes and a ReplyInfo whose typed fields are mirrored as strings in a
 * params map under "rt", "rdesc" and "retype". Setting a non-OK description code also sets the
 * return type, so whichever of setDescCode or setReturnType runs last decides the stored return
 * type.
 */
package com.autonavi.aps.protocol.aps.response.model.reply;

import com.autonavi.aps.protocol.aps.common.base.BaseReply;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Redesc;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Retype;

import java.util.HashMap;
import java.util.Map;

/**
 * 响应结果
 */
public class Reply extends BaseReply {
    private byte[] payload = null;
    private ReplyInfo replyInfo = new ReplyInfo();

    /**
     * Returns the version field inherited from BaseReply.
     */
    @Override
    public Version getVersion() {
        return this.version;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public ReplyInfo getReplyInfo() {
        return replyInfo;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public static class ReplyInfo {
        private String responseType;
        private Short descCode;
        private Byte returnType = null;
        private Map<String, String> params = new HashMap<String, String>();

        public String getResponseType() {
            return responseType;
        }

        public void setResponseType(String responseType) {
            this.responseType = responseType;
            if (responseType != null) {
                this.params.put("rt", responseType);
            } else {
                this.params.remove("rt");
            }
        }

        /**
         * Null clears the field but stores an empty "rdesc" string. A non-OK code first sets the
         * return type: a license-limit or key-limit code gives Retype.CITY's code, and any other
         * non-OK code gives Retype.FAILUR's. OK leaves the return type as it was.
         */
        public void setDescCode(Short descCode) {
            if (descCode == null) {
                this.descCode = null;
                this.params.put("rdesc", "");
            } else {
                if (!Redesc.OK.getCode().equals(descCode)) {
                    if (this.isLimitExceeded(descCode)) {
                        this.setReturnType(Retype.CITY.getCode());
                    } else {
                        this.setReturnType(Retype.FAILUR.getCode());
                    }
                }
                this.descCode = descCode;
                this.params.put("rdesc", Short.toString(descCode));
            }
        }

        /**
         * Null resets only the field. A non-null value is also written as its decimal text under
         * "retype".
         */
        public void setReturnType(Byte returnType) {
            if (returnType == null) {
                this.returnType = null;
            } else {
                this.returnType = returnType;
                this.params.put("retype", Byte.toString(returnType));
            }
        }

        /**
         * Compares by short value against the two limit codes taken from Redesc.
         */
        public boolean isLimitExceeded(short code) {
            return (code == Redesc.LICENSE_LIMIT.getCode().shortValue()) || (code == Redesc.KEY_LIMIT.getCode().shortValue());
        }

        /**
         * isStale, isCacheHit and isOffline each return a constant false here.
         */
        public boolean isStale() {
            return false;
        }

        public Short getDescCode() {
            return descCode;
        }

        public Byte getReturnType() {
            return returnType;
        }

        public boolean isCacheHit() {
            return false;
        }

        public boolean isOffline() {
            return false;
        }
    }
}
