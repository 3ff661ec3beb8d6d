/*
 * Holds one bus stop as strings behind short field names, and is marked deprecated. The accessors
 * use different names from the fields: setSn/getSn use n, setLn/getLn use j (longitude) and
 * setLa/getLa use w (latitude).
 */
package com.fenvolin.bus.homemodule.entity;

@Deprecated
public class BusStop {
    private String i;
    private String n;
    /**
     * Both coordinates start as the string "0" rather than null, so getLn and getLa return "0"
     * until they are set.
     */
    private String j = "0";// 经度
    private String w = "0";// 纬度
    private String ci;
    private String st;

    public void setId(String id) {
        this.i = id;
    }

    public String getId() {
        return i;
    }

    public void setSn(String sn) {
        this.n = sn;
    }

    public String getSn() {
        return n;
    }

    public void setLn(String ln) {
        this.j = ln;
    }

    public String getLn() {
        return j;
    }

    public void setLa(String la) {
        this.w = la;
    }

    public String getLa() {
        return w;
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
}
