/*
 * Keeps a nullable reference to an Activity set through setActivity; attach and dispose do
 * nothing.
 */
package app.options

import android.app.Activity
import app.data.model.AttachableViewModel

class ActivityHolder : AttachableViewModel {

    private var activity: Activity? = null

    override fun attach() {

    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    override fun dispose() {

    }

}
