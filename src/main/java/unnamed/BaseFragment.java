package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The project's fragment base: the wizard fragments, ParentFragment and DispatchRunnable's cast
 * all take it as the androidx Fragment.
 */
public class BaseFragment extends Fragment {
}
