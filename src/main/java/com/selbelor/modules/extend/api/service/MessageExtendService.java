/*
 * Declares two message sends that share the content, title, data, tip and type arguments; send
 * addresses a list of users, and sendRoles addresses a list of role codes.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface MessageExtendService {

    void send(String content, String title, List<String> toUserList, JSONObject data, String tip, String type);

    void sendRoles(String content, String title, List<String> roleCodes, JSONObject data, String tip, String type);
}
