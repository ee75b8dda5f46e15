/*
 * Click listener for the EPG date switcher: kind 0 steps the date one day forward and any other
 * kind steps it one day back.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.front.channels.switchfragments.SwitchEpgDateView

class SwitchEpgDateClickListener(private val view:SwitchEpgDateView, private val kind:Int) : View.OnClickListener
{
	override fun onClick(v:View)
	{

		with(kind) {

			when (this)
			{
				// The view redraws only when shiftDate reports that the move happened.
				0 -> { if (view.dateState.shiftDate(1)) { view.showSelectedDate() } }

				else -> { if (view.dateState.shiftDate(-1)) { view.showSelectedDate() } }
			}
		}
	}
}
