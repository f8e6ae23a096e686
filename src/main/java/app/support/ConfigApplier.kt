package app.support

import app.common.RequestConfig

/** Applies capture request options through [delegate] (DispatchTask kinds 4 and 5, also as ConfigUpdater). */
class ConfigApplier { val delegate = RequestConfig.MERGE }
