package app.firestore.core

import app.dispatch.NetworkStore

/** The Firestore client; its remote store runs queries on the backend. */
class QueryClient(remoteStore: NetworkStore) {
    /**
     * Queries reach the remote store through these components.
     */
    val components = Components(remoteStore)

    class Components(val remoteStore: NetworkStore)
}
