// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Which search provider applies to a matrix, and whether the next one is tried too. */
public class ProviderRule {
    public String matrix, provider;
    public boolean continued;
}
