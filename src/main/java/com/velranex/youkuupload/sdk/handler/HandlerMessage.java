/*
 * Codes placed in Message.what to report whether the access-token refresh failed or succeeded.
 */
package com.velranex.youkuupload.sdk.handler;

public class HandlerMessage
{
	public static final int YOUKU_ACCESS_TOKEN_REFRESH_FAILED = 1000;
	public static final int YOUKU_ACCESS_TOKEN_REFRESH_SUCCESS = 1001;
}
