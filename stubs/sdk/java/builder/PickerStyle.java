// A stand-in for the pickers library's shared builder options (not served by Maven Central), not the real
// library: the look-only setters are accepted and kept; texts, listeners and ranges are used.
package builder;

@SuppressWarnings("unchecked")
public abstract class PickerStyle<B extends PickerStyle<B>> {
    protected String cancelText;
    protected String submitText;
    protected String titleText;

    public B setCancelText(String text) { cancelText = text; return (B) this; }
    public B setSubmitText(String text) { submitText = text; return (B) this; }
    public B setTitleText(String text) { titleText = text; return (B) this; }
    public B setButtonTextSize(int size) { return (B) this; }
    public B setTitleSize(int size) { return (B) this; }
    public B setContentTextSize(int size) { return (B) this; }
    public B setOutSideCancelable(boolean cancelable) { return (B) this; }
    public B setCyclic(boolean cyclic) { return (B) this; }
    public B setDividerColor(int color) { return (B) this; }
    public B setTitleBgColor(int color) { return (B) this; }
    public B setSubmitColor(int color) { return (B) this; }
    public B setCancelColor(int color) { return (B) this; }
    public B setTitleColor(int color) { return (B) this; }
    public B setBgColor(int color) { return (B) this; }
    public B setItemVisibleCount(int count) { return (B) this; }
    public B setTextColorCenter(int color) { return (B) this; }
    public B setTextColorOut(int color) { return (B) this; }
    public B setDialog(boolean isDialog) { return (B) this; }
    public B setOutSideColor(int color) { return (B) this; }
    public B setLineSpacingMultiplier(float multiplier) { return (B) this; }
    public B setCenterLabel(boolean centerLabel) { return (B) this; }
}
