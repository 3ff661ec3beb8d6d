package com.zt.publicmodule.core.model;

/** A ring the arrival reminder can play: its title and its content uri. */
public class RingEneity {
    private final String title;
    private final String uri;

    public RingEneity(String title, String uri) {
        this.title = title;
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }
}
