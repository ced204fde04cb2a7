// Stand-in for AndroidX's DialogFragment, which no registry reached here serves:
// the platform's own DialogFragment under the AndroidX name.
package androidx.fragment.app

@Suppress("DEPRECATION")
open class DialogFragment : android.app.DialogFragment()
