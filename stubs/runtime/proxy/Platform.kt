// Stand-in for part of mockk's proxy agent API (renamed package runtime.proxy, beside the app's copies of its
// other interfaces; the served mockk holds it under its own names).
package runtime.proxy

/**
 * What ProxyRuntime.getPlatform() returns; nothing calls its members, so it declares none.
 */
interface Platform
