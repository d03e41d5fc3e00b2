/*
 * ViewModel holding the stories configuration as LiveData, which holds no value until something
 * sets it.
 */
package app.viewmodel2

import app.stories2.StoriesViewConfig

class EventViewModel : androidx.lifecycle.ViewModel() {
    val storiesConfig = androidx.lifecycle.MutableLiveData<StoriesViewConfig>()
}
