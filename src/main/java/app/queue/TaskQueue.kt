package app.queue

/** The queue RPC steps run on: Firestore's one worker queue. */
typealias TaskQueue = util.WorkQueue
