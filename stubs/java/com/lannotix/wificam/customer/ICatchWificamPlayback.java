/* Stand-in for the Wi-Fi camera SDK (a device): the file playback client; the app only keeps it. */
package com.lannotix.wificam.customer;

public class ICatchWificamPlayback {
}
