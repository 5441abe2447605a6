/*
 * Resolves a business document id to its JSON data. It tries the purchase inspection head first
 * and falls back to the sale inspection head. Either way, it adds a purchaseName taken from the
 * enterprise record of an account read from that data. The bean is published under the name given
 * in @RpcService.
 */
package com.selbelor.modules.siteInspection.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;

import javax.annotation.Resource;

import java.util.Objects;

/**
 * @desc 业务单据id转相应的业务单据数据，dubbo服务接口
 *
 **/
@RpcService("inspectionBusDataServiceImpl")
public class InspectionBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseInspectionHeadService inspectionHeadService;
    @Resource
    private SaleInspectionHeadService saleInspectionHeadService;

    public JSONObject getBusinessDataById(String id) {
        JSONObject byId = inspectionHeadService.getDataById(id);
        if (!Objects.isNull(byId)) {
            // A purchase head is matched against the enterprise by its toElsAccount field. If no
            // enterprise is found, purchaseName is left unset and the data is still returned.
            ElsEnterpriseInfoDTO enterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(byId.getString("toElsAccount"));
            if (!Objects.isNull(enterpriseInfoDTO)) {
                byId.put("purchaseName", enterpriseInfoDTO.getName());
            }

            return byId;
        }

        // Reached only when no purchase head matched the id. The sale head's own elsAccount drives
        // the enterprise lookup.
        JSONObject data = saleInspectionHeadService.getBusById(id);
        if (!Objects.isNull(data)) {
            ElsEnterpriseInfoDTO enterpriseInfoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(data.getString("elsAccount"));
            if (!Objects.isNull(enterpriseInfoDTO)) {
                data.put("purchaseName", enterpriseInfoDTO.getName());
            }
        }

        // A null from the sale lookup passes straight through, so callers get null when neither
        // side knows the id.
        return data;

    }
}
