// Stand-in for a capture result listener; returning true means it is done and is removed.
package camera;

import android.hardware.camera2.TotalCaptureResult;

public interface ResultListener { boolean onResult(TotalCaptureResult result); }
