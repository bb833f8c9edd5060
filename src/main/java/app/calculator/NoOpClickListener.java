package app.calculator;

import android.view.View;

/** Listener that ignores the click. */
public final class NoOpClickListener implements View.OnClickListener {
  /**
   * One shared stateless instance; clicking the view does nothing.
   */
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(final View view) {
    // NO-OP (does nothing)
  }
}
