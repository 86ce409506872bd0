/*
 * Sends a Message that carries only a what code, taken from the shared pool through obtain().
 */
package com.velranex.youkuupload.sdk.util;

import android.os.Handler;
import android.os.Message;

public class MessageUtil
{
	public static void sendHandlerMessage(Handler handler, int message)
	{
		Message msg = Message.obtain();
		msg.what = message;
		handler.sendMessage(msg);
	}
}
