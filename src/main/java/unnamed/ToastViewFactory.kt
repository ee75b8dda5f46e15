/*
 * Inflates the channel toast layout; when the activity has toast_layout_root, the view attaches
 * there and that root is returned.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.base.BaseFragment

internal class ToastViewFactory(private val fragment: BaseFragment) : Function0<View> {
    override fun invoke(): View = fragment.layoutInflater.inflate(R.layout.toast_channel_text,
            fragment.activity?.findViewById(R.id.toast_layout_root))
}
