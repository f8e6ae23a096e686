package app.control

/** The same options applier as app.support.ConfigApplier, under the name DispatchTask kind 5 casts to. */
typealias ConfigUpdater = app.support.ConfigApplier
