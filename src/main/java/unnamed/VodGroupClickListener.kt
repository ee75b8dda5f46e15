/*
 * Click listener that holds an activity and a VodGroup. Any click on the view opens that group's
 * list through the activity.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.front.vod.VodHomeActivity

class VodGroupClickListener(
    val thisRef: VodHomeActivity,
    val vodGroup: VodGroup,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // every kind opens the same group
        thisRef.openVodGroupList(vodGroup)
    }
}
