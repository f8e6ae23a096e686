package app.bridge2

import android.os.Bundle
import app.firebase.*
import authfactor.*
import authinternal.*
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import io.flutter.plugins.firebase.auth.*
import java.io.IOException
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MultiCallbackATest {
    private fun send(vararg args: Any?): List<*> {
        var out: Any? = null
        MultiCallback(null, 0).onMessage(arrayListOf(*args)) { out = it }
        return out as List<*>
    }

    @Test
    fun onMessageResolves() {
        val app = AppInstance.initialize(RuntimeEnvironment.getApplication(), "mc", AppOptions("1:2", "k"))
        g_2.c["r"] = FactorResolver("mc", "s1", null)
        assertEquals("invalid-verification-code", send("r", G_2().apply { a = "v"; b = "12x" }, null)[0])
        FirebaseAuth.getInstance(app).setTenantId("t")
        g_2.d["v"] = TotpFactorAssertion("e", "654321")
        val u = send("r", null, "v")[0] as H3.UserImpl
        assertEquals(listOf("s1", "t", u), listOf(u.uid, u.tenantId, FirebaseAuth.getInstance(app).f))
        assertEquals("Resolver not found", send("x", null, null)[1])
        g_2.d["o"] = object : FactorAssertion() {}
        assertThrows(IllegalArgumentException::class.java) { send("r", null, "o") }
    }

    @Test
    fun thenReplyOrder() {
        val mc = MultiCallback(camera2.YuvToRgbConverter(RuntimeEnvironment.getApplication()), 0)
        fun then(vararg kv: String) = try {
            mc.then(Tasks.forResult(Bundle().apply { for (i in kv.indices step 2) putString(kv[i], kv[i + 1]) }))
        } catch (e: IOException) { e.message }
        assertEquals(
            listOf("id", "u", "INSTANCE_ID_RESET", "E", "SERVICE_NOT_AVAILABLE"),
            listOf(then("error", "RST", "unregistered", "u", "registration_id", "id"), then("error", "RST", "unregistered", "u"), then("error", "RST"), then("error", "E"), then("x", "y"))
        )
    }

    @Test
    fun replyHandled() {
        val got = ArrayList<Boolean>()
        val mc = MultiCallback(MultiCallback(HandledCallback { got.add(it) }, 0), 0)
        mc.reply(JSONObject("{\"handled\":true}")); mc.reply(JSONObject("{}")); mc.reply(null)
        assertEquals(listOf(true, false, false), got)
    }
}
