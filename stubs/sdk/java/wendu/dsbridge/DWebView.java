// A stand-in for DSBridge's DWebView (the library is not served by Maven Central), not the real library:
// a WebView whose pages call the methods of the added Java objects by name with one JSON argument,
// through the "_dsbridge" JavaScript interface; asynchronous methods answer through a CompletionHandler.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new LinkedHashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /**
     * Runs "namespace.method" (or "method") with the page's JSON argument {"data": ...}; answers
     * {"code":0,"data":...} for a synchronous result, {"code":0} when the answer comes later, or
     * {"code":-1} when there is no such method.
     */
    public String call(String methodName, String argStr) {
        String namespace = "";
        int dot = methodName.lastIndexOf('.');
        if (dot > 0) {
            namespace = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        JSONObject result = new JSONObject();
        try {
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            Object arg = null;
            if (argStr != null && !argStr.isEmpty()) {
                JSONObject args = new JSONObject(argStr);
                arg = args.opt("data");
            }
            if (target == null) {
                result.put("code", -1);
                return result.toString();
            }
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    m.invoke(target, arg, new PageHandler(methodName));
                    result.put("code", 0);
                    return result.toString();
                }
                if (types.length == 1) {
                    Object value = m.invoke(target, arg);
                    result.put("code", 0);
                    result.put("data", value == null ? JSONObject.NULL : value);
                    return result.toString();
                }
            }
            result.put("code", -1);
        } catch (Exception e) {
            try {
                result.put("code", -1);
            } catch (JSONException ignored) {
            }
        }
        return result.toString();
    }

    /** Hands an asynchronous answer back to the page's callback. */
    private final class PageHandler implements CompletionHandler<Object> {
        private final String method;

        PageHandler(String method) {
            this.method = method;
        }

        @Override
        public void complete(Object retValue) {
            post(() -> evaluateJavascript("window._dsbridgeAnswer && window._dsbridgeAnswer("
                    + JSONObject.quote(method) + "," + JSONObject.quote(String.valueOf(retValue)) + ")", null));
        }

        @Override
        public void complete() {
            complete(null);
        }

        @Override
        public void setProgressData(Object value) {
            complete(value);
        }
    }
}
