// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public class LicensesAdapter {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
