package app.firestore.proto;

import app.rpc.RpcMethod;

/** The Firestore RPC descriptors, built on first use. */
public class FirestoreMethods {
    /**
     * volatile, so a descriptor built on one thread is seen whole on the others.
     */
    public static volatile RpcMethod runAggregationQueryMethod;
}
