package app.support

import app.common.RequestConfig

/** Applies capture request options through [delegate] (DispatchTask kind 4). */
class ConfigApplier { val delegate = RequestConfig.MERGE }
