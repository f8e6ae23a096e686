package app.dispatch

/** Whether the device can reach the network. */
enum class NetworkStatus { REACHABLE, UNREACHABLE }
