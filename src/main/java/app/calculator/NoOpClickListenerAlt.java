package app.calculator;

import android.view.View;

/** Listener that ignores the click. */
public final class NoOpClickListenerAlt implements View.OnClickListener {
  /**
   * One shared stateless instance; clicking the view does nothing.
   */
  public static final NoOpClickListenerAlt instance = new NoOpClickListenerAlt();

  @Override
  public final void onClick(final View view) {
    // NO-OP (does nothing)
  }
}
