/*
 * Adapts the generic interface service to SAP calls. before() has the subclass build a request
 * object and stores it under "body" in the params. after() unwraps the SAP envelope and hands the
 * inner result to the subclass's handleData in a transaction that rolls back on any exception.
 */
package com.selbelor.modules.extend.interfaces.base;

import com.selbelor.modules.extend.api.srmInterface.base.InterfaceBaseService;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.extend.interfaces.vo.res.base.GenericInterfaceResVO;
import com.selbelor.modules.extend.interfaces.vo.res.base.GenericSapResVO;

/**
 * D is the inner SAP result type and R the request body type.
 */
public abstract class SapInterfaceBaseService<S extends GenericInterfaceResVO<GenericSapResVO<D>>, D, R> extends InterfaceBaseService<S, GenericSapResVO<D>> {

    protected D convertSapResult(JSONObject result) {
        GenericSapResVO<D> sapResVO = convertInterfaceResult(result);
        return sapResVO.getResult();
    }

    protected abstract R buildReqData(JSONObject param, Object custom);

    protected abstract JSONObject handleData(JSONObject param, Object custom, D data);

    @Override
    public JSONObject before(JSONObject param, Object custom) {
        R r = buildReqData(param, custom);
        // 放入请求body中
        param.put("body", r);
        // The caller's param object is changed in place and returned.
        return param;
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject after(JSONObject param, JSONObject reusltData, Object custom) {
        return handleData(param, custom, convertSapResult(reusltData));
    }

}
