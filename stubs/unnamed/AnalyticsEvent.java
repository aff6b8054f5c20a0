// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** One ad analytics event. */
public class AnalyticsEvent implements java.io.Serializable {
    public String source, event, errorMessage, adUnit, extra;
    public Integer errorCode;
    public int requestId;

    public AnalyticsEvent(String source, String event, Integer errorCode, String errorMessage, String adUnit, String extra, int requestId) {
        this.source = source;
        this.event = event;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.adUnit = adUnit;
        this.extra = extra;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "AnalyticsEvent{" + source + ", " + event + ", " + errorCode + ", " + errorMessage + ", " + adUnit + ", " + extra + ", " + requestId + "}";
    }
}
