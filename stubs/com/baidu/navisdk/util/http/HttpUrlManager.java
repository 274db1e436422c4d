// Stand-in for the navigation SDK's server address table, under the name its callers use here
// (see HttpClient).
package com.baidu.navisdk.util.http;

public class HttpUrlManager extends HttpClient {
    private HttpUrlManager() {
    }
}
