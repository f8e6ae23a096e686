// Stand-in for the auth plugin's multi-factor store: resolvers by id (c), assertions by verification id (d).
package io.flutter.plugins.firebase.auth;

import java.util.HashMap;

public class MultiFactorCache {
    public static final HashMap<String, Object> c = new HashMap<>(), d = new HashMap<>();
}
