package app.marshal;

import java.util.Collections;
import java.util.Map;

/** Shared marshalling settings. */
public class ProtoMarshallers {
    /** No proto extensions are registered. */
    public static final Map<String, Object> extensionRegistry = Collections.emptyMap();
}
