/*
 * Contract for handling inbound data already parsed to type E and returning a JSON reply.
 */
package com.selbelor.modules.extend.api.srmInterface.base;

import com.alibaba.fastjson.JSONObject;

public interface SrmInterfaceBase<E> {

    /**
     * 处理客户所发送的数据
     *
     * @param data
     * @return com.alibaba.fastjson.JSONObject
     */
    JSONObject handleData(E data);
}
