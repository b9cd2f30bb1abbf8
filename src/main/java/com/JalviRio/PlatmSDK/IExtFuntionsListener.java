/*
 * Declares the callback to which PlatmEnvirent.SetPlatm forwards its function id, sub-function and
 * seven strings.
 */
package com.JalviRio.PlatmSDK;

import android.content.Context;

public interface IExtFuntionsListener
{
	public int ExtFunction(Context ctx,int platm,int FunFun,String args1,String args2,String args3,String args4,String args5,String args6,String args7);
}
