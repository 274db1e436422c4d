// Stand-in for the navigation engine's command request: a command name, its parameters, and where
// the engine sends the answer (handler, message code, request argument).
package com.baidu.navisdk.logic;

import android.os.Bundle;
import android.os.Handler;

public class CommandRequest {
    public final String command;
    public final int type;
    public final Handler handler;
    public final int what;
    public final int arg;
    public final Bundle params = new Bundle();
    /** A parameter object that travels with the command as it is. */
    public Object data;

    public CommandRequest(String command, int type, Handler handler, int what, int arg) {
        this.command = command;
        this.type = type;
        this.handler = handler;
        this.what = what;
        this.arg = arg;
    }
}
