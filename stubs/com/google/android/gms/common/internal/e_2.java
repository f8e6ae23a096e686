// Stand-in for a Play services marker interface; it declares nothing.
package com.google.android.gms.common.internal;

public interface e_2 {
}
