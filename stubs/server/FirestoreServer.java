// Stand-in for the Cloud Firestore backend (a server): holds documents in memory, answers RunAggregationQuery from them.
package server;

import app.firestore.proto.*;
import java.util.*;
import java.util.function.Function;

public class FirestoreServer {
    public final Map<String, List<Map<String, Object>>> collections = new HashMap<>();
    public final List<Object> requests = new ArrayList<>();

    /** Opens a call to the method; it answers a request with one response. */
    public Function<Object, Object> newCall(String method) {
        if (!method.equals("google.firestore.v1.Firestore/RunAggregationQuery")) throw new UnsupportedOperationException(method);
        return this::runAggregationQuery;
    }

    /** Counts, sums or averages the queried collection's documents, by alias. */
    private synchronized Object runAggregationQuery(Object request) {
        requests.add(request);
        StructuredAggregationQueryProto query = ((AggregationQueryRequestProto) request).structuredAggregationQuery;
        List<Map<String, Object>> docs = collections.getOrDefault(((List<?>) query.structuredQuery).get(0), List.of());
        AggregationQueryResponseProto response = new AggregationQueryResponseProto();
        for (AggregationProto a : query.aggregations) {
            Object value = (long) docs.size();
            if (a.count == null) {
                String field = (a.sum != null ? a.sum.field : a.avg.field).fieldPath;
                double sum = 0;
                int n = 0;
                for (Map<String, Object> d : docs) if (d.get(field) instanceof Number) { sum += ((Number) d.get(field)).doubleValue(); n++; }
                // Sums are always doubles here; Firestore gives an integer sum when every summed
                // value is an integer.
                value = a.sum != null ? (Object) sum : n == 0 ? null : sum / n;
            }
            response.aggregateFields.put(a.alias, value);
        }
        return response;
    }
}
