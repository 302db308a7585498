// Stand-in for the ad SDK's app-open ad listener.
package vb;

public interface b_2 {
    void a(zb.a_2 adError);

    void b();

    void H();

    void c();

    void e();
}
