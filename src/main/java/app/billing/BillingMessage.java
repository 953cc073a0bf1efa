/*
 * Holds no state: the constructor takes a code and message but stores neither.
 */
package app.billing;

public final class BillingMessage {
    public BillingMessage(int code, String extraMessage){
    }
}
