package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description: 同步用户信息
 */

public interface SyncAccountService {

    /**
     * 同步用户信息
     */
    void sync(JSONObject jsonObject);
}
