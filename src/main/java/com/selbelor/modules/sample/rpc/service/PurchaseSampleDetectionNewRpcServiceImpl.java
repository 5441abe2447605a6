/*
 * Applies an external approval result to a sample detection entrust record. The callback reads
 * oaId and documentNumber from the JSON and looks up the record whose detection number and flow id
 * both match. It then writes a new audit status, plus status and reason when they apply, through
 * an update filtered by those same two keys.
 */
package com.selbelor.modules.sample.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.order.api.service.PurchaseSampleDetectionNewRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleDetection;
import com.selbelor.modules.sample.service.PurchaseSampleDetectionService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SampleSupplierListService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class PurchaseSampleDetectionNewRpcServiceImpl implements PurchaseSampleDetectionNewRpcService {

    @Resource
    private PurchaseSampleDetectionService purchaseSampleDetectionService;
    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;
    @Resource
    private SampleSupplierListService sampleSupplierListService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;



    @Override
    public void completeCallBackOA(JSONObject objectNew, String auditStatus) {
        // Both keys are required because they form the lookup and update filter; a blank value
        // fails with IllegalArgumentException before any query runs.
        Assert.hasText(objectNew.getString("oaId"),"oaId必填");
        Assert.hasText(objectNew.getString("documentNumber"),"单据号必填");
        PurchaseSampleDetection head = purchaseSampleDetectionService.getOne(new LambdaQueryWrapper<PurchaseSampleDetection>().eq(PurchaseSampleDetection::getSampleDetectionNumber, (String) objectNew.get("documentNumber")).eq(PurchaseSampleDetection::getFlowId,(String) objectNew.get("oaId")));
        // Spring's StringUtils.isEmpty(Object) is true for null here, so a record missing from the
        // database aborts the callback with a RuntimeException.
        if (StringUtils.isEmpty(head)){
            throw new RuntimeException("SRM中不存在该样品检测委托单记录");
        }
        // A record whose audit status is already "2" is left untouched and the callback returns
        // quietly, so repeated callbacks for such a record write nothing.
        if (head.getAuditStatus().equals("2")){
            return;
        }
        // A fresh entity holds only the fields to change; all others stay null on it.
        PurchaseSampleDetection param = new PurchaseSampleDetection();
        // Only the exact value "S" counts as approval, and it also sets status to "1"; any other
        // value, e.g. "F", marks the record rejected and leaves status out of the entity.
        if (auditStatus.equals("S")){
            param.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            param.setStatus("1");
        }else {
            param.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        }
        // A blank or missing approvalReason is not copied into fbk1.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(objectNew.getString("approvalReason"))) {
            param.setFbk1(objectNew.getString("approvalReason"));
        }
        // Filters on the same number and flow id as the lookup rather than on the primary key, so
        // every row matching both keys gets these values.
        purchaseSampleDetectionService.update(param,new LambdaUpdateWrapper<PurchaseSampleDetection>()
                .eq(PurchaseSampleDetection::getSampleDetectionNumber, (String) objectNew.get("documentNumber"))
                .eq(PurchaseSampleDetection::getFlowId,(String) objectNew.get("oaId")));

    }
}
