package com.fentera.mm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Receives IAPListener's results on the UI thread.
 */
public class IAPHandler extends Handler {
	private final String TAG = "IAPHandler";
	private MMActivity context;

	public IAPHandler(MMActivity context) {
		// Bound to the main looper, so results are handled on the UI thread whichever thread sends
		// them.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// 10000: the billing SDK has finished its init, so the wait dialog can go.
		if (msg.what == 10000) {
			Log.d(TAG, "" + msg.obj);
			context.dismissProgressDialog();
			// A pack chosen in the gem shop is ordered once billing is ready, as its button would.
			int pay = context.getIntent().getIntExtra("pay", 0);
			if (pay != 0) {
				context.onClick(context.findViewById(pay));
			}
		}
	}
}
