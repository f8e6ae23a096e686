package app.core.support

import Q2.*
import Q4.Phone
import android.graphics.*
import android.os.*
import com.google.android.gms.internal.mlkit_vision_barcode.*
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperSTest {
    @Test fun barcodeGetters() {
        val c = zzl().apply { zzd = arrayOf(null, zzq().apply { zzb = "555" }) }
        val w = DelegatingWrapper(zzu().apply { zzb = "raw"; zze = arrayOf(Point(1, 5), Point(9, 2)); zzm = c }, 0)
        assertEquals(listOf("raw", Rect(1, 2, 9, 5), null), listOf(w.rawText, w.boundingBox, w.parsedUrl))
        assertEquals("555", (w.parsedContact.phones.single() as Phone).number)
    }

    @Test fun acceptSendsCall() {
        var got: Any? = null
        val service = object : Binder() {
            override fun onTransact(code: Int, d: Parcel, r: Parcel?, f: Int): Boolean {
                d.enforceInterface(ServiceInterface.DESCRIPTOR)
                got = listOf(code, d.readStrongBinder() is ResultCallback, d.readInt(), d.readString(), d.readStrongBinder())
                return true
            }
        }
        DelegatingWrapper(ServiceApi(), ServiceRequest("barcode")).accept(ServiceClient(service), TaskCompletionSource<Any?>())
        assertEquals(listOf(2, true, 1, "barcode", null), got)
    }
}
