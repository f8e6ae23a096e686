package app.core;

import androidx.camera.core.impl.D0_2;
import androidx.camera.core.impl.E0_2;
import androidx.camera.core.impl.G0_2;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c0_2;
import androidx.camera.core.impl.f0_2;

import app.core.support.DelegatingWrapper;

import camera.AnalysisUseCase;
import camera.CaptureUseCase;
import camera.ConfigBuilder;

import java.util.UUID;

import usecase.TargetKeys;

/**
 * mode selects the use case: 2 sets up capture and any other value sets up analysis. Mode 0 has no
 * config readable through getConfig.
 */
public final class CameraConfigHolder implements ConfigBuilder, D0_2 {

    public final c0_2 config;
    public int mode;

    public CameraConfigHolder(int value) {
        this.mode = value;
        this.config = c0_2.i();
        // Only modes 1 and 2 receive target defaults here; other modes start with an empty config.
        switch (value) {
            case 1:
            case 2:
                applyTargetDefaults();
                return;
            default:
                return;
        }
    }
    
    /**
     * Defaults are always applied here, so any mode other than 2 gets the analysis defaults.
     */
    public CameraConfigHolder(c0_2 config, int value) {
        this.mode = value;
        this.config = config;
        applyTargetDefaults();
    }

    // Registers the capture type, the target class and a generated target name for the mode's use case.
    private void applyTargetDefaults() {
        switch (this.mode) {
            case 2:
                androidx.camera.core.impl.c_2 targetKey3 = TargetKeys.targetClass;
                Object existingTarget3 = null;
                try {
                    // A missing key surfaces here as IllegalArgumentException and is treated as
                    // unset.
                    existingTarget3 = this.config.c(targetKey3);
                } catch (IllegalArgumentException ignored) {
                }
                Class existingClass2 = (Class) existingTarget3;
                // A config that already targets another class is rejected before anything is
                // written, so the config stays unchanged on failure.
                if (existingClass2 != null && !existingClass2.equals(CaptureUseCase.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for "
                                    + this
                                    + ": "
                                    + existingClass2);
                }
                G0_2 capabilityId6 = G0_2.IMAGE_CAPTURE;
                this.config.q(E0_2.N, capabilityId6);
                androidx.camera.core.impl.c_2 targetKey4 = TargetKeys.targetClass;
                c0_2 config4 = this.config;
                config4.q(targetKey4, CaptureUseCase.class);
                // set the id if id is unset by client code
                androidx.camera.core.impl.c_2 idKey2 = TargetKeys.targetName;
                Object existingId2 = null;
                try {
                    existingId2 = config4.c(idKey2);
                } catch (IllegalArgumentException ignored) {
                }
                // A target name set by the caller is kept. Otherwise it is "<canonical class
                // name>-<random UUID>", unique per config.
                if (existingId2 == null) {
                    String id3 = CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                    this.config.q(TargetKeys.targetName, id3);
                }
                return;
            // Covers mode 1 and every mode other than 2.
            default:
                androidx.camera.core.impl.c_2 targetKey = TargetKeys.targetClass;
                Object existingTarget = null;
                try {
                    existingTarget = this.config.c(targetKey);
                } catch (IllegalArgumentException ignored) {
                }
                Class existingClass = (Class) existingTarget;
                if (existingClass != null && !existingClass.equals(AnalysisUseCase.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for "
                                    + this
                                    + ": "
                                    + existingClass);
                }
                G0_2 capabilityId = G0_2.IMAGE_ANALYSIS;
                this.config.q(E0_2.N, capabilityId);
                androidx.camera.core.impl.c_2 targetKey2 = TargetKeys.targetClass;
                c0_2 config2 = this.config;
                
                config2.q(
                        targetKey2,
                        AnalysisUseCase.class);
                // set the id if id is unset by client code
                androidx.camera.core.impl.c_2 idKey = TargetKeys.targetName;
                Object existingId = null;
                try {
                    existingId = config2.c(idKey);
                } catch (IllegalArgumentException ignored) {
                }

                if (existingId == null) {
                    String id =
                            AnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();

                    config2.q(
                            TargetKeys.targetName,
                            id);
                }
                return;
        }
    }

    /**
     * Mode 0 means no target defaults are applied and getConfig throws for the returned holder.
     */
    public static CameraConfigHolder create(K_2 resultExecution) {
        CameraConfigHolder storageCfg = new CameraConfigHolder(0);
        resultExecution.f(new TaggedCallback(0, storageCfg, resultExecution));
        return storageCfg;
    }

    @Override
    public final b0_2 getConfig() {
        switch (this.mode) {
            case 0:
                // Throwing null raises a NullPointerException.
                throw null;
            case 1:
                return this.config;
            default:
                return this.config;
        }
    }

    @Override
    public E0_2 b() {
        // Mode 1 yields T_2; every other mode, including 2, yields U_2.
        switch (this.mode) {
            case 1:
                return new T_2(f0_2.d(this.config));
            default:
                return new U_2(f0_2.d(this.config));
        }
    }

    public DelegatingWrapper createRequest() {
        return new DelegatingWrapper(f0_2.d(this.config), 1);
    }
}
