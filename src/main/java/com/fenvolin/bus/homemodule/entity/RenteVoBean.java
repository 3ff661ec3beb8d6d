/*
 * Holds one bus route option for a list row: left title and subtitle, walk distance, total time,
 * total cost, number of bus stops passed, a tag string, and the BusPath it came from. The public
 * string constants give tag codes for cheapest, least walking, fewest transfers and fastest, plus
 * a separator code. This class never builds or reads rightTag, so callers decide how the codes are
 * combined. Every setter stores its value unchanged.
 */
package com.fenvolin.bus.homemodule.entity;

import com.amap.api.services.route.BusPath;

/**
 * 线路
 *
 */

public class RenteVoBean {
    /**
     * 标签分隔符，请忽略
     */
    public static final String TAGS_SEPARATOR = "0";

    /**
     * 价格最少
     */
    public static final String FEW_MONEY_COST = "1";

    /**
     * 步行最少
     */
    public static final String FEW_WALK = "2";

    /**
     * 换乘最少
     */
    public static final String FEW_TRANSFER = "3";

    /**
     * 时间最少
     */
    public static final String FEW_TIME_COST = "4";

    /**
     * 左侧标题
     */
    private String title;

    /**
     * 左侧副标题
     */
    private String subTitle;

    /**
     * 步行距离
     */
    private float walkDistance;

    /**
     * 总时间
     */
    private long timeMinutes;

    /**
     * 总费用
     */
    private float cost;

    /**
     * 公交经过站数
     */
    private int steps;

    /**
     * 标签，包含类型
     */
    private String rightTag;

    /**
     * 原始结果
     */
    private BusPath path;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Stored as given; no unit conversion or rounding happens here.
     */
    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    /**
     * Kept as a long count of minutes by name; nothing here derives it from the path.
     */
    public void setTimeMinutes(long timeMinutes) {
        this.timeMinutes = timeMinutes;
    }

    public long getTimeMinutes() {
        return timeMinutes;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public float getCost() {
        return cost;
    }


    /**
     * Counts bus stops passed, per the field comment, not the segments of the path.
     */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }

    /**
     * Expected to hold the tag codes from the constants above; the text is stored unchanged.
     */
    public void setRightTag(String rightTag) {
        this.rightTag = rightTag;
    }

    public String getRightTag() {
        return rightTag;
    }

    /**
     * Stores the reference itself, so later changes to the BusPath object show through getPath.
     */
    public void setPath(BusPath path) {
        this.path = path;
    }

    public BusPath getPath() {
        return path;
    }
}
