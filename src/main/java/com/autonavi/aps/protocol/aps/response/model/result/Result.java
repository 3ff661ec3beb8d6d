/*
 * Collects the outcome of a location request as mutable fields that are filled by setters and read
 * back by getters. A new result starts successful, with status SUCCESS and status code -1. Return
 * type and reply code are not kept on the result itself but forwarded to its ReplyInfo. ReplyInfo
 * mirrors them into its params map and derives a return type from non-OK reply codes.
 */
package com.autonavi.aps.protocol.aps.response.model.result;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.request.model.fields.FieldInfo;
import com.autonavi.aps.protocol.aps.response.model.reply.Reply.ReplyInfo;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Item;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.LocationInfo;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import java.util.List;

/**
 * <定位结果>
 */
public class Result {

    /**
     * <相应状态>
     */
    private Status status = Status.SUCCESS;
    /**
     * <位置之后返回的所有信息>
     */
    private ReplyInfo replyInfo = new ReplyInfo();

    public Result() {
        new FieldInfo();
        this.success = true;
        this.statusCode = -1;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    /**
     * Replacing the ReplyInfo redirects later setReturnTypeOf and setReplyCode calls to the new
     * object; values set on the old one are not carried over.
     */
    public void setReplyInfo(ReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }

    /**
     * Delegates so that a non-null value is also written under "retype" in the ReplyInfo params.
     */
    public void setReturnTypeOf(Byte returnTypeOf) {
        this.replyInfo.setReturnType(returnTypeOf);
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public void setSemantics(List<Semantics> semantics) {
        this.semantics = semantics;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setItems(List<Item> result2Item) {
        this.items = result2Item;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Plain field write with no link to the reply code held by ReplyInfo.
     */
    public void setStatusCode(short statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorType(Byte errorType) {
        this.errorType = errorType;
    }

    /**
     * A non-OK code here also overwrites the return type through ReplyInfo.setDescCode. Call
     * setReturnTypeOf afterwards if a different type must be kept.
     */
    public void setReplyCode(Short replyCode) {
        this.replyInfo.setDescCode(replyCode);
    }

    public void setVersion(Version version) {
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public boolean isFlagged() {
        return false;
    }

    private String message;
    private boolean success;
    private LocationInfo locationInfo;
    private List<Item> items;

    private String addressText;

    private String extraText;

    private short statusCode;
    private Byte errorType;
    private List<Semantics> semantics;
    /**
     * Raw data.
     */
    private byte[] rawData;
    private byte[] payload;


    /**
     * status and replyInfo start non-null; the other reference getters return null until their
     * setters run.
     */
    public Status getStatus() {
        return this.status;
    }


    public byte[] getRawData() {
        return this.rawData;
    }

    public ReplyInfo getReplyInfo() {
        return this.replyInfo;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public LocationInfo getLocationInfo() {
        return this.locationInfo;
    }

    public List<Item> getItems() {
        return this.items;
    }

    public String getMessage() {
        return this.message;
    }

    public String getDeprecatedText() {
        return null;
    }

    public String getAddressText() {
        return this.addressText;
    }

    public String getExtraText() {
        return this.extraText;
    }

    public short getStatusCode() {
        return this.statusCode;
    }

    public Byte getErrorType() {
        return errorType;
    }

    public List<Semantics> getSemantics() {
        return this.semantics;
    }

    public byte[] getPayload() {
        return this.payload;
    }


}
