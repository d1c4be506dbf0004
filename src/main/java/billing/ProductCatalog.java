package billing;

/**
 * Product ids sold through the billing service. PROMO is the purchase that disables the ads.
 */
public final class ProductCatalog {
    private ProductCatalog() {}

    public static String getProductId(ProductType type) {
        return type.id;
    }

    public enum ProductType {
        PROMO("disable_ads");

        private final String id;

        ProductType(String id) {
            this.id = id;
        }
    }
}
