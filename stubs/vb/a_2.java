// Stand-in for the ad SDK's app-open ad orientation.
package vb;

public enum a_2 {
    PORTRAIT
}
