/*
 * Packs a target, an argument, an index and a kind into one Runnable, so a single UI action can
 * run later. The actions are marking the playing highlight or episode and scrolling to it, lining
 * up a listing list and a preview list, or passing a tap count to a callback. Both constructors
 * fill the same four fields and differ only in parameter order.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity
import com.zenvelio.iptv.front.highlights.player.adapter.HighlightsAdapter
import com.zenvelio.iptv.front.main.sync.ListsScrollSyncHelper
import com.zenvelio.iptv.front.main.sync.PreviewRecyclerView
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity
import com.zenvelio.iptv.front.vod.tvshows.player.adapter.TvShowEpisodeAdapterSimple
import com.zenvelio.iptv.shared.utils.MultiTapDetector

/**
 * Runnable whose action is selected by [_kind]; [_target] and [_argument] are cast to the types that action needs.
 */
@Suppress("UNCHECKED_CAST")
class TaskRunnable : Runnable{

	/**
	 * Kinds 3, 6, 7 and 8 have their own branches in run; every other value falls to the episode
	 * case.
	 */
	val _kind : Int
	val _argument : Any?
	val _index : Int
	val _target : Any?


	constructor (target : Any?, index : Int, argument : Any?, kind : Int) :  super(){
		_kind = kind
		_target = target
		_index = index
		_argument = argument
	}

	constructor (target : Any?, argument : Any?, index : Int, kind : Int) :  super(){
		_kind = kind
		_target = target
		_argument = argument
		_index = index
	}

	override fun run() {
		when(_kind){

			3 -> {
				val adapter = _target as HighlightsAdapter
				val activity = _argument as HighlightsPlayerActivity
				adapter.apply {
					playingHighlightIndex = _index
					notifyDataSetChanged()
				}
				// The index is read back after rows are rebound, and -1 skips the scroll, so
				// _index -1 only refreshes the list.
				val playingHighlightIndex = adapter.playingHighlightIndex
				if(playingHighlightIndex != -1){
					activity.binding.highlightPlayerDataList.smoothScrollToPosition(playingHighlightIndex)
				}
			}
			6 -> {
				val view = _target as RecyclerView
				val helper = _argument as ListsScrollSyncHelper
				// The listener is detached first so this programmatic move doesn't reach
				// the helper's preview scroller.
				view.removeOnScrollListener(helper.previewScroller)
				// The target item is placed at the top with offset 0.
				helper.listingLayoutManager.scrollToPositionWithOffset(_index, 0)
			}

			7 -> {
				val helper = _target as ListsScrollSyncHelper
				val view = _argument as PreviewRecyclerView
				// Only while the helper is visible, the listing listener is removed from the
				// preview list before the preview moves. A ViewActionRunnable with the same index
				// and kind 1 is then posted to the preview list.
				if(helper.visible) {
					view.removeOnScrollListener(helper.listingScroller)
					helper.previewLayoutManager.scrollToPositionWithOffset(_index, 0)
					if(helper.visible){
						helper.previewRecyclerView?.post(
							ViewActionRunnable(helper, _index, 1)
						)
					}
				}
			}

			// The stored index is passed as the tap count, together with the callback held in
			// _argument.
			8 -> {
				(_target as MultiTapDetector).dispatchTapCount(
					_argument as (Int, Boolean) -> Unit,
					_index
				)
			}

			else ->{
				// Kinds 0, 1, 2, 4, 5 and any unlisted value reach this branch. A target that is
				// not that adapter throws ClassCastException.
				scrollToPlayingEpisode(
					_target as TvShowEpisodeAdapterSimple,
					_argument as TvShowPlayerActivity,
					_index
				)
			}
		}
	}

	/**
	 * Works the same way as kind 3, but for episodes: it sets the playing index, rebinds all rows,
	 * then scrolls smoothly unless the index reads -1.
	 */
	private fun scrollToPlayingEpisode(adapter : TvShowEpisodeAdapterSimple, activity: TvShowPlayerActivity, index : Int){
		adapter.apply {
			playingEpisodeIndex = index
			notifyDataSetChanged()
		}
		val playingEpisodeIndex = adapter.playingEpisodeIndex
		if(playingEpisodeIndex != -1){
			activity.binding.tvShowPlayerDataList.smoothScrollToPosition(playingEpisodeIndex)
		}
	}
}
