/*
 * Handles the callbacks of the SMS billing SDK for the payment screen in MMActivity. An
 * initialization result is turned into readable text and sent as a message with what 10000 to the
 * handler passed at construction. A billing result with code 1001 grants the goods matching the
 * static MMActivity.mPaycode into GameData, records an analytics event and saves the game. Any
 * other code only builds a failure text from the SDK's reason. In both cases the activity's
 * progress dialog is dismissed.
 */
package com.fentera.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.chinaMobile.MobileAgent;
import com.fentera.growaway_mm2.GameData;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private MMActivity context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
        // The Context passed in must be an MMActivity or this cast throws ClassCastException;
        // onBillingFinish needs it to call dismissProgressDialog.
        this.context = (MMActivity) context;
        this.iapHandler = iapHandler;
    }

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message message = iapHandler.obtainMessage(10000);
		// SMSPurchase.getReason turns the status code into readable text, which travels to the
		// handler in message.obj.
		String result = "初始化结果：" + SMSPurchase.getReason(code);
		message.obj = result;

		message.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap payInfo) {
		Log.d(TAG, "billing finish, status code = " + code);
		
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);

		// Only code 1001 grants goods; every other code replaces the success text with the SDK's
		// reason and grants nothing.
		if (code == 1001) {
			if (payInfo != null) {
				// Paycode and TradeID are appended to the result text only when they are present
				// and not blank, so a paycode of " " is skipped.
				String paycode = (String) payInfo.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += (",Paycode:" + paycode);
				}
				String tradeid = (String) payInfo.get("TradeID");
				if (tradeid != null && tradeid.trim().length() != 0) {
					result += (",tradeid:" + tradeid);
				}

			}
			// The goods depend on which constant onClick stored in MMActivity.mPaycode before
			// ordering, not on the Paycode in payInfo. A value matching none of the seven grants
			// nothing, but the game is still saved.
			if(MMActivity.mPaycode==MMActivity.LEASE_PAYCODE01){
				GameData.isGameOpen=true;
				MobileAgent.onEvent(MMActivity.instance, "游戏激活");
			}else if(MMActivity.mPaycode==MMActivity.LEASE_PAYCODE02){
				GameData.addgem(10);
				MobileAgent.onEvent(MMActivity.instance, "购买10宝石");
			}else if(MMActivity.mPaycode==MMActivity.LEASE_PAYCODE03){
				GameData.addgem(25);
				MobileAgent.onEvent(MMActivity.instance, "购买25宝石");
			}else if(MMActivity.mPaycode==MMActivity.LEASE_PAYCODE04){
				GameData.addgem(70);
				MobileAgent.onEvent(MMActivity.instance, "购买70宝石");
			}else if(MMActivity.mPaycode==MMActivity.LEASE_PAYCODE05){
				GameData.addgem(18);
				GameData.addmoney(1000);
				GameData.setItemIsOpen(9, 1);
				GameData.additem((short) 9, (short) 5);
				MobileAgent.onEvent(MMActivity.instance, "蔬菜小礼盒");
			}else if(MMActivity.mPaycode==MMActivity.LEASE_PAYCODE06){
				GameData.addgem(88);
				GameData.addmoney(3000);
				GameData.setItemIsOpen(7, 1);
				GameData.additem((short) 7, (short) 3);
				GameData.setItemIsOpen(2, 1);
				GameData.additem((short) 2, (short) 3);
				MobileAgent.onEvent(MMActivity.instance, "特权大礼包");
			}else if(MMActivity.mPaycode==MMActivity.LEASE_PAYCODE07){
				GameData.addgem(150);
				GameData.addmoney(5000);
				GameData.setItemIsOpen(7, 1);
				GameData.additem((short) 7, (short) 5);
				GameData.setItemIsOpen(2, 1);
				GameData.additem((short) 2, (short) 5);
				MobileAgent.onEvent(MMActivity.instance, "尊享豪华礼包");
			}
			// Saving runs after the whole paycode match, so whichever grant was applied is
			// persisted.
			GameData gmData = new GameData();
			gmData.saveGame();
			
		} else {
			result = "订购结果：" + SMSPurchase.getReason(code);
		}
		// Runs on success and failure alike, so the dialog shown during ordering is cleared either
		// way.
		context.dismissProgressDialog();
		System.out.println(result);
	}
}
