/*
 * Three states a reading is given by the thermometer controller's nextStatus.
 */
package com.melnovio.cherosdk.temp.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public enum ChTempStatus implements ChNoProguard {
    OUT_BODY_STATUS,
    OXTER_CLOSE_STATUS,
    OXTER_OPEN_STATUS
}
