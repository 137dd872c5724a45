package stubs;

/** Stand-in for Google Play billing. It answers unpaid: nothing is owned and every purchase is refused. */
public class Billing {

    public boolean isOwned(String item) {
        return false;
    }

    public boolean buy(String item) {
        return false;
    }
}
