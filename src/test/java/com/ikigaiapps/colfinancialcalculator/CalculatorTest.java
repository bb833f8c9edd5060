/*
 * Drives the calculator through MainActivity under Robolectric. Each test types into the three
 * inputs, and every edit recomputes the results and saves the input to the "sharedPrefs"
 * preferences. The expected figures follow fixed fee ratios: commission 0.25% of gross with a
 * 20.00 floor, VAT 12% of commission, transfer fee 0.005%, SCCP 0.01%, and on sells only a sales
 * tax of 0.6%. Percent gain is profit divided by net buy price.
 */
package com.ikigaiapps.colfinancialcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.calculator.CalculatorFragment;

/** The calculator screen as a user drives it: MainActivity launched, fields typed into, views clicked. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	private MainActivity activity;

	private CalculatorFragment start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity places the fragment in android.R.id.content, so that id finds it.
		return (CalculatorFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	/**
	 * setText fires the field's text watchers just as typing would, so each call recomputes and
	 * saves.
	 */
	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int textColor(int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	private int color(int colorId) {
		return ContextCompat.getColor(activity, colorId);
	}

	/**
	 * The file name must match the one the fragment writes to, or the saved-value checks read an
	 * empty file.
	 */
	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
	}

	/**
	 * Fields are filled shares, buy, sell; figures depend only on the last state, but every step
	 * also saves.
	 */
	private CalculatorFragment startWithTrade(String shares, String buy, String sell) {
		CalculatorFragment calculator = start();
		type(R.id.et_shares, shares);
		type(R.id.et_buy, buy);
		type(R.id.et_sell, sell);
		return calculator;
	}

	@Test
	public void startShowsCalculatorWithBlankTitleAdsAndInertLabels() {
		CalculatorFragment calculator = start();
		assertNotNull(calculator);
		assertEquals("", activity.getTitle().toString());
		assertTrue(activity.getSupportActionBar().isShowing());
		assertNotNull(((AdView) activity.findViewById(R.id.adViewCalculator)).request);
		assertNotNull(((AdView) activity.findViewById(R.id.adViewCalculator2)).request);
		for (int id : new int[] {R.id.tv_shares, R.id.tv_buy, R.id.tv_sell}) {
			// performClick returns true only when a click listener is attached; the next checks
			// show that clicking leaves the label and the shares field unchanged.
			assertTrue(activity.findViewById(id).performClick());
		}
		assertEquals("Buy Price", text(R.id.tv_buy));
		assertEquals("0", text(R.id.et_shares));
	}

	@Test
	public void restoreBringsBackSavedInputsAndComputesFromThem() {
		// commit writes synchronously, so the values are stored before the fragment reads them.
		// Shares are stored as a long and prices as strings.
		prefs().edit().putLong("SHARES", 1234567).putString("BUY_PRICE", "10.0").putString("SELL_PRICE", "11.0").commit();
		CalculatorFragment calculator = start();
		assertEquals("1,234,567", text(R.id.et_shares));
		assertEquals("10.0", text(R.id.et_buy));
		assertEquals("11.0", text(R.id.et_sell));
		assertEquals(1234567L, calculator.shares);
		// 1,234,567 × 10 = 12,345,670, plus fees of 36,419.7265 (30,864.175 + 3,703.701 + 617.2835
		// + 1,234.567), gives 12,382,089.7265, shown rounded as 12,382,089.73.
		assertEquals("₱12,382,089.73", text(R.id.tv_net_price_buy));
	}

	@Test
	public void sharesAreFormattedStoredAndEmptyCountsAsZero() {
		CalculatorFragment calculator = startWithTrade("1000", "10", "11");
		EditText shares = activity.findViewById(R.id.et_shares);
		assertEquals("1,000", shares.getText().toString());
		// After "1000" is regrouped to "1,000", the cursor sits at its end, index 5.
		assertEquals(5, shares.getSelectionStart());
		assertEquals(1000L, calculator.shares);
		assertEquals(1000L, prefs().getLong("SHARES", 0));
		type(R.id.et_shares, "");
		assertEquals(0L, calculator.shares);
		// Default -1 tells a stored 0 apart from a missing key.
		assertEquals(0L, prefs().getLong("SHARES", -1));
	}

	@Test
	public void buyPriceIsStoredAndNonNumbersCountAsZero() {
		CalculatorFragment calculator = startWithTrade("1000", "10", "11");
		assertEquals(10.0, calculator.buyPrice, 0);
		// The price is saved as the parsed double's string, "10.0", not as typed.
		assertEquals("10.0", prefs().getString("BUY_PRICE", null));
		type(R.id.et_buy, "9");
		// 9,000 gross plus 22.50 + 2.70 + 0.45 + 0.90 = 26.55 in fees gives 9,026.55.
		assertEquals("₱9,026.55", text(R.id.tv_net_price_buy));
		// A lone "." parses as no number, so the price counts as 0.
		type(R.id.et_buy, ".");
		assertEquals(0.0, calculator.buyPrice, 0);
	}

	@Test
	public void sellPriceIsStoredAndNonNumbersCountAsZero() {
		CalculatorFragment calculator = startWithTrade("1000", "10", "11");
		assertEquals(11.0, calculator.sellPrice, 0);
		type(R.id.et_sell, "12");
		assertEquals("12.0", prefs().getString("SELL_PRICE", null));
		// 12,000 gross less 30.00 + 3.60 + 0.60 + 1.20 + 72.00 = 107.40 in fees gives 11,892.60.
		assertEquals("₱11,892.60", text(R.id.tv_net_price_sell));
		type(R.id.et_sell, ".");
		assertEquals(0.0, calculator.sellPrice, 0);
	}

	@Test
	public void resultsShowNetPricesAndProfitInTheirColours() {
		startWithTrade("1000", "10", "11");
		assertEquals("₱10,029.50", text(R.id.tv_net_price_buy));
		assertEquals("₱10,901.55", text(R.id.tv_net_price_sell));
		assertEquals("₱872.05", text(R.id.tv_profit));
		// 872.05 = 10,901.55 − 10,029.50, and 872.05 / 10,029.50 ≈ 8.6948%, shown as +8.69%.
		assertEquals("+8.69%", text(R.id.tv_gain_loss_percent));
		assertEquals(color(R.color.green_700), textColor(R.id.tv_profit));
		assertEquals(color(R.color.green_700), textColor(R.id.tv_gain_loss_percent));
		assertEquals(color(R.color.blue_700), textColor(R.id.tv_net_price_buy));
		assertEquals(color(R.color.blue_700), textColor(R.id.tv_net_price_sell));
	}

	@Test
	public void brokerageHasAFloorOfTwentyPesos() {
		CalculatorFragment calculator = startWithTrade("100", "10", "11");
		// 0.25% of 1,000 is 2.50, under the floor, so brokerage is 20 and VAT 2.40; adding 0.05
		// and 0.10 gives 22.55 in fees.
		assertEquals(20.0, calculator.buyBrokerage, 1e-9);
		assertEquals(2.40, calculator.buyVat, 1e-9);
		assertEquals("₱1,022.55", text(R.id.tv_net_price_buy));
	}

	@Test
	public void lossIsShownInRed() {
		startWithTrade("1000", "11", "10");
		// Buying at 11 costs 11,032.45 and selling at 10 nets 9,910.50 after 89.50 in fees, so the
		// loss is −1,121.95, or −10.17% of the buy.
		assertEquals("₱-1,121.95", text(R.id.tv_profit));
		assertEquals("-10.17%", text(R.id.tv_gain_loss_percent));
		assertEquals(color(R.color.red_700), textColor(R.id.tv_profit));
		assertEquals(color(R.color.red_700), textColor(R.id.tv_gain_loss_percent));
	}

	@Test
	public void nothingIsRecomputedWhileAnInputIsZeroButInputsAreSaved() {
		CalculatorFragment calculator = startWithTrade("1000", "10", "11");
		// A zero input blocks recomputing, so the earlier results stay: grossSellPrice still holds
		// 10,901.55 from the 11 sell price.
		type(R.id.et_sell, "0");
		assertEquals("₱872.05", text(R.id.tv_profit));
		assertEquals(10901.55, calculator.grossSellPrice, 1e-6);
		assertEquals("0.0", prefs().getString("SELL_PRICE", null));
	}

	@Test
	public void averagePriceLeavesBuyFeesOutOfTheProfit() {
		startWithTrade("1000", "10", "11");
		activity.findViewById(R.id.checkBox_avgPrice).performClick();
		assertEquals("Average Price", text(R.id.tv_buy));
		// The profit now subtracts gross buy rather than net buy: 10,901.55 − 10,000 = 901.55,
		// which is 9.02% of 10,000.
		assertEquals("₱901.55", text(R.id.tv_profit));
		assertEquals("+9.02%", text(R.id.tv_gain_loss_percent));
		activity.findViewById(R.id.checkBox_avgPrice).performClick();
		assertEquals("Buy Price", text(R.id.tv_buy));
		assertEquals("₱872.05", text(R.id.tv_profit));
	}

	@Test
	public void resetZeroesFiguresClearsInputsAndFocusesShares() {
		CalculatorFragment calculator = startWithTrade("1000", "10", "11");
		activity.findViewById(R.id.btn_reset).performClick();
		assertEquals(0L, calculator.shares);
		assertEquals(0.0, calculator.netBuyPrice + calculator.grossSellPrice + calculator.profit + calculator.sellStt, 0);
		assertEquals("", text(R.id.et_shares) + text(R.id.et_buy) + text(R.id.et_sell));
		assertEquals("₱0.00", text(R.id.tv_profit));
		assertEquals("₱0.00", text(R.id.tv_net_price_buy));
		assertEquals("₱0.00", text(R.id.tv_net_price_sell));
		assertEquals("0.00%", text(R.id.tv_gain_loss_percent));
		// Grey marks a zero result, where green and red mark gain and loss.
		assertEquals(color(R.color.grey_600), textColor(R.id.tv_profit));
		assertEquals(color(R.color.grey_600), textColor(R.id.tv_gain_loss_percent));
		assertTrue(activity.findViewById(R.id.et_shares).isFocused());
		// Reset also saves zero shares, so the cleared state comes back on the next start.
		assertEquals(0L, prefs().getLong("SHARES", -1));
	}

	/** Opens the card's dialog for 1000 shares bought at 10 and sold at 11, checks it, then closes it. */
	private void checkDialog(int cardId, String title, String figures) {
		startWithTrade("1000", "10", "11");
		activity.findViewById(cardId).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		StringBuilder shown = new StringBuilder();
		// Ids in on-screen order, joined with single spaces to match the expected string.
		for (int id : new int[] {R.id.tv_computation_title, R.id.tv_commision, R.id.tv_vat, R.id.tv_transfee,
				R.id.tv_sccp, R.id.tv_salestax, R.id.tv_totalchanges, R.id.tv_gross, R.id.tv_netamount}) {
			shown.append(' ').append(((TextView) dialog.findViewById(id)).getText());
		}
		assertEquals(" " + title + " " + figures, shown.toString());
		dialog.findViewById(R.id.bt_close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void buyCardOpensTheBuyBreakdownAndCloseDismissesIt() {
		// Each fee is the ratio above applied to the 10,000 buy; buys pay no sales tax, hence N/A.
		checkDialog(R.id.btn_net_price_buy, "Buy Computation", "25.00 3.00 0.50 1.00 N/A 29.50 10,000.00 10,029.50");
	}

	@Test
	public void sellCardOpensTheSellBreakdownAndCloseDismissesIt() {
		// The 66.00 sales tax is 0.6% of the 11,000 sell; fees total 98.45, leaving 10,901.55.
		checkDialog(R.id.btn_net_price_sell, "Sell Computation", "27.50 3.30 0.55 1.10 66.00 98.45 11,000.00 10,901.55");
	}

	@Test
	public void profitCardHidesTheKeyboard() {
		start();
		EditText shares = activity.findViewById(R.id.et_shares);
		shadowOf(activity).setCurrentFocus(shares); // Robolectric keeps the focused view here
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so its hiding after the click can be observed.
		imm.showSoftInput(shares, 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		activity.findViewById(R.id.cv_profit).performClick();
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
