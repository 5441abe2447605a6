/*
 * Applies an OA callback to every purchase payment application head whose fbk1 equals the body's
 * oaId, then mirrors the outcome on the linked sale payment heads. For each head, an "S" flag
 * first triggers the payment request and then writes a finished status to that head and to the
 * sale heads whose relation id is its id. Any other flag writes a rejected status instead.
 */
package com.selbelor.modules.finance.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.mapper.SalePaymentApplyHeadMapper;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.order.api.service.PurchasePaymentApplyNewRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchasePaymentApplyNewRpcServiceImpl implements PurchasePaymentApplyNewRpcService {



    @Resource
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    @Resource
    private SalePaymentApplyHeadMapper salePaymentApplyHeadMapper;

    /**
     * 付款申请回调
     *
     * @param dataBody
     * @param erpFlag
     */
    @Override
    public void handlePaymentApply(JSONObject dataBody , String erpFlag) {
        // Several heads may share one oaId, so each one is processed in turn.
        List<PurchasePaymentApplyHead> list = purchasePaymentApplyHeadService.getBaseMapper().selectList(new LambdaQueryWrapper<PurchasePaymentApplyHead>()
                .eq(PurchasePaymentApplyHead :: getFbk1 , (String) dataBody.get("oaId")));
        // With no matching head the method returns quietly, unlike the deduction callback, which
        // throws.
        if(!CollectionUtils.isEmpty(list)){
            for(PurchasePaymentApplyHead purchasePaymentApplyHead : list){

                if(null == purchasePaymentApplyHead){
                    throw new RuntimeException("SRM中不存在该付款申请");
                }

                // The payment request is made before this head's status write, so if it throws,
                // this head and all later ones keep their old status while earlier heads in the
                // loop are already updated.
                if(erpFlag.equals("S")){
                    //发起付款请求
                    purchasePaymentApplyHeadService.paymentRequest(purchasePaymentApplyHead);
                }

                // Fresh entities hold only the new audit status, so the fetched head's other
                // fields are not written back.
                PurchasePaymentApplyHead p2 = new PurchasePaymentApplyHead();
                SalePaymentApplyHead salePaymentApplyHead = new SalePaymentApplyHead();

                if(erpFlag.equals("S")){
                    p2.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                    salePaymentApplyHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                }else{
                    p2.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                    salePaymentApplyHead.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                }
                // Matching on both id and oaId limits the write to this one head.
                purchasePaymentApplyHeadService.update(p2 , new LambdaUpdateWrapper<PurchasePaymentApplyHead>()
                        .eq(PurchasePaymentApplyHead :: getId , purchasePaymentApplyHead.getId())
                        .eq(PurchasePaymentApplyHead :: getFbk1 , (String) dataBody.get("oaId")));

                // The mapper updates every sale head linked to this purchase head, which may be
                // none.
                salePaymentApplyHeadMapper.update(salePaymentApplyHead , new LambdaUpdateWrapper<SalePaymentApplyHead>()
                        .eq(SalePaymentApplyHead :: getRelationId , purchasePaymentApplyHead.getId()));
            }
        }





    }
}
