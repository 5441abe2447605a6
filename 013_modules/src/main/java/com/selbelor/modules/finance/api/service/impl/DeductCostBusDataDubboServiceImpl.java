/*
 * Supplies the business data an IM message shows for a deduct-cost adjustment, looked up by head
 * id. The sale-side record is tried first, and the purchase-side record only when the sale side
 * returns null. Whichever record is found gets a purchaseName from the enterprise info for one of
 * its account fields. Null is returned when neither side has the id.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;

import javax.annotation.Resource;

import java.util.Objects;

/**
 * @description: 扣项调整单-IM消息-业务数据Rpc服务
 */
@RpcService("deductCostBusDataServiceImpl")
public class DeductCostBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseDeductCostService purchaseDeductCostService;

    @Resource
    private SaleDeductCostService saleDeductCostService;

    @Override
    public JSONObject getBusinessDataById(String headId) {
        JSONObject object = saleDeductCostService.getDataById(headId);
        if(!Objects.isNull(object)){
            // Sale records resolve the enterprise through toElsAccount; a missing enterprise
            // leaves purchaseName unset but still returns the record.
            ElsEnterpriseInfoDTO tenant = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(object.getString("toElsAccount"));
            if(!Objects.isNull(tenant)){
                object.put("purchaseName",tenant.getName());
            }
            return object;
        }else{
            // The purchase-side fallback resolves its enterprise through elsAccount instead, and
            // passes a null lookup result straight back to the caller.
            JSONObject tempObject = purchaseDeductCostService.getDataById(headId);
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
