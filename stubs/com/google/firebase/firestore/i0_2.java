// Stand-in for Firestore's QuerySnapshot.
package com.google.firebase.firestore;

import java.util.*;

public class i0_2 extends V_2 {
    public i0_2(List<Map<String, Object>> a, boolean b) { super(a, b); }
}
