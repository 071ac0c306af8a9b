/*
 * Stand-in for BasePopup's BasePopupWindow (not on Maven Central): only its end, which records
 * that the popup was destroyed.
 */
package razerdp.basepopup;

public class BasePopupWindow {
    public boolean destroyed;

    public void onDestroy() {
        this.destroyed = true;
    }
}
