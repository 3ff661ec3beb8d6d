/*
 * Ad query body: building one runs CommonRequestBody's constructor, which fills the shared device,
 * login and app fields, and the caller then sets code, limit and page.
 */
package com.zt.publicmodule.core.net.bean;

public class CommonAdRequest extends CommonRequestBody{


    private String code;
    private int limit;
    private int page;


    public String getCode() {
        return code;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
