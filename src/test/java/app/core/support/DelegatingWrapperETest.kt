package app.core.support

import D0.*
import android.content.Intent
import android.net.NetworkCapabilities.*
import g.ActivityResult
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperETest {
    @Test fun fragmentResult() {
        var got = ""
        val fm = FragmentManager()
        fm.fragmentStore.active["w"] = object : Fragment() {
            override fun onActivityResult(rq: Int, rc: Int, d: Intent?) { got = "$rq/$rc" }
        }
        fm.launchedFragments += listOf(LaunchedFragmentInfo("w", 5), LaunchedFragmentInfo("x", 6))
        val w = DelegatingWrapper(fm, 7)
        w.onResult(ActivityResult(-1, null)); w.onResult(ActivityResult(0, null))
        assertEquals("5/-1", got)
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").single().msg.endsWith("Fragment x"))
    }

    @Test fun transportLabels() {
        assertEquals(listOf("none"), DelegatingWrapper.getNetworkTransports(null))
        fun labels(vararg t: Int) = DelegatingWrapper.getNetworkTransports(ShadowNetworkCapabilities.newInstance().also { c ->
            t.forEach { shadowOf(c).addTransportType(it) }
            shadowOf(c).addCapability(NET_CAPABILITY_INTERNET)
        })
        assertEquals(listOf("wifi", "vpn", "mobile"), labels(TRANSPORT_CELLULAR, TRANSPORT_VPN, TRANSPORT_WIFI_AWARE))
        assertEquals(listOf("other"), labels(TRANSPORT_USB))
    }
}
