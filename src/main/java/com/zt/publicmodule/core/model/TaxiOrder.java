/*
 * Carries one taxi order: its number, times and how it was placed, passenger and driver contact
 * details, pick-up and destination addresses, plate, state, driver rating, comment flag and
 * detail, and total price. Every field is text except the CommentInfo object. Setters store values
 * as given, with no trimming or validation. Parceling is handed entirely to ParcelHelper: CREATOR
 * comes from creatorFor and writeToParcel forwards to writeFields, so both reading and writing
 * depend on how that helper treats these fields.
 */
package com.zt.publicmodule.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zt.publicmodule.core.util.ParcelHelper;

/**
 * 打车订单类
 */

public class TaxiOrder implements Parcelable
{
    private String orderNum;//订单号
    private String orderTime;//下单时间
    private String orderType;//下单方式
    private String reserveTime;// 预约打车时间
    private String otherName;//乘客姓名
    private String userPhone;//乘客手机号
    private String startAddr;//乘车地点
    private String endAddr;//目的地点
    private String carNo;//出租车车牌号
    private String driverPhone ;//司机手机号
    private String orderState;//订单状态
    private String driverImage; //司机图像
    private String driverStar;//司机星级
    /**
     * Starts as an empty string, not null, so an order whose flag was never set returns "";
     * setCommentFlag(null) can still make it null.
     */
    private String commentFlag = "";//评价标记
    /**
     * Nested object; whether it survives a Parcel round trip depends on ParcelHelper and
     * CommentInfo, not on this class.
     */
    private CommentInfo commentObj;//评价详情
    private String finishTime;//订单完成时间
    private String totalPrice;

    /**
     * Public no-argument constructor leaves every field null except commentFlag.
     */
    public TaxiOrder() {
    }
    @Override
    public int describeContents()
    {
        // 0 tells Android that the parceled content holds no file descriptors.
        return 0;
    }


    public String getCarNo() {
        return carNo;
    }

    public String getCommentFlag() {
        return commentFlag;
    }

    public CommentInfo getCommentObj() {
        return commentObj;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverStar() {
        return driverStar;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOtherName() {
        return otherName;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCommentFlag(String commentFlag) {
        this.commentFlag = commentFlag;
    }

    public void setCommentObj(CommentInfo commentObj) {
        this.commentObj = commentObj;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverStar(String driverStar) {
        this.driverStar = driverStar;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Built by ParcelHelper from the class, so the order in which fields are read is set by that
     * helper and has to match what writeFields writes.
     */
    public static final Creator<TaxiOrder> CREATOR = ParcelHelper.creatorFor(TaxiOrder.class);
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Uses the same helper that builds CREATOR, which keeps writing and reading in step; flags
        // are passed on unchanged.
        ParcelHelper.writeFields(this, dest, flags);
    }
}
