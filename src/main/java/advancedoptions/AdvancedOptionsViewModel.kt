package advancedoptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdvancedOptionsViewModel : ViewModel() {

    /**
     * Starts false and is set to true once. Clearing the ViewModel first cancels the delay and
     * leaves it false.
     */
    val ready = MutableLiveData<Boolean>(false)

    // Flags the screen as ready five seconds after creation.
    val job = viewModelScope.launch {
        delay(5000)
        ready.postValue(true)
    }

}
