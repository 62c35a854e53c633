package com.melnovio.cherosdk;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * User information handed to a monitoring session when it starts; ChSdkManager starts sessions
 * without one (null).
 */
public class ChMonitorUserInfo implements ChNoProguard {
}
