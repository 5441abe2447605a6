/*
 * Resolves message business data for a contract promise by id. It looks in purchase promises
 * first, then in sale promises, and returns an empty JSONObject when neither table has the id.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractPromiseBusDataServiceImpl")
public class ContractPromiseBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseContractPromiseService purchaseContractPromiseService;

    @Resource
    private SaleContractPromiseService saleContractPromiseService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        //先去采购合同承诺表查找
        PurchaseContractPromise byId = purchaseContractPromiseService.getById(id);
        // The purchase table is checked first, so an id found in both tables yields the purchase
        // promise.
        if (byId != null) {
            return SysUtil.objectToJSON(byId);
        }

        //找不到再从销售合同承诺表查找
        SaleContractPromise saleContractPromise = saleContractPromiseService.getById(id);
        if (saleContractPromise != null) {
            return SysUtil.objectToJSON(saleContractPromise);
        }

        // A miss in both tables gives an empty object instead of null. Callers reading fields from
        // it get no value rather than a NullPointerException on the object itself.
        return new JSONObject();
    }
}
