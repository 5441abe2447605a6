/*
 * Creates a DingTalk group chat with the given name, owner and member userids, using the caller's
 * accesToken. Unlike the lookup helpers, it returns the raw response body without parsing it, and
 * it turns an ApiException into an ELSBootException instead of returning a default value.
 */
package com.selbelor.modules.dingtalk.utils;

import com.dingtalk.api.DefaultDingTalkClient;
import com.dingtalk.api.DingTalkClient;
import com.dingtalk.api.request.OapiChatCreateRequest;
import com.dingtalk.api.response.OapiChatCreateResponse;
import com.selbelor.common.exception.ELSBootException;
import com.taobao.api.ApiException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DingTalkChatUtil {
    private static final Logger log = LoggerFactory.getLogger(DingTalkChatUtil.class);
    public static String createDingTalkChat(String name, String owner, List<String> userIdList, String accesToken) {
        DingTalkClient client = new DefaultDingTalkClient("https://oapi.dingtalk.com/chat/create");
        OapiChatCreateRequest req = new OapiChatCreateRequest();
        req.setName(name);
        //群主的userid，填写后群主确定为该员工，否则群主为第一个成员。
        //注意：若想把群主设置成高管，需与默认群主（第一个成员）在同一个部门。
        req.setOwner(owner);
        req.setUseridlist(userIdList);
        //1：最新100条消息；2：全部历史消息
        req.setShowHistoryType(1L);
        try {
        	OapiChatCreateResponse rsp = client.execute(req,accesToken);
        	log.info(rsp.getBody());
            // The body is returned even when it reports an error, so callers must check its
            // errcode or errmsg themselves. Only an ApiException from execute makes this method
            // fail.
            return rsp.getBody();
        } catch (ApiException e) {
            log.error(":::{}",e.getMessage());
            // The original message is kept so the caller sees why the chat could not be created.
            throw new ELSBootException(e.getMessage());
        }
    }
}
