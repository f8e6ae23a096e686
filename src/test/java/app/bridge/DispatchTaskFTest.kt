package app.bridge

import app.dispatch.*
import app.firestore.core.*
import com.google.android.gms.tasks.*
import com.google.firebase.firestore.*
import com.google.firebase.firestore.c_2
import io.flutter.plugins.firebase.firestore.*
import io.flutter.plugins.firebase.firestore.c_2 as Entry
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DispatchTaskFTest {
  val db = server.FirestoreServer().apply { collections["items"] = listOf(mapOf("price" to 10), mapOf("price" to 20L), mapOf()) }
  val client = QueryClient(NetworkStore(Datastore(db, util.WorkQueue(), "p"), object : RemoteStream.Listener {}))
  val price = v_2.a("price")
  fun aggregate(vararg f: d_2) = TaskCompletionSource<Any?>().also { DispatchTask(client, QueryModel("items"), f.toList(), it, 6).run() }.task
  var value: Any? = null
  val reply = object : io.flutter.plugins.firebase.auth.v_2 {
    override fun a(result: Any?) { value = result }
    override fun b(error: Throwable) { value = error }
  }

  @Test fun aggregationQuerySentOnce() {
    assertEquals(mapOf("count" to 3L, "sum_price" to 30.0), Tasks.await(aggregate(b_2(), c_2(price, "sum"))))
    client.components.remoteStore.networkEnabled = false
    assertEquals(I_2.UNAVAILABLE, (aggregate(b_2()).exception as J_2).a)
    assertEquals(1, db.requests.size)
  }

  @Test fun oneAggregationPerDistinctAlias() {
    val result = aggregate(a_2(price, "average"), b_2(), a_2(price, "average"), c_2(price, "sum"))
    assertEquals(mapOf("average_price" to 15.0, "count" to 3L, "sum_price" to 30.0), Tasks.await(result))
    val sent = (db.requests.single() as app.firestore.proto.AggregationQueryRequestProto).structuredAggregationQuery.aggregations
    assertEquals(listOf("aggregate_1", "aggregate_2", "aggregate_3"), sent.map { it.alias })
    assertTrue(sent[0].avg != null && sent[1].count != null && sent[2].sum != null)
  }

  @Test fun namedQuery() {
    val fs = FirebaseFirestore(null, "d", "app")
    i_2.Y[fs] = Entry(fs, "d")
    val docs = listOf(mapOf<String, Any>())
    fs.namedQueries["q"] = f0_2(docs)
    DispatchTask(t_2("app", "d"), "q", reply, B_2("cache", "none"), 9).run()
    assertEquals(mapOf("documents" to docs, "isFromCache" to true), value)
    DispatchTask(t_2("app", "d"), "other", reply, B_2("server", null), 9).run()
    assertTrue((value as NullPointerException).message!!.endsWith("via loadBundle()."))
  }

  @Test fun aggregateQueryFromServer() {
    val query = e_2(client, QueryModel("items"), listOf(b_2(), c_2(price, "sum"), a_2(price, "average")))
    val specs = listOf(k_2(n_2.AVERAGE, "price"), k_2(n_2.COUNT, null), k_2(n_2.SUM, "price"))
    DispatchTask(query, m_2.SERVER, specs, reply, 10).run()
    assertEquals(listOf(15.0, 3.0, 30.0), (value as List<*>).map { (it as l_2).c })
    DispatchTask(query, null, specs, reply, 10).run()
    assertTrue(value is IllegalArgumentException)
  }
}
