// Stand-in for the navigation engine's search constants (JNI); its implementers use none of them.
package com.baidu.navisdk.jni.nativeif;

public interface JNISearchConst {
}
