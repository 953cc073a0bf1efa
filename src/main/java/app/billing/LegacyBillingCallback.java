/*
 * Deprecated billing callback interface that declares no methods to implement.
 */
package app.billing;

@Deprecated
public interface LegacyBillingCallback {
}
