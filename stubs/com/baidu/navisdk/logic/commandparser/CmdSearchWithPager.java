// Stand-in for the navigation engine's paged search command: the pager travels with the request.
package com.baidu.navisdk.logic.commandparser;

import com.baidu.navisdk.logic.CommandRequest;
import com.baidu.navisdk.model.datastruct.SearchPager;

public class CmdSearchWithPager {

    public static void packParams(CommandRequest request, SearchPager pager) {
        request.data = pager;
    }
}
