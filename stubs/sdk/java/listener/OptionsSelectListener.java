// A stand-in for the option picker's change listener (pickers library not served), not the real library.
package listener;

public interface OptionsSelectListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
