/*
 * Deprecated billing helper class with no fields or methods of its own.
 */
package app.billing;

@Deprecated
public class LegacyBillingHelper {
}
