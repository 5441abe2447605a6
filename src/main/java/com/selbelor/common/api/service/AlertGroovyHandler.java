package com.selbelor.common.api.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 预警通知对象脚本：预警配置中的 Groovy 脚本实现本接口，按预警数据算出接收人（子账号ID）
 */
public interface AlertGroovyHandler {

    /**
     * 由预警数据得出接收人
     *
     * @param data 预警数据
     * @return 接收人的子账号ID
     */
    List<String> transform(JSONObject data);
}
