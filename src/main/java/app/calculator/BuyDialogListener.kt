/*
 * Builds and shows the buy-side cost breakdown dialog on each click, reading the fees, share
 * count, buy price and net amount from the owning CalculatorFragment. Every click creates a new
 * dialog_computation dialog, fills its rows with one shared formatter, and hands the dialog to a
 * DismissDialogListener on the close button.
 */
package app.calculator

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.text.util.FormatUtils
import com.ikigaiapps.colfinancialcalculator.R
import java.text.DecimalFormat

class BuyDialogListener(val owner: CalculatorFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        // Formats with grouping and two fixed decimals, e.g. 1234.5 gives "1,234.50" and 0.5
        // gives "0.50".
        val myDecimalFormat = DecimalFormat("#,##0.00")
        // The fragment must be attached here, because a null context makes this cast throw before
        // any dialog exists.
        val dialog = Dialog(owner.context as Context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_computation)
        dialog.setCancelable(true)

        (dialog.findViewById<TextView>(R.id.tv_computation_title)).text = "Buy Computation"
        FormatUtils.setFormattedText(myDecimalFormat, owner.buyBrokerage, (dialog.findViewById<TextView>(R.id.tv_commision)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.buyVat, (dialog.findViewById<TextView>(R.id.tv_vat)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.buyPsef, (dialog.findViewById<TextView>(R.id.tv_transfee)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.buySccp, (dialog.findViewById<TextView>(R.id.tv_sccp)))
        (dialog.findViewById<TextView>(R.id.tv_salestax)).text = "N/A"
        FormatUtils.setFormattedText(myDecimalFormat, owner.buyTotalFees, (dialog.findViewById<TextView>(R.id.tv_totalchanges)))
        (dialog.findViewById<TextView>(R.id.tv_gross)).text = myDecimalFormat.format(owner.shares * owner.buyPrice)
        (dialog.findViewById<TextView>(R.id.tv_netamount)).text = myDecimalFormat.format(owner.netBuyPrice)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.findViewById<View>(R.id.bt_close).setOnClickListener(DismissDialogListener(dialog))
        dialog.show()
        // The copied attributes with wrap-content size are assigned only after show(), so they
        // replace the window's attributes once it is displayed.
        dialog.window!!.attributes = layoutParams
    }
}
