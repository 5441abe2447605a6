/*
 * Contract for turning a list of JSON rows into a resulting list of rows.
 */
package com.selbelor.modules.dataSource.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface IGroovyHandler {

    /**
     * 数据转换
     *
     * @param rows
     * @return
     */
    List<JSONObject> transform(List<JSONObject> rows);
}
