package app.core

import com.google.android.gms.internal.mlkit_vision_barcode.*
import mlkit.ModelSupport
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedHolderSTest {
    @Test fun optionsEventCarriesModel() {
        val h = TaggedHolder(0)
        h.manifold = zzrb()
        val e = h.zza().data
        assertEquals(listOf(zzra.TYPE_THIN, h.manifold), listOf(e.model, e.options.options))
        val c = ModelSupport.thickModelClass
        ModelSupport.thickModelClass = "java.lang.String"
        assertEquals(zzra.TYPE_THICK, h.zza().data.model)
        ModelSupport.thickModelClass = c
    }
}
