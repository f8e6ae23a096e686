package app.transport.scheduling

/** Told once how scheduling an event ended: null on success, else the error. */
fun interface ScheduleCallback {
    /**
     * A null error means success. There is no separate success call.
     */
    fun onSchedule(error: Exception?)
}
