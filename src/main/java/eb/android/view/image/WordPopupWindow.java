package eb.android.view.image;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import eb.android.DialogAction;

/**
 * Asks for the text of a word: a new one when shown with no text, else the update of one.
 */
public class WordPopupWindow extends PopupWindow {
	private final EditText edText;
	private DialogAction okAction;
	private boolean update;
	private float x, y;

	public WordPopupWindow(Context context, int width, int height) {
		super(width, height);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.LTGRAY);
		edText = new EditText(context);
		ll.addView(edText);
		Button btOk = new Button(context);
		btOk.setText("确定");
		btOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (okAction != null) {
					okAction.action();
				}
				dismiss();
			}
		});
		ll.addView(btOk);
		setContentView(ll);
	}

	public void setOkDialogAction(DialogAction action) {
		okAction = action;
	}

	public boolean isUpdate() {
		return update;
	}

	public String getText() {
		return edText.getText().toString();
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/** Shows at (x, y) of parent; text null asks for a new word. */
	public void show(View parent, float x, float y, String text) {
		update = text != null;
		edText.setText(text == null ? "" : text);
		showAtLocation(parent, Gravity.LEFT | Gravity.TOP, (int) x, (int) y);
	}
}
