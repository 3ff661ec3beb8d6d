package authview;

/** Holds the auth page's view while it is shown; release drops it when the page goes. */
public class AuthViewUtils {
    private static AuthView current;

    static void bind(AuthView view) {
        current = view;
    }

    public static AuthView getCurrent() {
        return current;
    }

    public static void release() {
        current = null;
    }
}
