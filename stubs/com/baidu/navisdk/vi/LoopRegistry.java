// Stand-in for the navigation engine's native message pump, under the name its callers use here
// (see EngineMessageRegistry).
package com.baidu.navisdk.vi;

public class LoopRegistry extends EngineMessageRegistry {
}
