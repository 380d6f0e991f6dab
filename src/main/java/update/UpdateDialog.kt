package update

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valvavan.restaurants.R

/**
 * Asks for the latest version of the app and opens its store page; it cannot be dismissed.
 */
class UpdateDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment, so back presses and touches outside cannot close the dialog; only
        // the button closes it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.new_version)
            .setMessage(R.string.get_latest_version)
            .setPositiveButton(android.R.string.yes) { _, _ -> openStore() }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .create()
    }

    private fun openStore() {
        val uri = Uri.parse("market://details?id=" + requireContext().packageName)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    companion object {
        fun newInstance() = UpdateDialog()
    }
}
