/*
 * Splits a URL string at '?' into the part before it and a query string. The query is turned into
 * a key/value map by splitting on '&' and '=', with no decoding. Example: a/b?x=1&y&z=2=3 gives
 * {x=1, y=, z=2}.
 */
package com.ixsafen.dznews.mvp.tools;

import android.text.TextUtils;

import java.util.HashMap;

public class UrlAnalysisUtil {
    /*******
     * 获取链接的目录部分
     * @param url
     * @return
     */
    public static String getBaseUrl(String url){
        String baseUrl=null;
        if(!TextUtils.isEmpty(url)){
            // An empty or null url returns null; a url without '?' is returned whole.
            String[] arrayUrl=url.split("[?]");
            if(arrayUrl.length>0) baseUrl=arrayUrl[0];
        }
        return baseUrl;
    }


    /*******
     * 获取后台参数
     * @param url
     * @return
     */
    private static String getParams(String url){
        String params=null;
        if(!TextUtils.isEmpty(url)){
            String[] arrayUrl=url.split("[?]");
            // Only the text between the first and second '?' is taken. A url ending in '?' gives
            // no params, because split drops the trailing empty string.
            if(arrayUrl.length>1&&arrayUrl[0]!=null) params=arrayUrl[1];
        }
        return params;
    }

    /**
     * 把后台参数分离出来到map中
     * @param url
     * @return
     */
    public static HashMap<String,String> getParamsMap(String url){
        HashMap<String,String> paramsMap=new HashMap<String,String>();
        String params=getParams(url);
        if(!TextUtils.isEmpty(params)){
            String[] arrayParams=params.split("[&]");
            if(arrayParams.length>0){
                for(String param:arrayParams){
                    String[] singleParam=param.split("[=]");
                    if(singleParam.length>1) {
                        // A later duplicate key overwrites the earlier one. Text after a second
                        // '=' is dropped, and a bare key such as y maps to an empty value.
                        paramsMap.put(singleParam[0], singleParam[1]);
                    } else if(singleParam.length>0&&!TextUtils.isEmpty(singleParam[0])){
                        paramsMap.put(singleParam[0],"");
                    }
                }
            }
        }
        return paramsMap;
    }
}
