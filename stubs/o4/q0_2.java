// Stand-in for a type of the ad SDK that MainActivity implements.
package o4;

public class q0_2 {
    public interface a_2 {
    }
}
