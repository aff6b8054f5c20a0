// Stand-in for a Calldorado SDK internal (not the vendor's code): another name of the SDK's text-table base.
package unnamed;

public class Localization {
    public static class LocalizedStrings extends unnamed.LocalizedStrings { }
}
