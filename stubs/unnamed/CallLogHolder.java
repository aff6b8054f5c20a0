// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** One call-log entry: contact name, number and time (epoch ms). */
public class CallLogHolder {
    public String name, number;
    public long date;

    @Override
    public String toString() { return "CallLogHolder{name=" + name + ", number=" + number + ", date=" + date + "}"; }
}
