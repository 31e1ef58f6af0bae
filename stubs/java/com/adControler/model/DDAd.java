/*
 * Stand-in for the ad SDK's ad record (com.adControler), not served by any registry.
 */
package com.adControler.model;

public class DDAd {

    public String adUnitId;
    public String format;
    public double revenue;

    public DDAd(String adUnitId, String format, double revenue) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getFormat() {
        return format;
    }

    public String getPlacement() {
        return "";
    }
}
