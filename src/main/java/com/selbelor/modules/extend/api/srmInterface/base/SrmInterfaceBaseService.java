/*
 * Entry point for inbound open-API calls: invoke rejects a null request, re-parses the JSON into
 * the subclass's generic type E, and passes it to handleData inside a transaction.
 */
package com.selbelor.modules.extend.api.srmInterface.base;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import org.springframework.util.Assert;

public abstract class SrmInterfaceBaseService<E> extends TypeReference<E> implements SrmInterfaceBase<E>, SimpleOpenApiRpcService {

    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject param) {
        //校验必填参数为空
        Assert.isTrue(param != null, "请求参数为空，接口调用失败！");

        // Round-trips through a string so fastjson can bind to E.
        final E parseObject = JSONObject.parseObject(param.toJSONString(), this);
        return this.handleData(parseObject);
    }

}
