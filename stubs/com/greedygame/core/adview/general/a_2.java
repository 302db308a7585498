// Stand-in for the ad SDK's banner listener.
package com.greedygame.core.adview.general;

public interface a_2 {
    void m();

    void n();

    void b();

    void a(zb.a_2 adError);

    void k();
}
