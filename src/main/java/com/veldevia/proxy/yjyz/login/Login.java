/*
 * Generic base for one-key login that chains configuration calls and drives the authorization
 * flow. openAuth builds the callback wrapper and installs SDK settings whose nine listeners
 * forward auth-page events as the numbers 1-10. It then hands the wrapper to the subclass's
 * openAuthActivity. The configuration methods write into SdkInfo's static state rather than into
 * this object, so they affect any later login.
 */
package com.veldevia.proxy.yjyz.login;

import cj.SdkInfo;
import cj.Settings;
import config.NetworkConfig;

import com.veldevia.proxy.customui.Transfer;
import com.veldevia.proxy.yjyz.callback.LoginResultCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallbackWrapper;
import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigHzt;
import com.veldevia.proxy.yjyz.exception.YJYZException;

/**
 * 一键登录的抽象父类，为其中的公共方法提供一层抽象
 */
public abstract class Login<V extends Login<V>> {

    /**
     * 授权界面的UI配置
     */
    private UiConfig uiConfig;

    /**
     * 横屏模式下授权界面的UI配置
     **/
    private UiConfigHzt uiConfigHzt;

    /**
     * The subclass instance typed as V, returned from the setters so calls can be chained without
     * casts.
     */
    private V self;

    /**
     * 本方法负责设置，界面点击一次登录后是否关闭
     */
    public V autoDismissAuthActivity(final boolean dismiss) {
        // Both the dismiss value and its enabled flag are set from the same argument.
        SdkInfo.setAutoDismiss(dismiss);
        SdkInfo.setAutoDismissEnabled(dismiss);
        return self;
    }

    @SuppressWarnings("unchecked")
    public Login() {
        // The unchecked cast is correct only when a subclass passes itself as V, as in class Foo
        // extends Login<Foo>.
        self = (V) this;
    }

    public final void openAuth(LoginResultCallback result) {

        // A new callback holder is made on each call, so handlers from an earlier openAuth are not
        // reused.
        LoginCallCallback loginCallCallback = new LoginCallCallback();

        if (result != null) {
            // With a null result nothing is registered; every later event checks its handler for
            // null before using it.
            result.register(loginCallCallback);
        }

        final LoginCallbackWrapper wrapper = new LoginCallbackWrapper(loginCallCallback);

        // 授权页事件以编号 1-10 转发给 authActivityOtherCallback
        SdkInfo.setSettings(new Settings() {
            @Override
            public void initCallback(Builder builder) {
                // Each of listeners 1-8 forwards its own number, and nothing is forwarded when
                // authActivityOtherCallback is null.
                builder.setListener1(new Listener1() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(1);
                        }
                    }
                });
                builder.setListener2(new Listener2() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(2);
                        }
                    }
                });
                builder.setListener3(new Listener3() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(3);
                        }
                    }
                });
                builder.setListener4(new Listener4() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(4);
                        }
                    }
                });
                builder.setListener5(new Listener5() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(5);
                        }
                    }
                });
                builder.setListener6(new Listener6() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(6);
                        }
                    }
                });
                builder.setListener7(new Listener7() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(7);
                        }
                    }
                });
                builder.setListener8(new Listener8() {
                    @Override
                    public void handle() {
                        if (wrapper.authActivityOtherCallback != null) {
                            wrapper.authActivityOtherCallback.handle(8);
                        }
                    }
                });
                builder.setListener9(new Listener9() {
                    @Override
                    public void handle(boolean authActivtyResult) {
                        if (wrapper.authActivityOtherCallback != null) {
                            // Listener9 carries a result flag: false is reported as 9 and true as
                            // 10, which is why the event numbers run to 10 with only nine
                            // listeners.
                            if (!authActivtyResult) {
                                wrapper.authActivityOtherCallback.handle(9);
                            } else {
                                wrapper.authActivityOtherCallback.handle(10);
                            }
                        }
                    }
                });
            }
        });
        // Settings are installed before this call, so the listeners are in place when the subclass
        // starts the flow. A YJYZException thrown synchronously becomes an onError call instead of
        // propagating.
        try {
            openAuthActivity(wrapper);
        } catch (YJYZException e) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(e);
            }
        }
    }

    /**
     * 本方法负责将授权界面的UI配置转换后设置到sdk中
     */
    public V setUiConfig(UiConfig uiConfig, UiConfigHzt uiConfigHzt) {
        // Converts each config with Transfer into the SDK's NetworkConfig form before storing it
        // in SdkInfo.
        NetworkConfig uisettings = Transfer.transferUisettings(uiConfig);
        NetworkConfig landUiSettings = Transfer.transferLandUisettings(uiConfigHzt);
        SdkInfo.setLandUiConfig(landUiSettings);
        SdkInfo.setUiConfig(uisettings);
        return self;
    }


    /**
     * Subclass hook that starts the actual login. It may report problems through the wrapper or
     * throw YJYZException, which openAuth routes to onError.
     */
    public abstract void openAuthActivity(LoginCallbackWrapper result) throws YJYZException;
}
