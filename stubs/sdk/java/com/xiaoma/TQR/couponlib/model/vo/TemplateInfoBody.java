// Stand-in for the ride-code vendor's coupon SDK model (not the real SDK): a coupon template's
// terms (validity, notes, the running activity's text) and the coupon faces one may buy it with.
package com.xiaoma.TQR.couponlib.model.vo;

import java.util.List;

public class TemplateInfoBody {
    private String validity;
    private String groupDesc;
    private String activityAiring;
    private List<IconListBean> iconList;

    public String getValidity() {
        return validity;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getActivityAiring() {
        return activityAiring;
    }

    public List<IconListBean> getIconList() {
        return iconList;
    }

    public static class IconListBean {
        private String iconId;
        private String iconAddr;
        private String iconUrl;
        private boolean selected;

        public String getIconId() {
            return iconId;
        }

        public String getIconAddr() {
            return iconAddr;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
