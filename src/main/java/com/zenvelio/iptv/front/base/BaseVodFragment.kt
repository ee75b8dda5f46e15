/*
 * Abstract fragment base that passes its layout id to BaseFragment, lazily injects a DataExoHelper
 * via Koin, and makes subclasses accept MoviesAndShows data.
 */
package com.zenvelio.iptv.front.base

import android.view.View
import androidx.annotation.LayoutRes
import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.local.MoviesAndShows
import org.koin.android.ext.android.inject

abstract class BaseVodFragment(
  @LayoutRes layout: Int
) : BaseFragment(layout) {

  internal val exoHelper: DataExoHelper by inject()

  abstract fun attachVodData(moviesAndShows: MoviesAndShows)

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
