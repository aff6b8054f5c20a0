// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public interface DialogButtonCallback {
    void onButtonClicked();
}
