/*
 * Sends a bare status code to a Handler as a pooled Message whose what field carries it.
 */
package com.velranex.youtubeupload.sdk.util;

import android.os.Handler;
import android.os.Message;

public class MessageUtil {
	
	public static void sendHandlerMessage(Handler handler, int status){
		Message message = Message.obtain();
		message.what = status;
		handler.sendMessage(message);
	}
}
