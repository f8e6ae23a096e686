/*
 * Tests CameraConfigHolder, where kind 1 yields image-analysis configuration and kind 2 yields
 * image-capture configuration. The tests cover the default capture type, target class and
 * generated name, keeping a preset name, snapshots taken by getUseCaseConfig and requests from
 * createRequest, and rejection of a target class that does not match the kind.
 */
package app.core

import androidx.camera.core.impl.*
import camera.AnalysisUseCase
import camera.CaptureUseCase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.TargetKeys.targetClass
import usecase.TargetKeys.targetName

@RunWith(RobolectricTestRunner::class)
class CameraConfigHolderCTest {
    @Test fun c16Defaults() {
        val a = CameraConfigHolder(1).getConfig()
        assertEquals(listOf(CaptureType.IMAGE_ANALYSIS, AnalysisUseCase::class.java), listOf(a.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE), a.retrieveOption(targetClass)))
        val h = CameraConfigHolder(2)
        val c = h.getConfig()
        assertEquals(listOf(CaptureType.IMAGE_CAPTURE, CaptureUseCase::class.java), listOf(c.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE), c.retrieveOption(targetClass)))
        // With no preset name, kind 2 generates one prefixed with the target class name and a
        // dash.
        assertTrue((c.retrieveOption(targetName) as String).startsWith("camera.CaptureUseCase-"))
        val named = CameraConfigHolder(MutableOptionsBundle.create().apply { insertOption(targetName, "n") }, 2)
        assertEquals("n", named.getConfig().retrieveOption(targetName))
        // A holder made by create() still builds requests for the capture target class, but its
        // getConfig throws NullPointerException.
        val copy = CameraConfigHolder.create(named.getConfig())
        assertEquals(CaptureUseCase::class.java, copy.createRequest().getConfig().retrieveOption(targetClass))
        assertThrows(NullPointerException::class.java) { copy.getConfig() }
        // b snapshots the options, so it keeps "n" after the holder's own config is changed to
        // "m". createRequest does see the change.
        val b = named.getUseCaseConfig()
        named.getConfig().insertOption(targetName, "m")
        assertTrue(b is ImageCaptureConfig && CameraConfigHolder(1).getUseCaseConfig() is ImageAnalysisConfig)
        assertEquals(listOf("n", "m"), listOf(b.config.retrieveOption(targetName), named.createRequest().getConfig().retrieveOption(targetName)))
    }

    @Test fun c16WrongTargetClassRejected() {
        val cfg = MutableOptionsBundle.create().apply { insertOption(targetClass, CaptureUseCase::class.java) }
        // Kind 1 rejects a CaptureUseCase target class. The bundle stays without capture type or
        // name, so retrieving those throws.
        assertThrows(IllegalArgumentException::class.java) { CameraConfigHolder(cfg, 1) }
        assertThrows(IllegalArgumentException::class.java) { cfg.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE) }
        assertThrows(IllegalArgumentException::class.java) { cfg.retrieveOption(targetName) }
    }
}
