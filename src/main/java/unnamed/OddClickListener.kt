package unnamed

import android.view.View
import com.zenvelio.iptv.data.remote.responses.bet.Odd

class OddClickListener(
    private val odd: Odd?,
    private val listener: (String?) -> Unit,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both branches act the same. The URL goes to the listener only when it is neither null
        // nor blank.
        when(index) {
            // odds of the three-field row
            0, 1, 2 -> if(!odd?.url.isNullOrBlank()) listener(odd?.url)
            // odds of the two-field row
            else -> if(!odd?.url.isNullOrBlank()) listener(odd?.url)
        }
    }


}
