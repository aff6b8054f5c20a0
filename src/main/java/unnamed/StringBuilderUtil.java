// Small string-building helper used by RenameRecordTask.
package unnamed;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /**
     * Both strings stay appended to the caller's builder; with earlier text "a", the strings "b"
     * and "c" give "abc".
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
