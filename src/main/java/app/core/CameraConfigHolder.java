/*
 * Builds CameraX use-case configurations in one mutable options bundle, with an integer mode
 * choosing the use case. applyTargetDefaults stamps image-capture defaults for mode 2 and
 * image-analysis defaults for any other mode, checking the target class first and keeping any
 * target name already present. Callers may add options through getConfig, and getUseCaseConfig or
 * createRequest later wrap an OptionsBundle built from the bundle's current contents.
 * getUseCaseConfig chooses the config class from the same mode field. create starts from an empty
 * mode-0 holder and fills it from an existing Config.
 */
package app.core;

import androidx.camera.core.impl.CaptureType;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConfigOption;
import androidx.camera.core.impl.ExtendableBuilder;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

import app.core.support.DelegatingWrapper;

import camera.AnalysisUseCase;
import camera.CaptureUseCase;
import camera.ConfigBuilder;

import java.util.UUID;

import usecase.TargetKeys;

public final class CameraConfigHolder implements ConfigBuilder, ExtendableBuilder {

    /**
     * The bundle that defaults are written into and that getConfig hands out for callers to
     * modify.
     */
    public final MutableOptionsBundle config;
    /**
     * Mode 1 means image analysis and mode 2 image capture in both applyTargetDefaults and
     * getUseCaseConfig; create uses mode 0.
     */
    public int mode;

    public CameraConfigHolder(int value) {
        this.mode = value;
        this.config = MutableOptionsBundle.create();
        // Only modes 1 and 2 get defaults here; mode 0 leaves the new bundle empty so create can
        // fill it from another config.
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
     * Unlike the int constructor, this one applies defaults for every mode, so a mode-0 holder
     * built here gets the image-analysis defaults from the default branch.
     */
    public CameraConfigHolder(MutableOptionsBundle config, int value) {
        this.mode = value;
        this.config = config;
        applyTargetDefaults();
    }

    // Registers the capture type, the target class and a generated target name for the mode's use case.
    private void applyTargetDefaults() {
        switch (this.mode) {
            case 2:
                ConfigOption targetKey3 = TargetKeys.targetClass;
                Object existingTarget3 = null;
                // retrieveOption throws IllegalArgumentException for an absent option, so the
                // catch turns "not set" into null.
                try {
                    existingTarget3 = this.config.retrieveOption(targetKey3);
                } catch (IllegalArgumentException ignored) {
                }
                Class existingClass2 = (Class) existingTarget3;
                // A target class already set to CaptureUseCase passes, so stamping twice is
                // harmless; any other class is rejected before the bundle changes.
                if (existingClass2 != null && !existingClass2.equals(CaptureUseCase.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for "
                                    + this
                                    + ": "
                                    + existingClass2);
                }
                CaptureType capabilityId6 = CaptureType.IMAGE_CAPTURE;
                this.config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, capabilityId6);
                ConfigOption targetKey4 = TargetKeys.targetClass;
                MutableOptionsBundle config4 = this.config;
                config4.insertOption(targetKey4, CaptureUseCase.class);
                // set the id if id is unset by client code
                ConfigOption idKey2 = TargetKeys.targetName;
                Object existingId2 = null;
                try {
                    existingId2 = config4.retrieveOption(idKey2);
                } catch (IllegalArgumentException ignored) {
                }
                // A caller-supplied name is kept; otherwise the name is the class's canonical
                // name, a hyphen and a random UUID, so two holders get different names.
                if (existingId2 == null) {
                    String id3 = CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                    this.config.insertOption(TargetKeys.targetName, id3);
                }
                return;
            default:
                // Every mode except 2, including 0 and 1, takes this branch and configures image
                // analysis with the same three steps as the capture branch.
                ConfigOption targetKey = TargetKeys.targetClass;
                Object existingTarget = null;
                try {
                    existingTarget = this.config.retrieveOption(targetKey);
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
                CaptureType capabilityId = CaptureType.IMAGE_ANALYSIS;
                this.config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, capabilityId);
                ConfigOption targetKey2 = TargetKeys.targetClass;
                MutableOptionsBundle config2 = this.config;
                
                config2.insertOption(
                        targetKey2,
                        AnalysisUseCase.class);
                // set the id if id is unset by client code
                ConfigOption idKey = TargetKeys.targetName;
                Object existingId = null;
                try {
                    existingId = config2.retrieveOption(idKey);
                } catch (IllegalArgumentException ignored) {
                }

                if (existingId == null) {
                    String id =
                            AnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();

                    config2.insertOption(
                            TargetKeys.targetName,
                            id);
                }
                return;
        }
    }

    /**
     * Returns a holder in mode 0, so its getConfig throws; no defaults are stamped before
     * findOptions is given a TaggedCallback holding both the new holder and resultExecution.
     */
    public static CameraConfigHolder create(Config resultExecution) {
        CameraConfigHolder storageCfg = new CameraConfigHolder(0);
        resultExecution.findOptions(new TaggedCallback(0, storageCfg, resultExecution));
        return storageCfg;
    }

    @Override
    public final MutableConfig getConfig() {
        switch (this.mode) {
            case 0:
                // throw null raises a NullPointerException, so a mode-0 holder never hands out its
                // bundle here.
                throw null;
            case 1:
                return this.config;
            default:
                return this.config;
        }
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        // Mode 1 yields ImageAnalysisConfig; every other mode, including 2, yields ImageCaptureConfig.
        switch (this.mode) {
            case 1:
                // Each call builds a new OptionsBundle from the bundle's current contents.
                return new ImageAnalysisConfig(OptionsBundle.from(this.config));
            default:
                return new ImageCaptureConfig(OptionsBundle.from(this.config));
        }
    }

    /**
     * Wraps an OptionsBundle built from the current bundle in a DelegatingWrapper, whatever the
     * mode.
     */
    public DelegatingWrapper createRequest() {
        return new DelegatingWrapper(OptionsBundle.from(this.config), 1);
    }
}
