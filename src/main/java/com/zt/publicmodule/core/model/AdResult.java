package com.zt.publicmodule.core.model;

import java.io.Serializable;
import java.util.List;

/** The ad server's list of ads. */
public class AdResult implements Serializable {

    private List<Ad> ad;

    public List<Ad> getAd() {
        return ad;
    }
}
