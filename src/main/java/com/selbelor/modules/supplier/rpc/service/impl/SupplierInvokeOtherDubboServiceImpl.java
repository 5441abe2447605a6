package com.selbelor.modules.supplier.rpc.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.other.api.service.OtherRpcService;
import com.selbelor.modules.sample.api.dto.PurchaseSampleCheckHeadDTO;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOtherRpcService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Calls of the supplier module to the "other" services: the Panshi interface platform.
 */
@Service
public class SupplierInvokeOtherDubboServiceImpl implements SupplierInvokeOtherRpcService {

    /**
     * No sample check service is part of this program, so no sample check is found.
     */
    @Override
    public List<PurchaseSampleCheckHeadDTO> queryPurchaseSampleCheckInfo(String oneToManymodeTempCode) {
        return Collections.emptyList();
    }

    @Override
    public JSONObject callPanshi(String url, JSONObject param) {
        // The remote service takes com.alibaba.fastjson objects, while this interface uses
        // fastjson2. The parameter is therefore converted by a JSON string round trip, and a null
        // parameter is passed on as null.
        com.alibaba.fastjson.JSONObject body = param == null ? null : com.alibaba.fastjson.JSON.parseObject(param.toJSONString());
        com.alibaba.fastjson.JSONObject result = SrmRpcUtil.getExecuteServiceImpl(OtherRpcService.class).callPanshi(url, body);
        // The result is converted back the same way, and a null result stays null.
        return result == null ? null : JSONObject.parseObject(result.toJSONString());
    }
}
