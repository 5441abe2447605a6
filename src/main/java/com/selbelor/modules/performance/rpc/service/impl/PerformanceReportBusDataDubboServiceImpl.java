/*
 * Supplies a performance report's business data to the message module under the RPC name
 * performanceReportBusDataServiceImpl. It loads the report's JSON by id. When the report is found,
 * it looks up the enterprise whose account is in the toElsAccount field and adds that enterprise's
 * name to the same object as purchaseName.
 */
package com.selbelor.modules.performance.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;

import javax.annotation.Resource;

import java.util.Objects;

@RpcService(value = "performanceReportBusDataServiceImpl")
public class PerformanceReportBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        JSONObject byId = purchasePerformanceReportHeadService.getBusDataById(id);
        if(!Objects.isNull(byId)){
            ElsEnterpriseInfoDTO enterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(byId.getString("toElsAccount"));
            // If the enterprise lookup returns null, the JSON is returned without purchaseName
            // instead of failing.
            if(!Objects.isNull(enterpriseInfoDTO)){
                byId.put("purchaseName",enterpriseInfoDTO.getName());
            }
        }
        // This is null when no report matches the id, because the enrichment step is skipped.
        return byId;
    }


}
