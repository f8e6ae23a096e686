// Stand-in for the auth plugin's multi-factor store: resolvers by id, assertions by verification id.
package io.flutter.plugins.firebase.auth;

import java.util.HashMap;

public class MultiFactorCache {
    public static final HashMap<String, Object> resolvers = new HashMap<>(), assertions = new HashMap<>();
}
