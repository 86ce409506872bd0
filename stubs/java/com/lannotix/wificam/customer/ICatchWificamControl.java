/* Stand-in for the Wi-Fi camera SDK (a device): the camera control client; the app only keeps it. */
package com.lannotix.wificam.customer;

public class ICatchWificamControl {
}
