/* Stand-in for the Wi-Fi camera SDK (a device): its global configuration. */
package com.lannotix.wificam.customer;

public class ICatchWificamConfig {
    private static ICatchWificamConfig instance = null;
    private boolean ptpipEnabled = true;

    public static synchronized ICatchWificamConfig getInstance() {
        if (instance == null) {
            instance = new ICatchWificamConfig();
        }
        return instance;
    }

    public void disablePTPIP() {
        ptpipEnabled = false;
    }
}
