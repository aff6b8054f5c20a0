// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Publisher of a news item: name (a) and page (b). */
public class NewsSource {
    public final String a, b;

    public NewsSource(String name, String url) {
        a = name;
        b = url;
    }
}
