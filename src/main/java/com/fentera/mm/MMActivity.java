/*
 * Shows the in-game purchase screen. onCreate registers the app with the SMS billing SDK, starts
 * its initialization with an IAPListener, and wires seven purchase buttons and a close button to
 * onClick. Each purchase button stores its paycode in the static mPaycode and calls order, which
 * passes that paycode to smsOrder; IAPListener later reads the same static to decide what to
 * grant. The activation button is refused once GameData.isGameOpen is set, and the other six
 * buttons require it. One 30-second cooldown shared by all buttons limits how often orders go out,
 * and a single ProgressDialog is reused for every wait or notice message.
 */
package com.fentera.mm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fentera.growaway_mm2.GameData;
import com.fentera.growaway_mm2.R;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MMActivity extends Activity implements View.OnClickListener {

	private final static String APPID = "YOUR_APP_ID";
	private final static String APPKEY = "YOUR_APP_KEY";

	public final static int ITEM0 = 1;

	/**
	 * IAPListener compares mPaycode against these constants to pick the reward. 01 unlocks the
	 * game, and 02 to 07 grant gems, money and items.
	 */
	public final static String LEASE_PAYCODE01 = "30000281723401";
	public final static String LEASE_PAYCODE02 = "30000281723402";
	public final static String LEASE_PAYCODE03 = "30000281723403";
	public final static String LEASE_PAYCODE04 = "30000281723404";
	public final static String LEASE_PAYCODE05 = "30000281723405";
	public final static String LEASE_PAYCODE06 = "30000281723406";
	public final static String LEASE_PAYCODE07 = "30000281723407";

	private final static String PAYCODE01 = "Paycode01";
	private final static String PAYCODE02 = "Paycode02";
	private final static String PAYCODE03 = "Paycode03";
	private final static String PAYCODE04 = "Paycode04";

	private final static String PAYCODE05 = "Paycode05";
	private final static String PAYCODE06 = "Paycode06";
	private final static String PAYCODE07 = "Paycode07";

	private final static String PRODUCTNUM = "ProductNUM";

	private Button billButton1;
	private Button billButton2;
	private Button billButton3;
	private Button billButton4;
	private Button billButton5;
	private Button billButton6;
	private Button billButton7;
	private Button backButton;

	private EditText mPaycodeView;

	/**
	 * Set in onCreate so that IAPListener can pass an activity to its analytics events. It holds
	 * the most recently created instance.
	 */
	public static MMActivity instance;

	private Context context;
	private IAPListener mListener;
	String messageString1="已激活正版,无需重复购买!";
	String messageString2="请先激活游戏后再进行购买!";
	
	/**
	 * These fields are static, so the cooldown outlives a recreated activity. checktime starts at
	 * 0, so on the first press the difference is the whole epoch time in milliseconds, which
	 * always passes the 30000 ms test.
	 */
	public static long presstime=0;
	public static long checktime=0;
	private ProgressDialog mProgressDialog;
	/**
	 * Written just before each order and read in IAPListener.onBillingFinish. It must stay
	 * unchanged between an order and its callback for the right goods to be granted.
	 */
	public static  String mPaycode = "";
	public SMSPurchase purchase;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		setContentView(R.layout.pay_layout);
		setTitle(getResources().getString(R.string.app_name));
		
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		context = this;
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);

		purchase = SMSPurchase.getInstance();
		// 设置计费参数,参数定义:appId, appKey
		try {
			// Exceptions from setAppInfo and smsInit are only printed, so the screen still opens
			// and its buttons still work even if setup failed.
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		// 初始化
		try {
			purchase.smsInit(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Shows the wait dialog right after initialization is started.
		showProgressDialog();
		billButton1 = (Button) findViewById(R.id.open);
		billButton2 = (Button) findViewById(R.id.pay1);
		billButton3 = (Button) findViewById(R.id.pay2);
		billButton4 = (Button) findViewById(R.id.pay3);
		billButton5 = (Button) findViewById(R.id.pay4);
		billButton6 = (Button) findViewById(R.id.pay5);
		billButton7 = (Button) findViewById(R.id.pay6);
		backButton = (Button) findViewById(R.id.close);

		billButton1.setOnClickListener(this);
		billButton2.setOnClickListener(this);
		billButton3.setOnClickListener(this);
		billButton4.setOnClickListener(this);
		billButton5.setOnClickListener(this);
		billButton6.setOnClickListener(this);
		billButton7.setOnClickListener(this);
		backButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.open:
			// Activation is offered only while the game is still locked; otherwise the
			// already-activated notice appears in the shared dialog.
			if(! GameData.isGameOpen){
				presstime = System.currentTimeMillis();
				long ims = presstime - checktime;
				// Example: a press 12,500 ms after the last order gives ims 12500, which is below
				// 30000. No order is sent, and showProgressDialog1 reports 30 - 12 = 18 seconds
				// left.
				if(ims >= 30000){	
					mPaycode=LEASE_PAYCODE01;
					order(MMActivity.this, mListener );
					// checktime moves only when an order is actually sent, so refused presses do
					// not extend the wait.
					checktime =presstime;
				}else{
					showProgressDialog1();
				}
			}else{
				showProgressDialog(messageString1);
			}			
			break;
		case R.id.pay1:
			// The six purchase cases differ only in their paycode. Each requires the game to be
			// activated and uses the same cooldown as activation.
			if( GameData.isGameOpen ){
				presstime = System.currentTimeMillis();
				long ims = presstime - checktime;
				if(ims >= 30000){	
					mPaycode=LEASE_PAYCODE02;
					order(MMActivity.this, mListener );
					checktime =presstime;
				}else{
					showProgressDialog1();
				}
			}else{
				showProgressDialog(messageString2);
			}			
			break;
		case R.id.pay2:
			if( GameData.isGameOpen ){
				presstime = System.currentTimeMillis();
				long ims = presstime - checktime;
				if(ims >= 30000){	
					mPaycode=LEASE_PAYCODE03;
					order(MMActivity.this, mListener );
					checktime =presstime;
				}else{
					showProgressDialog1();
				}
			}else{
				showProgressDialog(messageString2);
			}
			break;
		case R.id.pay3:
			if( GameData.isGameOpen ){
				presstime = System.currentTimeMillis();
				long ims = presstime - checktime;
				if(ims >= 30000){	
					mPaycode=LEASE_PAYCODE04;
					order(MMActivity.this, mListener );
					checktime =presstime;
				}else{
					showProgressDialog1();
				}
			}else{
				showProgressDialog(messageString2);
			}
			break;
		case R.id.pay4:
			if( GameData.isGameOpen ){
				presstime = System.currentTimeMillis();
				long ims = presstime - checktime;
				if(ims >= 30000){	
					mPaycode=LEASE_PAYCODE05;
					order(MMActivity.this, mListener );
					checktime =presstime;
				}else{
					showProgressDialog1();
				}
			}else{
				showProgressDialog(messageString2);
			}
			break;
		case R.id.pay5:
			if( GameData.isGameOpen ){
				presstime = System.currentTimeMillis();
				long ims = presstime - checktime;
				if(ims >= 30000){	
					mPaycode=LEASE_PAYCODE06;
					order(MMActivity.this, mListener );
					checktime =presstime;
				}else{
					showProgressDialog1();
				}
			}else{
				showProgressDialog(messageString2);
			}
			break;
		case R.id.pay6:
			if( GameData.isGameOpen ){
				presstime = System.currentTimeMillis();
				long ims = presstime - checktime;
				if(ims >= 30000){	
					mPaycode=LEASE_PAYCODE07;
					order(MMActivity.this, mListener );
					checktime =presstime;
				}else{
					showProgressDialog1();
				}
			}else{
				showProgressDialog(messageString2);
			}
			break;	
		case R.id.close:
			finish();
			break;
		}
	}
	/**
	 * The paycode always comes from the static mPaycode, so callers must set it first. A thrown
	 * exception is only printed, and onClick still records checktime, so the cooldown starts
	 * anyway.
	 */
	public void order(Context context, OnSMSPurchaseListener listener) {
		try {
			purchase.smsOrder(context, mPaycode, listener);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	
	/**
	 * If the dialog exists, its current message is kept. After a notice or cooldown message, it
	 * reappears with whatever text was last set rather than the wait text.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Replaces the text of the shared dialog, whether it was just created or is already showing.
	 */
	private void showProgressDialog(String message) {

		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage(message);
		} else {
			mProgressDialog.setMessage(message);
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
	/**
	 * The remaining seconds use integer division. A gap of 29,900 ms gives 30 - 29 = 1, so the
	 * count never shows 0 inside the window.
	 */
	private void showProgressDialog1() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请勿在30秒内重复下订单," +
					"剩余 "+(30-(presstime-checktime)/1000)+" 秒.");
		}else{
		mProgressDialog.setMessage("请勿在30秒内重复下订单,剩余 " +
				""+(30-(presstime-checktime)/1000)+" 秒.");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Uses the context field set in onCreate, so it cannot run before onCreate. A null msg becomes
	 * "Undefined error", and the OK button only dismisses the alert.
	 */
	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		Drawable drawable = context.getResources().getDrawable(
				R.drawable.icon);
		builder.setIcon(drawable);

		if (msg == null) {
			msg = "Undefined error";
		}
		builder.setMessage(msg);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

}
