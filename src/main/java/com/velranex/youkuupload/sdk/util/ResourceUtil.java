package com.velranex.youkuupload.sdk.util;

/**
 * Looks the app's resources up by name, as the YouTube screens do.
 */
public class ResourceUtil extends com.velranex.youtubeupload.sdk.util.ResourceUtil
{
}
