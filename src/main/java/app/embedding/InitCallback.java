package app.embedding;

/** Told (run) once the Flutter loader has finished initialising. */
public interface InitCallback extends Runnable {}
