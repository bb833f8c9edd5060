/*
 * Computes what a share trade costs to buy and returns on sale after fees, and shows the profit or
 * loss with its percentage. onViewCreated restores the share count and the two prices from
 * SharedPreferences into the public fields, runs updateResults once, then attaches watchers and
 * listeners that each receive this fragment. updateResults reads those fields, saves them back to
 * the same preference keys, and recomputes and displays the results only when all three are
 * positive. The restore must set the fields before the first updateResults call, because that call
 * saves whatever the fields hold.
 */
package app.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ikigaiapps.colfinancialcalculator.R;

import java.text.DecimalFormat;

public final class CalculatorFragment extends Fragment {
	
	/**
	 * Brokerage is 0.25% of trade value, with a floor of 20.00 applied in updateResults; VAT is
	 * 12% of brokerage only, not of the trade value.
	 */
	public final double brokerageRate = 0.0025;
	public final double vatRate = 0.12;
	
	public double buyBrokerage;
	public double buyTotalFees;
	public double buyVat;
	public double buyPsef;
	public double buySccp;
	public double netBuyPrice;

	public double sellBrokerage;
	public double sellTotalFees;
	public double sellVat;
	public double sellPsef;
	public double sellSccp;
	public double sellStt;
	public double grossSellPrice;
	public double profit;
	public double profitPercent;
	
	public long shares;
	public double buyPrice;
	public double sellPrice;
	
	public AdView calculatorAdView;
	public AdView calculatorAdView2;
	
	/**
	 * Used as the shares default when no value has been saved yet.
	 */
	public final static int DEFAULT_ZERO = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_calculator, null);
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		requireActivity().setTitle("");
		
		// Restore shares and prices from Shared Prefs.
		// These keys and defaults must match what savePreferences writes.
		SharedPreferences sharedPreferences = requireContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
		// The price defaults of "0.00" parse to 0.0, so on first launch updateResults computes
		// nothing until all three inputs are positive.
		long savedShares = sharedPreferences.getLong("SHARES", DEFAULT_ZERO);
		String savedBuyPrice = sharedPreferences.getString("BUY_PRICE", "0.00");
		String savedSellPrice = sharedPreferences.getString("SELL_PRICE", "0.00");
		
		EditText etShares = getView().findViewById(R.id.et_shares);
		
		// Remove commas from longval then add back each format commas.
		String sharesText = String.valueOf(savedShares);
		try {
			long longval;
			if (sharesText.contains(",")) {
				sharesText = sharesText.replace(",", "");
			}
			longval = Long.parseLong(sharesText);
			// Adds grouping separators, so 1234567 shows as "1,234,567"; if parsing fails, the
			// field falls back to "0".
			String formattedString = new DecimalFormat("#,###,###").format(longval);
			etShares.setText(formattedString);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			etShares.setText("0");
		} catch (Exception e) {
			e.printStackTrace();
			etShares.setText("0");
		}
		EditText etBuy = getView().findViewById(R.id.et_buy);
		EditText etSell = getView().findViewById(R.id.et_sell);
		if (etBuy != null) etBuy.setText(Editable.Factory.getInstance().newEditable(String.valueOf(savedBuyPrice)));
		if (etSell != null) etSell.setText(Editable.Factory.getInstance().newEditable(String.valueOf(savedSellPrice)));
		shares = savedShares;
		// Prices are stored by savePreferences as String.valueOf(double), so a saved 10.0 comes
		// back as "10.0" and parses to the same value.
		if (savedBuyPrice != null) buyPrice = Double.parseDouble(savedBuyPrice);
		if (savedSellPrice != null) sellPrice = Double.parseDouble(savedSellPrice);
		
		updateResults();
		
		b.o.x.a_2.f(getActivity());
		
		// Ads
		calculatorAdView = view.findViewById(R.id.adViewCalculator);
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = builder.build();
		calculatorAdView.loadAd(adRequest);
		
		calculatorAdView2 = view.findViewById(R.id.adViewCalculator2);
		AdRequest.Builder builder2 = new AdRequest.Builder();
		AdRequest adRequest2 = builder2.build();
		calculatorAdView2.loadAd(adRequest2);
		
		CheckBox checkBoxAvgPrice = getView().findViewById(R.id.checkBox_avgPrice);
		// Each listener and watcher gets this fragment so it can reach the shared fields and
		// updateResults.
		checkBoxAvgPrice.setOnClickListener(new AveragePriceToggleListener(this));
		
		ImageButton btnReset = getView().findViewById(R.id.btn_reset);
		btnReset.setOnClickListener(new ResetListener(this));
		
		TextView tvShares = getView().findViewById(R.id.tv_shares);
		// One shared instance serves all three labels.
		tvShares.setOnClickListener(NoOpClickListener.INSTANCE);
		TextView tvBuy = getView().findViewById(R.id.tv_buy);
		tvBuy.setOnClickListener(NoOpClickListener.INSTANCE);
		TextView tvSell = getView().findViewById(R.id.tv_sell);
		tvSell.setOnClickListener(NoOpClickListener.INSTANCE);
		
		CardView hideKeyboardCardView = getView().findViewById(R.id.cv_profit);
		hideKeyboardCardView.setOnClickListener(new HideKeyboardListener(this));
		
		CardView buyDialogCardView = getView().findViewById(R.id.btn_net_price_buy);
		buyDialogCardView.setOnClickListener(new BuyDialogListener(this));
		
		CardView sellDialogCardView = getView().findViewById(R.id.btn_net_price_sell);
		sellDialogCardView.setOnClickListener(new SellDialogListener(this));
		
		// EditText TextWatchers
		etShares.addTextChangedListener(new SharesTextWatcher(this));
		
		etBuy.addTextChangedListener(new BuyPriceTextWatcher(this));
		
		etSell.addTextChangedListener(new SellPriceTextWatcher(this));
	}
	
	public final void updateResults() {
		
		savePreferences();
		
		// If any input is zero or negative, nothing below runs and the result views keep whatever
		// they last showed.
		if (shares > 0 && buyPrice > 0 && sellPrice > 0) {
			// Amounts below 1 keep their leading zero, so 0.5 shows as "0.50".
			DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
			
			// Buy Net Price
			buyBrokerage = shares * buyPrice * brokerageRate;
			// Example: 100 shares at 5.00 give 1.25 brokerage, which is raised to 20.00, so VAT
			// becomes 2.40.
			if (buyBrokerage < 20.0) buyBrokerage = 20.0;
			
			buyVat = buyBrokerage * vatRate;
			buyPsef = shares * buyPrice * 0.00005; // 0.005%
			buySccp = shares * buyPrice * 0.00010; // 0.010%
			buyTotalFees = buyBrokerage + buyVat + buyPsef + buySccp;
			
			// Example: 1000 shares at 10.00 give 25.00 brokerage, 3.00 VAT, 0.50 and 1.00 levies,
			// 29.50 in fees, and a net cost of 10029.50.
			netBuyPrice = shares * buyPrice + buyTotalFees;
			
			// Sell Gross Price
			sellBrokerage = shares * sellPrice * brokerageRate;
			if (sellBrokerage < 20.0) sellBrokerage = 20.0;
			
			sellVat = sellBrokerage * vatRate;
			sellPsef = shares * sellPrice * 0.00005; // 0.005%
			sellSccp = shares * sellPrice * 0.00010; // 0.010%
			sellStt = shares * sellPrice * 0.006; // 0.60%
			sellTotalFees = sellBrokerage + sellVat + sellPsef + sellSccp + sellStt;
			
			// Continuing the example with a sell price of 11.00: 27.50 + 3.30 + 0.55 + 1.10 +
			// 66.00 = 98.45 in fees, leaving 10901.55.
			grossSellPrice = shares * sellPrice - sellTotalFees;
			
			// Profit Value
			CheckBox checkBoxAvg = getView().findViewById(R.id.checkBox_avgPrice);
			// With the box checked, buy-side fees are left out, so the example profit is 901.55
			// instead of 872.05.
			if (checkBoxAvg.isChecked()) {
				profit = grossSellPrice - (shares * buyPrice); // While average price is checked, use average price * shares as buy price.
			} else {
				profit = grossSellPrice - netBuyPrice;
			}
			
			// Profit Percentage
			if (checkBoxAvg.isChecked()) {
				profitPercent = ((grossSellPrice - (shares * buyPrice)) / (shares * buyPrice)) * 100;
			} else {
				// In the example, 872.05 / 10029.50 × 100 ≈ 8.69; with the box checked, 901.55 /
				// 10000 × 100 ≈ 9.02.
				profitPercent = ((grossSellPrice - netBuyPrice) / netBuyPrice) * 100;
			}
			TextView tvProfit = getView().findViewById(R.id.tv_profit);
			tvProfit.setText("₱" + decimalFormat.format(profit));
			
			// A negative value already carries its own minus sign; zero or above gets a "+" prefix
			// and green text, so a break-even shows "+0.00%".
			if (profitPercent < 0.0) {
				TextView tvGainLossPercent = getView().findViewById(R.id.tv_gain_loss_percent);
				tvGainLossPercent.setText(decimalFormat.format(profitPercent) + "%");
				tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_700));
				tvGainLossPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_700));
			} else {
				TextView tvGainLossPercent = getView().findViewById(R.id.tv_gain_loss_percent);
				tvGainLossPercent.setText("+" + decimalFormat.format(profitPercent) + "%");
				tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_700));
				tvGainLossPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_700));
			}
			
			// 2 Cards Net Prices Text
			TextView tvNetPriceBuy = getView().findViewById(R.id.tv_net_price_buy);
			tvNetPriceBuy.setText("₱" + decimalFormat.format(netBuyPrice));
			tvNetPriceBuy.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_700));
			
			TextView tvNetPriceSell = getView().findViewById(R.id.tv_net_price_sell);
			tvNetPriceSell.setText("₱" + decimalFormat.format(grossSellPrice));
			tvNetPriceSell.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_700));
		}
	}
	
	/**
	 * Called at the start of every updateResults, including the one made while restoring, so the
	 * stored values always mirror the current fields.
	 */
	public final void savePreferences() {
		SharedPreferences sharedPreferences = requireContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		if (editor != null) {
			editor.putLong("SHARES", shares);

			editor.putString("BUY_PRICE", String.valueOf(buyPrice));
			editor.putString("SELL_PRICE", String.valueOf(sellPrice));
		}
		// Writes in the background without blocking; the keys must stay the same as the ones read
		// in onViewCreated.
		editor.apply();
	}
	
}
