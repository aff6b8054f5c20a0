// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Shows an article's fetched text in its row. */
public class ContentFetchedRunnable implements Runnable {
    public final Object owner;
    public final AdListAdapter.NewsViewHolder holder;
    public final String text;

    public ContentFetchedRunnable(Object owner, AdListAdapter.NewsViewHolder holder, String text) {
        this.owner = owner;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() { holder.content.setText(text); }
}
