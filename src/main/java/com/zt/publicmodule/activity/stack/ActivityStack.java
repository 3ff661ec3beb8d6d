package com.zt.publicmodule.activity.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open screens of the old modules, in the order they were created. */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** A finishing screen leaves the stack before it is destroyed. */
    public void onActivityFinish(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Closes every screen of the old modules, so the app's main screen under them shows. */
    public void backToMain() {
        finishAll();
    }
}
