// Stand-in for the ad SDK's interstitial listener.
package xb;

public interface a_2 {
    void a(zb.a_2 adError);

    void e();

    void H();

    void b();

    void c();
}
