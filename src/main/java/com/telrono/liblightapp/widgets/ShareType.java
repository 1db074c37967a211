package com.telrono.liblightapp.widgets;

/**
 * The share platforms, in the order of the share picker's buttons.
 */
public enum ShareType {
	TYPE_SINA, TYPE_WECHAT, TYPE_QZONE, TYPE_QQWEIBO
}
