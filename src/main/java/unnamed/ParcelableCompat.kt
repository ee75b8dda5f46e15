package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.zenvelio.iptv.data.models.channel.Channel

/**
 * The typed Bundle read of API 33 and up, kept apart so older versions never load it.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object ParcelableCompat {
    /**
     * The chat fragments' channel, stored under "selectedChannel"; null when absent.
     */
    @JvmStatic
    fun getSelectedChannel(bundle: Bundle): Any? = bundle.getParcelable("selectedChannel", Channel::class.java)
}
