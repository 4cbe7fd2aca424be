/*
 * Reports whether an entry point into the app is available on this device.
 */
package integration

/**
 * A way into the app from outside it (a launcher shortcut, for instance), which the device may
 * not offer.
 */
interface IntegrationHelper {
  fun isSupported(): Boolean
}
