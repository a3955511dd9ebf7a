// Stand-in for the unavailable China Mobile SMS billing SDK: the callbacks of init and order.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener
{
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap payInfo);
}
