// Stand-in for FlutterLoader as seen by the engine: holds the JNI bridge (app.loader.EngineLoader extends it).
package loader;

import io.flutter.embedding.engine.FlutterJNI;

public class EngineLoader {
    public final FlutterJNI flutterJni;
    public EngineLoader(FlutterJNI flutterJni) { this.flutterJni = flutterJni; }
}
