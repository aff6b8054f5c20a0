// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** A news card row. */
public class NewsItem {
    public String title, description, date, link, publisher;
}
