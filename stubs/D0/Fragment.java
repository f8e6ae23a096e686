// Stand-in for androidx.fragment.app.Fragment; subclasses receive activity results.
package D0;

import android.content.Intent;

public class Fragment {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
