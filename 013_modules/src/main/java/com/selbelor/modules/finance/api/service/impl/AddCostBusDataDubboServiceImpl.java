/*
 * Supplies the business data an IM message shows for an add-cost adjustment, looked up by head id.
 * The sale-side record is tried first, and the purchase-side record only when the sale side
 * returns null. Whichever record is found gets a purchaseName taken from the enterprise info for
 * one of its account fields. Null is returned when neither side has the id.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.SaleAddCostService;

import javax.annotation.Resource;

import java.util.Objects;

/**
 * @description: 增项调整单-IM消息-业务数据Rpc服务
 */
@RpcService("addCostBusDataServiceImpl")
public class AddCostBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseAddCostService purchaseAddCostService;

    @Resource
    private SaleAddCostService saleAddCostService;

    @Override
    public JSONObject getBusinessDataById(String headId) {
        JSONObject object = saleAddCostService.getDataById(headId);
        if(!Objects.isNull(object)){
            // On the sale side the enterprise is found by toElsAccount; if no enterprise matches,
            // the record is still returned, just without purchaseName.
            ElsEnterpriseInfoDTO tenant = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(object.getString("toElsAccount"));
            if(!Objects.isNull(tenant)){
                object.put("purchaseName",tenant.getName());
            }
            return object;
        }else{
            // The purchase side is read with getRequestDataById, and its enterprise is then looked
            // up by elsAccount rather than toElsAccount.
            JSONObject tempObject = purchaseAddCostService.getRequestDataById(headId);
            if(!Objects.isNull(tempObject)){
                ElsEnterpriseInfoDTO tenant = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(tempObject.getString("elsAccount"));
                if(!Objects.isNull(tenant)){
                    tempObject.put("purchaseName",tenant.getName());
                }
            }
            return tempObject;
        }
    }
}
