// Stand-in for the loader's startup task; keeps the loader it runs for.
package wrappers;

public class InitTask {
    public final loader.EngineLoader loader;
    public InitTask(loader.EngineLoader loader) { this.loader = loader; }
}
