/*
 * Stand-in for the ad SDK's error record (com.adControler), not served by any registry.
 */
package com.adControler.model;

public class DDError {

    public int code;
    public String message;

    public DDError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return message;
    }

    public String getWaterfall() {
        return "";
    }
}
