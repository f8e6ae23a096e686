package app.dispatch

/** Response headers worth logging, lower-cased. */
object LoggedHeaders {
    /**
     * Header names must be lower-cased before lookup.
     */
    @JvmField
    val NAMES = setOf("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")
}
