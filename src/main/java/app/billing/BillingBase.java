/*
 * Empty abstract base type for billing classes, declaring no members.
 */
package app.billing;

public abstract class BillingBase{}
