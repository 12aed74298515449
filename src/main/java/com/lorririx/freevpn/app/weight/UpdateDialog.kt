package com.lorririx.freevpn.app.weight

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.lorririx.freevpn.databinding.UpdateDialogBinding

/**
 * update_type of an update that can't be put off.
 */
private const val FORCE_UPDATE = 2

/**
 * Tells of a newer version: its notes, an update button and, unless forced, a cancel button.
 */
class UpdateDialog(activity: Activity) : Dialog(activity) {

    private val binding = UpdateDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    /**
     * Cancel closes the dialog, then runs action.
     */
    fun cancelText(action: () -> Unit) {
        binding.cancelText.setOnClickListener {
            dismiss()
            action()
        }
    }

    fun updateText(action: () -> Unit) {
        binding.updateText.setOnClickListener { action() }
    }

    fun setUpdateDes(text: String) {
        binding.updateContent.text = text
    }

    /**
     * A forced update hides cancel and can't be dismissed.
     */
    fun setUpdateType(type: Int) {
        if (type == FORCE_UPDATE) {
            binding.cancelText.visibility = View.GONE
            setCancelable(false)
        }
    }
}
