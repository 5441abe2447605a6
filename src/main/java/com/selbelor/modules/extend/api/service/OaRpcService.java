/*
 * Declares the calls made to the OA system: getting a token, sending a to-do item, and sending a
 * named file to receivers with an explicitly supplied token.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface OaRpcService {

    /**
     * oa获取token
     */
    public String getToken();

    /**
     * todo接口方法
     */
    public String sendToDo(List<String> receivers, String title, JSONObject param,String formCode,String type,String realeseType,Long[] uids);

    /**
     * 发送文件到OA
     * @param fileName 文件名
     * @param receivers 接收人
     */
    public JSONObject sendFileToOa(String fileName,List<String> receivers,String token);

}
