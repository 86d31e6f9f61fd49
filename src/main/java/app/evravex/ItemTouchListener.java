package app.evravex;

import android.view.View;

import app.evravex.TouchInput.TouchEvent;

import java.util.List;

/**
 * A touch listener that also exposes the items it handles touches for.
 */
public interface ItemTouchListener extends View.OnTouchListener
{
	
	/**
	 * Getter for the items that have a touch event.
	 */
	public List<TouchEvent> getItems();

}
