/*
 * Serializable holder for two strings, firBusData and secBusData, each read and written through
 * its own getter and setter with no checks, so either may stay null until set.
 */
package com.fenvolin.bus.homemodule.model;

import java.io.Serializable;

public class RenteVoBusRealData implements Serializable {

    private String firBusData;
    private String secBusData;

    public String getFirBusData() {
        return firBusData;
    }

    public void setFirBusData(String firBusData) {
        this.firBusData = firBusData;
    }

    public void setSecBusData(String secBusData) {
        this.secBusData = secBusData;
    }

    public String getSecBusData() {
        return secBusData;
    }
}
