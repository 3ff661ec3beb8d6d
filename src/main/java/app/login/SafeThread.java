/*
 * Named thread whose run calls runTask and silently discards any Throwable it throws.
 */
package app.login;

public abstract class SafeThread extends Thread{
    public SafeThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        try {
            runTask();
        }catch (Throwable ignored){

        }
    }
    public abstract void runTask();
}
