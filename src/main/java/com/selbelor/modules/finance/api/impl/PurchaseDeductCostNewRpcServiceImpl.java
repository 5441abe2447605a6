/*
 * Applies an OA approval callback to a purchase deduction order and its linked sale deduction
 * rows. The record is found by the body's documentNumber and oaId, pushed to SAP when the flag is
 * "S", and then both sides receive the same finished or rejected audit status.
 */
package com.selbelor.modules.finance.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.order.api.service.PurchaseDeductCostNewRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseDeductCostNewRpcServiceImpl implements PurchaseDeductCostNewRpcService {

    @Resource
    private PurchaseDeductCostService purchaseDeductCostService;

    @Resource
    private SaleDeductCostService saleDeductCostService;

    /**
     * OA扣款单回调
     *
     * @param dataBody
     * @param erpFlag
     */
    @Override
    public void handleDeductCost(JSONObject dataBody , String erpFlag) {
        PurchaseDeductCost purchaseDeductCost = purchaseDeductCostService.getOne(new LambdaQueryWrapper<PurchaseDeductCost>()
                .eq(PurchaseDeductCost :: getDeductNumber , (String) dataBody.get("documentNumber"))
                .eq(PurchaseDeductCost :: getFbk13 , (String) dataBody.get("oaId")));
        // An unmatched callback throws, so the caller sees the failure instead of a silent no-op.
        if(null == purchaseDeductCost){
            throw new RuntimeException("SRM中不存在该扣款单");
        }

        // A record already at audit status "2" returns early, so a repeated callback neither
        // pushes to SAP again nor rewrites statuses.
        if (purchaseDeductCost.getAuditStatus().equals("2")) {
            return;
        }

        // The SAP push runs before any status write; if it throws, both records keep their old
        // status.
        if(erpFlag.equals("S")){
            //推送SAP
            purchaseDeductCostService.deductCostCreatedPushSAP("I",purchaseDeductCost);
        }

        // The sale entity carries only the audit status, which is the value written to the linked
        // rows below.
        SaleDeductCost saleDeductCost = new SaleDeductCost();
        if(erpFlag.equals("S")){
            purchaseDeductCost.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            saleDeductCost.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        }else{
            purchaseDeductCost.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
            saleDeductCost.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        }
        // The whole loaded entity, with its new status, is written back under the same two keys
        // used for the lookup.
        purchaseDeductCostService.update(purchaseDeductCost , new LambdaQueryWrapper<PurchaseDeductCost>()
                .eq(PurchaseDeductCost :: getDeductNumber , (String) dataBody.get("documentNumber"))
                .eq(PurchaseDeductCost :: getFbk13 , (String) dataBody.get("oaId")));
        // Sale rows are linked through a relation id equal to the purchase deduction's id.
        saleDeductCostService.update(saleDeductCost , new LambdaUpdateWrapper<SaleDeductCost>()
                .eq(SaleDeductCost :: getRelationId , purchaseDeductCost.getId()));

    }
}
