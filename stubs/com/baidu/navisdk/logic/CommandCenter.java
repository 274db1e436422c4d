// Stand-in for the navigation engine's command center. The engine holds no POI data, so every
// command is answered at once with an empty result: a message with the request's code, arg1 0
// (no result), arg2 the request's argument and the request as obj.
package com.baidu.navisdk.logic;

public class CommandCenter {
    private static final CommandCenter INSTANCE = new CommandCenter();

    public static CommandCenter getInstance() {
        return INSTANCE;
    }

    public void sendRequest(CommandRequest request) {
        if (request.handler != null) {
            request.handler.obtainMessage(request.what, 0, request.arg, request).sendToTarget();
        }
    }
}
