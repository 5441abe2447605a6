/*
 * Service contract that extends MyBatis-Plus IService with many sendMsg overloads, each sending a
 * message tied to a business type and a record id. The overloads differ in how recipients are
 * given: a single user id, a list of user ids, a map from receive type to id lists, or a
 * sub-account. Optional extras are a subject, a link path, a map of named JSON parameters and the
 * sending LoginUser. Because the recipient parameter's type is often the only difference, passing
 * a bare null for it matches several overloads and does not compile without a cast.
 */
package com.selbelor.common.system.base.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.List;
import java.util.Map;

public interface BaseService<T> extends  IService<T> {

    /**
     * Recipients are given as a list of user ids; the second form also names the sending
     * LoginUser.
     */
    void sendMsg(String businessType, List<String> appUserId, Object id, String appTitle, String appText, String path);
    void sendMsg(String businessType, List<String> appUserId, Object id, String appTitle, String appText, String path, LoginUser sendUser);

    void sendMsg(String businessType, String appUserId, Object id, String appTitle, String appText, String path);
    void sendMsg(String businessType, String appUserId, Object id, String appTitle, String appText, String path, LoginUser sendUser);

    /**
     * Recipients are grouped by receive type, each key mapping to its own list of user ids;
     * subject and content take the place of appTitle and appText.
     */
    void sendMsg(String businessType, Map<String, List<String>> receiveTypes, Object id, String subject, String content, String path);
    void sendMsg(String businessType, Map<String, List<String>> receiveTypes, Object id, String subject, String content, String path, LoginUser sendUser);

    /**
     * These forms put a subject before the recipient, in addition to appTitle and appText.
     */
    void sendMsg(String businessType, String subject, String appUserId, Object id, String appTitle, String appText, String path);
    void sendMsg(String businessType, String subject, String appUserId, Object id, String appTitle, String appText, String path, LoginUser sendUser);

    void sendMsg(String businessType, String subject, List<String> appUserId, Object id, String appTitle, String appText, String path);

    /**
     * Shorter forms that take no path argument.
     */
    void sendMsg(String businessType, Map<String, List<String>> receiveTypes, Object id, String subject, String content);
    void sendMsg(String businessType, String subject, String appUserId, Object id, String appTitle, String appText);
    void sendMsg(String businessType, String subject, List<String> appUserId, Object id, String appTitle, String appText);
    void sendMsg(String businessType, String appUserId, Object id, String appTitle, String appText);

    /**
     * Forms that also pass a map of named JSONObject parameters alongside the title and text.
     */
    void sendMsg(String businessType, List<String> appUserId, Object id, Map<String, JSONObject> params, String appTitle, String appText);
    void sendMsg(String businessType, List<String> appUserId, Object id, Map<String, JSONObject> params, String appTitle, String appText, LoginUser sendUser);
    void sendMsg(String businessType, String appUserId, Object id, Map<String, JSONObject> params, String appTitle, String appText);
    void sendMsg(String businessType, String appUserId, Object id, Map<String, JSONObject> params, String appTitle, String appText, LoginUser sendUser);
    void sendMsg(String businessType, Map<String, List<String>> receiveTypes, Object id, Map<String, JSONObject> params, String subject, String content);
    void sendMsg(String businessType, Map<String, List<String>> receiveTypes, Object id, Map<String, JSONObject> params, String subject, String content, LoginUser sendUser);
    void sendMsg(String businessType, String subject, String appUserId, Object id, Map<String, JSONObject> params, String appTitle, String appText);
    void sendMsg(String businessType, String subject, List<String> appUserId, Object id, Map<String, JSONObject> params, String appTitle, String appText);
    void sendMsg(String businessType, String subject, List<String> appUserId, Object id, Map<String, JSONObject> params, String appTitle, String appText, LoginUser sendUser);

    /**
     * Addresses one ElsSubAccount object instead of user ids.
     */
    void sendMsg(String businessType, ElsSubAccount elsSubAccount, String subject, Object id, String content, String path);

    /**
     * Has the same parameter list as a receive-type sendMsg overload, so only its name sets it
     * apart.
     */
    void sendMsgToSubAccount(String businessType, Map<String, List<String>> receiveTypes, Object id, String subject, String content, String path);
}
