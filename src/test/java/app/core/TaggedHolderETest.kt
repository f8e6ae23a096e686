package app.core

import android.content.*
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import androidx.profileinstaller.ProfileInstallReceiver
import app.core.support.DelegatingWrapper
import fragment.*
import methods.RequestCallback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import replies.ReplySink

@RunWith(RobolectricTestRunner::class)
class TaggedHolderETest {
    val ctx: Context = RuntimeEnvironment.getApplication()
    fun holder(m: Any?) = TaggedHolder(0).also { it.manifold = m }
    fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test fun profile() {
        val act = "androidx.profileinstaller.action.INSTALL_PROFILE"
        val r = ProfileInstallReceiver(); val h = holder(r); r.diagnostics = h
        ctx.registerReceiver(r, IntentFilter(act), Context.RECEIVER_EXPORTED)
        var code = 0
        ctx.sendOrderedBroadcast(Intent(act), null, object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { code = resultCode }
        }, null, 0, null, null)
        ShadowLooper.idleMainLooper()
        h.onProfileCompressed()
        assertEquals(6, code)
        assertEquals(listOf("RESULT_BASELINE_PROFILE_NOT_FOUND", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs("ProfileInstaller"))
    }

    @Test fun permissions() {
        val host = FragmentHost().apply { launchedRequests += LaunchRequest("gone", 1); launchedRequests += LaunchRequest("b", 2) }
        holder(host).onRequestPermissionsResult(mapOf("p" to true))
        assertEquals("b", host.launchedRequests.single().who)
        assertTrue(logs("FragmentManager").single().endsWith("Fragment gone"))
    }

    @Test fun check() {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(TRANSPORT_CELLULAR); shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val out = mutableListOf<Any?>()
        val sink = object : ReplySink {
            override fun success(r: Any?) { out += r }
            override fun notImplemented() { out += 0 }
        }
        val h = holder(DelegatingWrapper(cm, 0))
        h.onMethodCall(RequestCallback("check"), sink); h.onMethodCall(RequestCallback("x"), sink)
        assertEquals(listOf(listOf("mobile"), 0), out)
    }
}
