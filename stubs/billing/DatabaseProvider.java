// Stand-in for the analytics SDK's purchase type (not served), held by billing.BillingInfo.
package billing;

public interface DatabaseProvider {
}
