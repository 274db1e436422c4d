package com.baidu.navisdk.framework;

/** The SDK's context holder under the name its callers use here (see ContextProvider). */
public class FrameworkContext extends ContextProvider {
    private FrameworkContext() {
    }
}
