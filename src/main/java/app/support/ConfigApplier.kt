package app.support

import app.common.RequestConfig

/** Applies capture request options through [delegate] (DispatchTask kind 4). */
class ConfigApplier(@JvmField val delegate: RequestConfig.Target = RequestConfig.MERGE)
