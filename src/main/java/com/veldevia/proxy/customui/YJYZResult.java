package com.veldevia.proxy.customui;

/** A one-tap login result: the SDK token (tag), the operator's auth code (seqId) and the operator. */
public class YJYZResult {
    private final String tag;
    private final String seqId;
    private final String operator;

    public YJYZResult(String tag, String seqId, String operator) {
        this.tag = tag;
        this.seqId = seqId;
        this.operator = operator;
    }

    public String getTag() {
        return tag;
    }

    public String getSeqId() {
        return seqId;
    }

    public String getOperator() {
        return operator;
    }
}
