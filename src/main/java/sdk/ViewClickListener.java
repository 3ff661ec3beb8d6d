package sdk;

import android.view.View;

/** Click on a view that the app added to the auth page. */
public interface ViewClickListener {
    void onClick(View view);
}
