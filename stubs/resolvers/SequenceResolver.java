// Stand-in for the resolver of a submitted capture sequence: completes with its id once the control session reports a result tagged with it (or a later one).
package resolvers;

import camera.ControlSession;
import futures.Completer;
import futures.FutureResolver;

public class SequenceResolver implements FutureResolver {
    private final ControlSession control;
    private final int sequenceId;

    public SequenceResolver(ControlSession control, int sequenceId) { this.control = control; this.sequenceId = sequenceId; }

    @Override public Object attachCompleter(Completer c) { control.whenCompleted(sequenceId, () -> c.set(sequenceId)); return null; }
}
