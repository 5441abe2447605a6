package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * 账号信息公共服务
 */
public interface AccountInfoCommonService {

    /**
     * 查询某ELS账号下的子账号（消息接收人）
     *
     * @param elsAccount  ELS账号
     * @param subAccounts 子账号
     * @return 子账号信息
     */
    JSONArray selectBySubAccount(String elsAccount, List<String> subAccounts);
}
