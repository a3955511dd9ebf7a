// Stand-in for the unavailable China Mobile SMS billing SDK. No bill can be paid here: init reports
// back, and every order ends in onBillingFinish with BILL_UNPAID, so nothing is granted. Only a
// test's own call to setOrderResult can make orders report another code.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase
{
	public static final int INIT_FINISH = 100;
	public static final int BILL_ORDER_OK = 1001;
	public static final int BILL_UNPAID = 1201;
	private static SMSPurchase instance = new SMSPurchase();
	private static int orderResult = BILL_UNPAID;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static SMSPurchase getInstance()
	{
		return instance;
	}

	public static void setOrderResult(int code)
	{
		orderResult = code;
	}

	public static String getReason(int code)
	{
		if (code == INIT_FINISH)
			return "初始化完成";
		if (code == BILL_ORDER_OK)
			return "订购成功";
		return "未付费,订购失败";
	}

	/**
	 * This stub ignores appId and appKey, which the SDK itself uses to identify the app.
	 */
	public void setAppInfo(String appId, String appKey)
	{
	}

	public void smsInit(Context ctx, final OnSMSPurchaseListener l)
	{
		handler.post(new Runnable()
		{
			public void run()
			{
				l.onInitFinish(INIT_FINISH);
			}
		});
	}

	public void smsOrder(Context ctx, final String paycode, final OnSMSPurchaseListener l)
	{
		final int code = orderResult;
		handler.post(new Runnable()
		{
			public void run()
			{
				HashMap<String, String> payInfo = new HashMap<String, String>();
				payInfo.put("Paycode", paycode);
				l.onBillingFinish(code, payInfo);
			}
		});
	}
}
