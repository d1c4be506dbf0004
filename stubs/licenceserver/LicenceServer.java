// Stand-in for the developer's licence server, which checks a restore-purchase code for an account
// and can't be reached from here. It always refuses: no code, account, setting or date passes.
package licenceserver;

public final class LicenceServer {
    private LicenceServer() {}

    public static boolean checkPurchase(String buyCode, String account) {
        return false;
    }
}
