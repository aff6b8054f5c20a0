// Stand-in for a Calldorado SDK internal (not the vendor's code): another name of the SDK's text-table base.
package unnamed;

public class ResourceStrings extends LocalizedStrings { }
