/*
 * Rejects a null JSON request in invoke, converts the request to the concrete type E that the
 * subclass binds, and hands the result to handleData.
 */
package com.selbelor.modules.extend.srmInterface.base;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import org.springframework.util.Assert;

public abstract class SrmInterfaceBaseService<E> extends TypeReference<E> implements ISrmInterface<E>, SimpleOpenApiRpcService {

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public JSONObject invoke(JSONObject request) {
        Assert.isTrue(request != null, "请求参数为空，接口调用失败！");
        // Passing this as the TypeReference lets fastjson target the concrete E that a subclass
        // binds.
        return handleData(JSONObject.parseObject(request.toJSONString(), this));
    }

}
