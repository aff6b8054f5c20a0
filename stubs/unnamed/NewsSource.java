// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Publisher of a news item. */
public class NewsSource {
    public final String name, url;

    public NewsSource(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
