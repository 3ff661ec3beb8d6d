package cj;

/**
 * The app's listeners for the auth page's events, handed to the SDK with SdkInfo.setSettings.
 * Listener1 fires when the page opens, Listener2 when its login button is pressed, Listener3 when
 * it closes; Listener9 gives the page's result (true = opened).
 */
public abstract class Settings {
    public interface Listener1 { void handle(); }
    public interface Listener2 { void handle(); }
    public interface Listener3 { void handle(); }
    public interface Listener4 { void handle(); }
    public interface Listener5 { void handle(); }
    public interface Listener6 { void handle(); }
    public interface Listener7 { void handle(); }
    public interface Listener8 { void handle(); }
    public interface Listener9 { void handle(boolean authActivityResult); }

    public static class Builder {
        public Listener1 listener1;
        public Listener2 listener2;
        public Listener3 listener3;
        public Listener4 listener4;
        public Listener5 listener5;
        public Listener6 listener6;
        public Listener7 listener7;
        public Listener8 listener8;
        public Listener9 listener9;

        public void setListener1(Listener1 l) { listener1 = l; }
        public void setListener2(Listener2 l) { listener2 = l; }
        public void setListener3(Listener3 l) { listener3 = l; }
        public void setListener4(Listener4 l) { listener4 = l; }
        public void setListener5(Listener5 l) { listener5 = l; }
        public void setListener6(Listener6 l) { listener6 = l; }
        public void setListener7(Listener7 l) { listener7 = l; }
        public void setListener8(Listener8 l) { listener8 = l; }
        public void setListener9(Listener9 l) { listener9 = l; }
    }

    public abstract void initCallback(Builder builder);
}
