/*
 * Builds and shows the sell-side cost breakdown dialog on click, using the same dialog_computation
 * layout as the buy dialog but filled from the owner's sell fields, including a real sales tax
 * row. Each click creates a new Dialog, fills its values with one "#,##0.00" formatter through
 * FormatUtils, and gives the close button a DismissDialogListenerAlt bound to that dialog.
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

class SellDialogListener(val owner: CalculatorFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        //DECIMAL FORMATTER FOR CURRENCY FORMATTING
        val myDecimalFormat = DecimalFormat("#,##0.00")

        //SETUP DIALOG
        val dialog = Dialog(owner.context as Context)
        // The title feature must be requested before setContentView, since Android rejects
        // requestWindowFeature once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_computation)
        dialog.setCancelable(true)

        //SETUP VIEWS FOR SELL COMPUTATION
        (dialog.findViewById<TextView>(R.id.tv_computation_title)).text = "Sell Computation"
        // Same "#,##0.00" pattern as the buy dialog, e.g. 1234.5 gives "1,234.50" and 0.5 gives
        // "0.50".
        FormatUtils.setFormattedText(myDecimalFormat, owner.sellBrokerage, (dialog.findViewById<TextView>(R.id.tv_commision)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.sellVat, (dialog.findViewById<TextView>(R.id.tv_vat)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.sellPsef, (dialog.findViewById<TextView>(R.id.tv_transfee)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.sellSccp, (dialog.findViewById<TextView>(R.id.tv_sccp)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.sellStt, (dialog.findViewById<TextView>(R.id.tv_salestax)))
        FormatUtils.setFormattedText(myDecimalFormat, owner.sellTotalFees, (dialog.findViewById<TextView>(R.id.tv_totalchanges)))
        (dialog.findViewById<TextView>(R.id.tv_gross)).text = myDecimalFormat.format(owner.shares * owner.sellPrice)
        (dialog.findViewById<TextView>(R.id.tv_netamount)).text = myDecimalFormat.format(owner.grossSellPrice)

        //SHOW DIALOG
        val layoutParams = WindowManager.LayoutParams()
        // Starts from the window's current attributes so that only width and height change; they
        // are assigned back after show() on the last line.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.findViewById<View>(R.id.bt_close).setOnClickListener(DismissDialogListenerAlt(dialog))
        dialog.show()
        dialog.window!!.attributes = layoutParams
    }
}
