/*
 * Supplies business data for a document id to the message business-data RPC, under the name
 * massProdBusDataServiceImpl. It tries the purchase-side head first and queries the sale-side head
 * only when that returns null. Either result is enriched with an enterprise name from the
 * enterprise RPC service before it is returned.
 */
package com.selbelor.modules.massProduction.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;

import javax.annotation.Resource;

import java.util.Objects;

@RpcService("massProdBusDataServiceImpl")
public class MassProdBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseMassProdHeadService massProdHeadService;
    @Resource
    private SaleMassProdHeadService saleMassProdHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // When the purchase lookup finds the id, the method returns from this branch, so the sale
        // side is never queried.
        JSONObject byId = massProdHeadService.getBusById(id);
        if (!Objects.isNull(byId)) {
            // The enterprise service is resolved through SrmRpcUtil on each call rather than
            // injected.
            ElsEnterpriseInfoRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
            // On the purchase side the partner account is read from toElsAccount. The sale branch
            // below reads elsAccount, and both branches write the name under purchaseName.
            ElsEnterpriseInfoDTO enterpriseInfoDTO = rpcService.getByElsAccount(byId.getString("toElsAccount"));
            // If no enterprise matches, purchaseName is left out and the data is still returned.
            if (!Objects.isNull(enterpriseInfoDTO)) {
                byId.put("purchaseName", enterpriseInfoDTO.getName());
            }
            return byId;
        }

        JSONObject data = saleMassProdHeadService.getDataById(id);
        if (!Objects.isNull(data)) {
            ElsEnterpriseInfoRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
            ElsEnterpriseInfoDTO enterpriseInfoDTO = rpcService.getByElsAccount(data.getString("elsAccount"));
            if (!Objects.isNull(enterpriseInfoDTO)) {
                data.put("purchaseName", enterpriseInfoDTO.getName());
            }
        }
        // This is null when neither side knows the id.
        return data;
    }

}
