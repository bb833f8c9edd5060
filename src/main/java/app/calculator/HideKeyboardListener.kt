/*
 * Hides the soft keyboard for the owning fragment's activity when its view is clicked.
 */
package app.calculator

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardListener(val owner: CalculatorFragment): View.OnClickListener{
    override fun onClick(view: View?) {
        val activity = owner.context as Activity
        try {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view, the !! throws, and the catch logs it to standard error instead
            // of crashing.
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            System.err.println("hideSoftKeyboard_error:$e")
        }
    }
}
