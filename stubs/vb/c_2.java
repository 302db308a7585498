// Stand-in for the ad SDK's app-open ads: there is no ad network, so every load answers no-fill.
package vb;

public class c_2 {
    private static b_2 listener;

    public static void c(a_2 orientation) {
    }

    public static void b(b_2 appOpenListener) {
        listener = appOpenListener;
    }

    public static void a(String unitId) {
        listener.a(com.greedygame.core.GGAds.loadError());
    }

    public static void d() {
    }
}
