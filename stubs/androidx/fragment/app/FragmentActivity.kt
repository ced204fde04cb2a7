// Stand-in for AndroidX's FragmentActivity, which no registry reached here serves:
// a platform Activity whose support fragment manager is the platform's fragment manager.
package androidx.fragment.app

import android.app.Activity
import android.app.FragmentManager

@Suppress("DEPRECATION")
open class FragmentActivity : Activity() {
    val supportFragmentManager: FragmentManager get() = fragmentManager
}
