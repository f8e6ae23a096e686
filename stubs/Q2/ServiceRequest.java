// Stand-in for the barcode service request (outside library): the module it asks for.
package Q2;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceRequest implements Parcelable {
    public final String module;

    public ServiceRequest(String module) { this.module = module; }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) { p.writeString(module); }
}
