/*
 * Declares the typed business entry point that receives an already converted request payload.
 */
package com.selbelor.modules.extend.srmInterface.base;

import com.alibaba.fastjson.JSONObject;

public interface ISrmInterface<E> {

    /**
    * 业务入口
    */
    JSONObject handleData(E type);
}
