package app.control

import app.common.RequestConfig

/** Updates the session's capture options through [delegate] (DispatchTask kind 5). */
class ConfigUpdater { val delegate = RequestConfig.MERGE }
