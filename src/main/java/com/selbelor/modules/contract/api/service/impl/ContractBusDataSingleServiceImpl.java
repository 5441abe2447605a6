/*
 * Resolves message business data by id. It looks in sale contract heads first and falls back to
 * the purchase contract head service.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("contractBusDataServiceImpl")
public class ContractBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;

    @Resource
    private SaleContractHeadService saleContractHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        //先从销售合同查找
        SaleContractHead byId = saleContractHeadService.getById(id);
        // A sale hit is turned into JSON with objectToJSON. Otherwise the purchase service's JSON
        // is returned as is. An id present in both tables therefore yields the sale data.
        if (byId != null) {
            return SysUtil.objectToJSON(byId);
        }

        //找不到再从采购合同查找
        return purchaseContractHeadService.getContractDataById(id);
    }
}
