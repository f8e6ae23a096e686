// Stand-in for the resolver of a submitted capture sequence: the stand-in session completes it at once with its id.
package resolvers;

import camera.ControlSession;
import futures.Completer;
import futures.FutureResolver;

public class SequenceResolver implements FutureResolver {
    private final int sequenceId;

    public SequenceResolver(ControlSession control, int sequenceId) { this.sequenceId = sequenceId; }

    @Override public Object attachCompleter(Completer c) { c.set(sequenceId); return "sequence " + sequenceId; }
}
