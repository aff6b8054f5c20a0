/*
 * Runs one of several static actions on a single owner object, chosen by the kind fixed at
 * construction, so one Runnable class can stand for many posted tasks. Each run reads the kind
 * once and makes exactly one call. Values 0 to 9 select a specific method, and every other value,
 * negative ones included, falls through to the default branch.
 */
package unnamed;

public final class ActionDispatchTask implements Runnable {
    /**
     * Selector for the action. Because it is final, a given instance runs the same action every
     * time it is run.
     */
    public final int kind;
    public final com.applovin.impl.sg owner;

    public ActionDispatchTask(com.applovin.impl.sg owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.sg owner = this.owner;
        // The owner is passed as an argument rather than used as a receiver, so every branch is a
        // plain static call with the same single argument.
        switch (kind) {
            case 0:
                com.applovin.impl.sg.u(owner);
                return;
            case 1:
                com.applovin.impl.sg.p(owner);
                return;
            case 2:
                com.applovin.impl.sg.q(owner);
                return;
            case 3:
                com.applovin.impl.sg.s(owner);
                return;
            case 4:
                com.applovin.impl.sg.j(owner);
                return;
            case 5:
                com.applovin.impl.sg.t(owner);
                return;
            case 6:
                com.applovin.impl.sg.m(owner);
                return;
            case 7:
                com.applovin.impl.sg.o(owner);
                return;
            case 8:
                com.applovin.impl.sg.l(owner);
                return;
            case 9:
                com.applovin.impl.sg.k(owner);
                return;
            default:
                com.applovin.impl.sg.n(owner);
                return;
        }
    }
}
