/*
 * Builds the business data for an add-cost document by id. It tries the sale-side record first and
 * falls back to the purchase-side request data, then adds the enterprise name under
 * "purchaseName". The account used for that lookup depends on which side matched.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.SaleAddCostService;

import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("addCostBusDataServiceImpl")
public class AddCostBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseAddCostService purchaseAddCostService;

    @Resource
    private SaleAddCostService saleAddCostService;
    
    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    /**
     * 根据业务主键id获取业务单据相关信息
     *
     * @param id 业务主键id
     */
    @Override
    public JSONObject getBusinessDataById(String id) {
        //卖家
        JSONObject data = saleAddCostService.getDataById(id);
        // A non-null sale record wins outright, so the purchase side is never queried; an id
        // present on both sides returns the sale data.
        if (!Objects.isNull(data)) {
            // On the sale record the enterprise is resolved from the "toElsAccount" field.
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO= elsEnterpriseInfoRpcService.getByElsAccount(data.getString("toElsAccount"));
            if (!Objects.isNull(elsEnterpriseInfoDTO)) {
                // If no enterprise is found, "purchaseName" is left unset and the record is still
                // returned.
                data.put("purchaseName", elsEnterpriseInfoDTO.getName());
            }
            return data;
        }
        //采购业务平台
        data = purchaseAddCostService.getRequestDataById(id);
        if (!Objects.isNull(data)) {
            // On the purchase record the enterprise is resolved from the "elsAccount" field
            // instead.
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO= elsEnterpriseInfoRpcService.getByElsAccount(data.getString("elsAccount"));
            if (!Objects.isNull(elsEnterpriseInfoDTO)) {
                data.put("purchaseName", elsEnterpriseInfoDTO.getName());
            }
        }
        // Null when neither side has a record for the id.
        return data;
    }
}
