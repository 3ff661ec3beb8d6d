/*
 * A process-wide singleton that holds UI references for a page: two view lists with their click
 * listeners, style callbacks, an anchor view, an event reporter and an activity. Setters simply
 * store values, and getters return them. clear drops most of them, but it leaves the activity and
 * the shown flag as they are.
 */
package app.core;

import android.view.View;

import pagecallback.EventReporter;
import pagecallback.PageCallbacks;
import sdk.ViewClickListener;
import android.app.Activity;
import aldavio.VerifyTimeoutMonitor;

import java.util.List;

public class ViewRegistry {
    /**
     * Created lazily by getInstance, with double-checked locking on the class.
     */
    public static ViewRegistry instance;

    public List<View> primaryViews;
    public ViewClickListener primaryConfig;
    public List<View> secondaryViews;
    public ViewClickListener secondaryConfig;
    public PageCallbacks.Callbacks styleConfig;
    public View anchorView;
    public VerifyTimeoutMonitor pageInfo;
    public boolean shown;
    public Activity deviceState;
    public EventReporter uiConfig;

    public static ViewRegistry getInstance() {
        if (instance == null) {
            synchronized (ViewRegistry.class) {
                if (instance == null) {
                    instance = new ViewRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * The list and its listener are replaced together, so a getter never sees a listener from an
     * earlier call paired with the new list.
     */
    public void setPrimaryViews(List<View> v, ViewClickListener f) {
        this.primaryViews = v;
        this.primaryConfig = f;
    }

    public void setSecondaryViews(List<View> v, ViewClickListener f) {
        this.secondaryViews = v;
        this.secondaryConfig = f;
    }

    public void setStyleConfig(PageCallbacks.Callbacks s) {
        this.styleConfig = s;
    }

    public void setAnchorView(View v) {
        this.anchorView = v;
    }

    public void setUiConfig(EventReporter c) {
        this.uiConfig = c;
    }

    public void setDeviceState(Activity d) {
        this.deviceState = d;
    }

    /**
     * Resets every reference except deviceState and shown, which keep their values after a clear.
     */
    public void clear() {
        this.primaryViews = null;
        this.primaryConfig = null;
        this.secondaryViews = null;
        this.secondaryConfig = null;
        this.styleConfig = null;
        this.anchorView = null;
        this.pageInfo = null;
        this.uiConfig = null;
    }

    public List<View> getPrimaryViews() {
        return primaryViews;
    }

    public ViewClickListener getPrimaryConfig() {
        return primaryConfig;
    }

    public List<View> getSecondaryViews() {
        return secondaryViews;
    }

    public ViewClickListener getSecondaryConfig() {
        return secondaryConfig;
    }

    public PageCallbacks.Callbacks getStyleConfig() {
        return styleConfig;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public EventReporter getUiConfig() {
        return uiConfig;
    }

    public VerifyTimeoutMonitor getPageInfo() {
        return pageInfo;
    }

    public boolean isShown() {
        return shown;
    }

    public Activity getDeviceState() {
        return deviceState;
    }
}
