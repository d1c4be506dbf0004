/*
 * Holds one purchase (provider type, SKU, token, purchase time) in final fields, plus a sendTime
 * that can be changed after creation.
 */
package billing;

public class BillingInfo {
    public final DatabaseProvider type;
	public final String sku;
	public final String purchaseToken;
	public final long purchaseTime;
	public long sendTime;

	public BillingInfo(DatabaseProvider type,
					   String sku,
					   String purchaseToken,
					   long purchaseTime,
					   long sendTime) {
        this.type = type;
		this.sku = sku;
		this.purchaseToken = purchaseToken;
		this.purchaseTime = purchaseTime;
		this.sendTime = sendTime;
	}

	/**
	 * Fields are joined with no separators between them, for example sku='a'purchaseToken='b'.
	 */
	@Override
	public String toString() {
		return "BillingInfo{" +
                "type=" + type +
				"sku='" + sku + '\'' +
				"purchaseToken='" + purchaseToken + '\'' +
				"purchaseTime=" + purchaseTime +
				"sendTime=" + sendTime +
				'}';
	}
}
