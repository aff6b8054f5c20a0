// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** One blocked or whitelisted number. */
public class BlockEntry {
    public int id, profile;
    public String prefix, phoneNumber;
    public boolean isWhitelist;

    public BlockEntry(int id) { this.id = id; }
}
