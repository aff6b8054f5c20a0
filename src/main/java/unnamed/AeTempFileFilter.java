/*
 * Accepts only entries whose name starts with ".ae", case-sensitively, and ignores the directory
 * argument.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class AeTempFileFilter implements FilenameFilter {

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.startsWith(".ae");
    }
}
