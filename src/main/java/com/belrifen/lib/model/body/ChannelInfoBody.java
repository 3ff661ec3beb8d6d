/*
 * Holds a channel id and two flags as strings. Each getter returns "" for null, so a flag that was
 * never set reads the same as an empty one.
 */
package com.belrifen.lib.model.body;

public class ChannelInfoBody {

    private String agentFlg;
    private String channelId;
    /** 是否已选择 */
    private String isSelected;

    public String getAgentFlg() {
        return agentFlg == null ? "" : agentFlg;
    }

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    /**
     * The flag is text, not a boolean, so it must be tested with string comparison against
     * whatever value the setter was given.
     */
    public String getIsSelected() {
        return isSelected == null ? "" : isSelected;
    }

    public void setAgentFlg(String agentFlg) {
        this.agentFlg = agentFlg;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
