/*
 * Application base that initializes AppContext after super.onCreate with the id and key from
 * getAppId and getAppKey; both return null unless a subclass overrides them.
 */
package app.init;

import android.app.Application;

import sdk.AppContext;

public class SdkApplication extends Application {
   @Override
   public void onCreate() {
      super.onCreate();
      String appId = this.getAppId();
      String appKey = this.getAppKey();
      AppContext.initialize(this, appId, appKey);
   }

   public String getAppId() {
      return null;
   }

   public String getAppKey() {
      return null;
   }
}
