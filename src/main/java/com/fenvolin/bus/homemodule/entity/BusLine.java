/*
 * Holds one bus line's details as strings, and is marked deprecated. Several fields have two sets
 * of accessors, one short-named and one long-named, that read and write the same field, so a value
 * set through either name is read back by both. For example, setFt and setFirstTime both write
 * firstTime, and setEs and setEndStopName both write e. No accessor converts or checks a value;
 * each field is null until something sets it.
 */
package com.fenvolin.bus.homemodule.entity;

@Deprecated
public class BusLine {
    /**
     * Backs both id pairs: setId and setLineId overwrite the same value, and getId and getLineId
     * return it.
     */
    private String i;// 线路id
    /**
     * ci, st, nm and co each have only their own same-named getter and setter; nothing else reads
     * or writes them.
     */
    private String ci;
    private String st;
    private String nm;
    private String co;
    /**
     * Written only by setLineName and read only by getLineName, separate from lineNo.
     */
    private String n;// 线路名称

    public String getLineName() {
        return n;
    }

    /**
     * Shared by setLineNo and setNo, so getLineNo and getNo always return the same value.
     */
    private String lineNo;

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setId(String id) {
        this.i = id;
    }

    public String getId() {
        return i;
    }

    public void setLineId(String lineId) {
        this.i = lineId;
    }

    public String getLineId() {
        return i;
    }

    /**
     * Writes e, the same field as setEndStopName, so getEs and getEndStopName agree.
     */
    public void setEs(String es) {
        this.e = es;
    }

    public String getEs() {
        return e;
    }

    /**
     * Shares firstTime with setFirstTime; getFt and getFirstTime return the same string.
     */
    public void setFt(String ft) {
        this.firstTime = ft;
    }

    public String getFt() {
        return firstTime;
    }

    /**
     * Shares lastTime with setLastTime.
     */
    public void setLt(String lt) {
        this.lastTime = lt;
    }

    public String getLt() {
        return lastTime;
    }

    public void setNo(String no) {
        this.lineNo = no;
    }

    public String getNo() {
        return lineNo;
    }

    /**
     * Shares direction with setDirection; the stops passed are held as a single string.
     */
    public void setDt(String dt) {
        this.direction = dt;
    }

    public String getDt() {
        return direction;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getCi() {
        return ci;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getSt() {
        return st;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getNm() {
        return nm;
    }

    /**
     * Reads intervalTime, the same field as getIntervalTime; the value is whatever string was set
     * and is not parsed.
     */
    public String getIt() {
        return intervalTime;
    }

    public void setIt(String it) {
        this.intervalTime = it;
    }

    /**
     * Shares measure with getMeasure and setMeasure.
     */
    public String getMs() {
        return measure;
    }

    public void setMs(String ms) {
        this.measure = ms;
    }

    /**
     * Shares price with getPrice and setPrice; kept as text, so no currency or number format is
     * applied.
     */
    public String getPr() {
        return price;
    }

    public void setPr(String pr) {
        this.price = pr;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    /**
     * Shares startStopName with getStartStopName and setStartStopName.
     */
    public String getSs() {
        return startStopName;
    }

    public void setSs(String ss) {
        this.startStopName = ss;
    }

    /**
     * Shares stopsNum with getStopsNum; the stop count is a string, so callers must parse it
     * before doing arithmetic.
     */
    public String getSn() {
        return stopsNum;
    }

    public void setSn(String sn) {
        this.stopsNum = sn;
    }

    /**
     * 运营时间
     */
    private String intervalTime;
    /**
     *首班车时间
     */
    private String firstTime;
    /**
     * 末班车时间
     */
    private String lastTime;
    /**
     * 起点站
     */
    private String startStopName;
    /**
     * 终点站
     */
    private String e;
    /**
     * 费用
     */
    private String price;
    /**
     * 走向(经过的站）
     */
    private String direction;
    /**
     * 距离
     */
    private String measure;
    /**
     * 站数
     **/
    private String stopsNum;
    /**
     * 这条线是否有车
     */
    private String beBus;

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getStartStopName() {
        return startStopName;
    }

    public String getEndStopName() {
        return e;
    }

    public String getPrice() {
        return price;
    }

    public String getDirection() {
        return direction;
    }

    public String getMeasure() {
        return measure;
    }

    public String getStopsNum() {
        return stopsNum;
    }

    /**
     * beBus has only this getter and its setter; it is a string, not a boolean, and is returned
     * exactly as it was set.
     */
    public String getBeBus() {
        return beBus;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setStartStopName(String startStopName) {
        this.startStopName = startStopName;
    }

    public void setEndStopName(String endStopName) {
        this.e = endStopName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public void setStopsNum(String stopsNum) {
        this.stopsNum = stopsNum;
    }

    public void setBeBus(String beBus) {
        this.beBus = beBus;
    }

    public void setLineName(String lineName) {
        this.n = lineName;
    }
}
