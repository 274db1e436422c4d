package com.baidu.navisdk.ui.util;

/** ResourceUtils under the name its callers use here. */
public class ResUtils extends ResourceUtils {
}
