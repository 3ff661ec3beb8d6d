package pagecallback;

/** The app's callbacks for the auth page opening, the login button and the page closing. */
public class PageCallbacks {
    public interface OpenCallback {
        void handle();
    }

    public interface CustomizeCallback {
        void handle();
    }

    public interface CloseCallback {
        void handle();
    }

    public static class Callbacks {
        public OpenCallback openCallback;
        public CustomizeCallback customizeCallback;
        public CloseCallback closeCallback;
    }
}
