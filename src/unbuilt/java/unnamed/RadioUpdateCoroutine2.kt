/*
 * Saves a radio at the given index through the repository and posts the result to the view model.
 */
package unnamed

import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.viewmodels.radio.RadioUpdateViewModel

suspend fun updateRadio(viewModel: RadioUpdateViewModel, radio: Radio, index: Int) {
    viewModel.mutableResult.postValue(viewModel.repository.update(radio, index))
}
