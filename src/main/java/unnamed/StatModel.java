/*
 * Immutable record of one stat event with its ad unit, version, time and database row id. The
 * four-argument constructor is for models not yet stored: it sets rowId to -1, so a rowId of -1
 * marks an unsaved model.
 */
package unnamed;

public class StatModel {
    public final String adUnit;
    public final String cdoVersion;
    public final String event;
    public final long rowId;
    public final long timestamp;

    public StatModel(long timestamp, String event, String adUnit, String cdoVersion) {
        // The argument order differs between the two constructors: here the timestamp comes first,
        // in the full constructor it comes last.
        this(event, adUnit, -1, cdoVersion, timestamp);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StatModel{rowId=");
        sb.append(this.rowId);
        sb.append(", event='");
        sb.append(this.event);
        sb.append("', timestamp=");
        sb.append(this.timestamp);
        sb.append(", adUnit='");
        sb.append(this.adUnit);
        sb.append("', cdoVersion='");
        return FormatUtils.appendTwoStrings(sb, this.cdoVersion, "'}");
    }

    public StatModel(String event, String adUnit, long rowId, String cdoVersion, long timestamp) {
        this.rowId = rowId;
        this.event = event;
        this.timestamp = timestamp;
        this.adUnit = adUnit;
        this.cdoVersion = cdoVersion;
    }
}
