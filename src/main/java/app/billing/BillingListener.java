/*
 * Empty billing listener interface that declares no methods at all.
 */
package app.billing;

public interface  BillingListener {
}
