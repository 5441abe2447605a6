/*
 * Template for SAP calls through the interface platform: before asks the subclass for a request
 * object and stores it under body, and after unwraps the response's OUTPUT payload and hands it to
 * the subclass's handleData inside a transaction. Subclasses supply only buildReqData and
 * handleData.
 */
package com.selbelor.modules.extend.api.srmInterface.base;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.extend.api.sap.dto.GenericSapResp;
import com.selbelor.modules.extend.api.srmInterface.res.InterfaceResVO;

public abstract class SapInterfaceBaseService<K extends InterfaceResVO<GenericSapResp<V>>, V, R> extends InterfaceBaseService<InterfaceResVO<GenericSapResp>, GenericSapResp> {

    protected V convertSapResult(JSONObject result) {
        final GenericSapResp<V> sapResVO = this.convertInterfaceResult(result);
        return sapResVO.getOutPut();
    }

    /**
     * 构建请求数据
     *
     * @param param
     * @param custom
     * @return R
     * @Param [param, custom]
     */
    protected abstract R buildReqData(JSONObject param, Object custom);


    /**
     * 处理反参的方法
     *
     * @param param
     * @param custom
     * @param result
     * @return com.alibaba.fastjson.JSONObject
     * @Param [param, custom, result]
     */
    protected abstract JSONObject handleData(JSONObject param, Object custom, V result);

    @Override
    public JSONObject before(JSONObject param, Object custom) {
        R r = buildReqData(param, custom);
        // Overwrites any existing body entry in the outgoing request.
        param.put("body", r);
        return param;
    }

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public JSONObject after(JSONObject param, JSONObject param2, Object custom) {
        // The first argument is what gets parsed as the response; an unsuccessful one throws
        // before handleData runs, which triggers the rollback.
        return handleData(param, custom, convertSapResult(param));
    }
}
