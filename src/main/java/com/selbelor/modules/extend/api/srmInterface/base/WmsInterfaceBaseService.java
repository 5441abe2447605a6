/*
 * Template for WMS calls through the interface platform, in the same shape as the SAP base: before
 * stores the subclass's request object under body, and after checks the response twice, first the
 * platform wrapper and then the WMS payload's own success flag, before passing the unwrapped
 * result to handleData in a transaction.
 */
package com.selbelor.modules.extend.api.srmInterface.base;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.extend.api.srmInterface.res.InterfaceResVO;
import com.selbelor.modules.extend.api.wms.dto.GenericWmsResp;

import org.springframework.util.Assert;

public abstract class WmsInterfaceBaseService<K extends InterfaceResVO<GenericWmsResp<V>>, V, R> extends InterfaceBaseService<InterfaceResVO<GenericWmsResp>, GenericWmsResp> {

    protected V convertWmsResult(JSONObject result) {
        final GenericWmsResp<V> interfaceResVO = this.convertInterfaceResult(result);
        // A platform-level success can still carry a WMS failure, which throws here with the WMS
        // message.
        Assert.isTrue(interfaceResVO.isSuccess(), String.format("调用Wms接口失败！失败原因：%s", interfaceResVO.getMessage()));
        return interfaceResVO.getResult();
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
     * @param v
     * @return com.alibaba.fastjson.JSONObject
     * @Param [param, custom, result]
     */
    protected abstract JSONObject handleData(JSONObject param, Object custom, V v);

    @Override
    public JSONObject before(JSONObject param, Object custom) {
        R r = buildReqData(param, custom);
        param.put("body", r);
        return param;
    }

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public JSONObject after(JSONObject param, JSONObject param2, Object custom) {
        // Parses the first argument as the response; param2 is not read.
        return handleData(param, custom, convertWmsResult(param));
    }
}
