// Stand-in for the ShowcaseView library's Gravity (not the vendor's code): only the members this project calls.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto
}
