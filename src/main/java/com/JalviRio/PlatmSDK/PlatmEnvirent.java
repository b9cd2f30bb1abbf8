/*
 * Keeps three process-wide listener slots in static fields: a lifecycle SDK, a splash SDK and an
 * extension-function listener. Each slot is filled by its Set method and read back by its getter.
 * SetPlatm forwards a function id, a sub-function and seven string arguments to the extension
 * listener when one is set, then returns 0. The private per-platform handlers ignore their
 * arguments and report 1 through mcengine.ReturnResult. BAIDUCLOUD is the exception: its
 * sub-function 5 also copies two arguments into Utils fields.
 */
package com.JalviRio.PlatmSDK;

import android.content.Context;

import com.JalviRio.MCEngine.mcengine;
import com.JalviRio.Util.Utils;

public class PlatmEnvirent {
	/**
	 * Each slot holds one value shared by the whole process. A later Set call replaces the earlier
	 * value, passing null clears it, and the getters return null until a Set call runs.
	 */
	private static BasePlatformSDK baseSDK=null;
	private static BasePlatformSplashSDK splashSDK=null;
	private static IExtFuntionsListener _extfuns=null;

	public static BasePlatformSDK getBasePlatfrom() {
		return baseSDK;
	}
	
	public static void SetBaseSplashPlatFormListener(BasePlatformSplashSDK _base) {
		splashSDK = _base;
	}
		
	public static void SetBasePlatFormListener(BasePlatformSDK _base) {
		baseSDK = _base;
	}
	
	public static void SetExtFunctionListener(IExtFuntionsListener ilistner) {
		_extfuns = ilistner;
	}
	
	/**
	 * FunID reaches the listener as its platm argument. With no listener registered nothing
	 * happens, and the return is 0 in both cases.
	 */
	public static int SetPlatm(final Context ctx,int FunID,int FunFun, 
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		// the listener's result is ignored
		if(_extfuns!=null)
			_extfuns.ExtFunction(ctx, FunID, FunFun,args1,args2,args3,args4,args5,args6, args7);
		return 0;
	}
	
	private static void TICKSERVICE(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void XUNFEI(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		
		
		mcengine.ReturnResult(1);
	}
	
	private static void BAIDUCLOUD(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		// Whichever case runs, the ReturnResult(1) after the switch also runs. Values without a
		// case, such as 4, report only through that final call.
		switch (FunFun) {
		case 1:
			mcengine.ReturnResult(1);
			break;
		case 2:
			mcengine.ReturnResult(1);
			break;
		case 3:
			mcengine.ReturnResult(1);
			break;
		case 5:
			// Sub-function 5 puts args1 and args2 into static Utils fields that other code can
			// read later.
			Utils.bu_id=args1;
			Utils.cust_phone=args2;
			mcengine.ReturnResult(1);
			break;
		default:
			break;
		}
	
			mcengine.ReturnResult(1);
	}
	
	private static void QIHOO(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void GFAN(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void ALIPAY(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void BAIDU(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void MOBILE(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void SDK91(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void Dangle(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	private static void EGame(final Context ctx,int FunFun,
			String args1,String args2,String args3,String args4,
			String args5,String args6,String args7)
	{
		mcengine.ReturnResult(1);
	}
	
	/**
	 * Writes the same slot as SetBasePlatFormListener.
	 */
	private static void SetBase(BasePlatformSDK base){
		baseSDK = base;
	}

	public static BasePlatformSplashSDK getBasePlatSplashfrom() {
		return splashSDK;
	}
}
