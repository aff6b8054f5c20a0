/*
 * Holds one ad reporting record that Room stores as a row of table custom_tb and Gson writes with
 * hyphenated JSON keys. The constructor stamps the creation time, and Room assigns the id on
 * insert. Only the id and the timestamp have setters, so every other reported field is fixed once
 * the record is built. The embedded ad event is flattened into columns of the same row.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

@Entity(tableName = "custom_tb")
public class CustomAdReporting implements Serializable {

    /**
     * Null until Room inserts the row. autoGenerate lets Room assign it, so it is a boxed Integer
     * rather than an int.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Kept as formatted text in the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone,
     * not as an epoch number.
     */
    @ColumnInfo(name = "local_timestamp")
    @SerializedName("local-timestamp")
    @Expose
    private String localTimestamp;

    @ColumnInfo(name = "clid")
    @SerializedName("clid")
    @Expose
    private String clid;

    @ColumnInfo(name = "cdo_version")
    @SerializedName("cdo-version")
    @Expose
    private String cdoVersion;

    @ColumnInfo(name = "app_version")
    @SerializedName("app-version")
    @Expose
    private String appVersion;

    @Embedded
    @SerializedName("ad")
    @Expose
    private AnalyticsEvent ad;

    @ColumnInfo(name = "mcc")
    @SerializedName("mcc")
    @Expose
    private Integer mcc;

    @ColumnInfo(name = "app_id")
    @SerializedName("app-id")
    @Expose
    private String appId;

    public ReportingStatus status = ReportingStatus.AVAILABLE;

    public CustomAdReporting(String clid, String cdoVersion, String appVersion, AnalyticsEvent ad, Integer mcc, String appId) {
        this.clid = clid;
        this.cdoVersion = cdoVersion;
        this.appVersion = appVersion;
        this.ad = ad;
        this.mcc = mcc;
        this.appId = appId;
        // The time is taken once, at construction. Room then has to restore a stored value through
        // setLocalTimestamp, because this constructor has no timestamp parameter.
        this.localTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getLocalTimestamp() {
        return this.localTimestamp;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getCdoVersion() {
        return this.cdoVersion;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final AnalyticsEvent getAd() {
        return this.ad;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLocalTimestamp(String localTimestamp) {
        this.localTimestamp = localTimestamp;
    }

    public final Integer getMcc() {
        return this.mcc;
    }

    public final String getClid() {
        return this.clid;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAdReporting{");
        sb.append("id='");
        sb.append(this.id);
        sb.append("', clid='");
        sb.append(this.clid);
        sb.append("', cdoVersion='");
        sb.append(this.cdoVersion);
        sb.append("', appVersion='");
        sb.append(this.appVersion);
        sb.append("', ad=");
        sb.append(this.ad);
        sb.append(", mcc=");
        sb.append(this.mcc);
        sb.append(", appId='");
        sb.append(this.appId);
        sb.append("', localTimestamp='");
        // The status field is not part of this text.
        return FormatUtils.appendTwoStrings(sb, this.localTimestamp, "'}");
    }
}
