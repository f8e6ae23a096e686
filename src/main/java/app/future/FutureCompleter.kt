package app.future

/** The one future completer, also named futures.Completer / R.Completer. */
typealias FutureCompleter = R.Completer
