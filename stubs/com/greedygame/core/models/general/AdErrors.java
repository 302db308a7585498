// Stand-in for the ad SDK's load error.
package com.greedygame.core.models.general;

public class AdErrors {
    private final String message;

    public AdErrors(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
