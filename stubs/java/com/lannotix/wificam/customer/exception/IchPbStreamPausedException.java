/* Stand-in for the Wi-Fi camera SDK (a device): one of its checked exceptions. */
package com.lannotix.wificam.customer.exception;

public class IchPbStreamPausedException extends Exception {
}
