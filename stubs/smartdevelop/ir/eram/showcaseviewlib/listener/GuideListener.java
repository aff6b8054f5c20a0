// Stand-in for the ShowcaseView library's GuideListener (not the vendor's code): only the members this project calls.
package smartdevelop.ir.eram.showcaseviewlib.listener;

public interface GuideListener {
    void onDismiss();
}
