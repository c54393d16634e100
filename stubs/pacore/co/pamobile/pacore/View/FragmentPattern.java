// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): the common base
// of the app's screens, a plain AndroidX fragment.
package co.pamobile.pacore.View;

import androidx.fragment.app.Fragment;

public class FragmentPattern extends Fragment {
}
