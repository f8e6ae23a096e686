// Stand-in for androidx.fragment.app.Fragment; subclasses receive activity and permission results.
package D0;

import android.content.Intent;

public class Fragment {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
