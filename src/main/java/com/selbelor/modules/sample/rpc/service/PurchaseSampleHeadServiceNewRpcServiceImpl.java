/*
 * Applies an external approval result to a sample application head and, on approval, publishes it.
 * The head is found by sample number and by fbk1 holding the oaId, and the audit status and
 * optional reason are written with the same filter. After an approval, the stored head is reloaded
 * and combined with its items, suppliers and attachments into a VO. That VO is passed to publish,
 * and the head's audit status is then set to finished.
 */
package com.selbelor.modules.sample.rpc.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.order.api.service.PurchaseSampleHeadServiceNewRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SampleSupplierListService;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class PurchaseSampleHeadServiceNewRpcServiceImpl implements PurchaseSampleHeadServiceNewRpcService {

    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;
    @Resource
    private SampleSupplierListService sampleSupplierListService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    @Override
    public void handlePurchaseSampleHead(JSONObject objectNew, String auditStatus) {
        // Both keys are mandatory since they drive the lookup and the update; blank values raise
        // IllegalArgumentException.
        Assert.hasText(objectNew.getString("oaId"),"oaId必填");
        Assert.hasText(objectNew.getString("documentNumber"),"单据号必填");
        PurchaseSampleHead head = purchaseSampleHeadService.getOne(new LambdaQueryWrapper<PurchaseSampleHead>().eq(PurchaseSampleHead::getSampleNumber, (String) objectNew.get("documentNumber")).eq(PurchaseSampleHead::getFbk1,(String) objectNew.get("oaId")));
        // A null result means no head has this number and oaId, so the callback fails with a
        // RuntimeException.
        if (StringUtils.isEmpty(head)){
            throw new RuntimeException("SRM中不存在该样品申请单记录");
        }
        // A head already at audit status "2" returns without any write, so the callback never
        // reaches publish for it.
        if (head.getAuditStatus().equals("2")){
            return;
        }
        PurchaseSampleHead param = new PurchaseSampleHead();
        // Only "S" counts as approval; unlike the detection callback, no status field is set here.
        if (auditStatus.equals("S")){
            param.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        }else {
            param.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        }
        // The reason goes into fbk2, leaving fbk1 alone, since fbk1 stores the oaId that the
        // filter below matches on.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(objectNew.getString("approvalReason"))) {
            param.setFbk2(objectNew.getString("approvalReason"));
        }
        purchaseSampleHeadService.update(param,new LambdaUpdateWrapper<PurchaseSampleHead>().eq(PurchaseSampleHead::getSampleNumber, (String) objectNew.get("documentNumber")).eq(PurchaseSampleHead::getFbk1,(String) objectNew.get("oaId")));
        // Publishing runs only for approval and only after the update, so the head is reread by id
        // to carry the new audit status and reason into the VO.
        if (auditStatus.equals("S")){
            PurchaseSampleHeadVO purchaseSampleHeadVO = new PurchaseSampleHeadVO();
            PurchaseSampleHead headNew = purchaseSampleHeadService.getById(head.getId());
            // BeanUtils copies the head's properties onto the VO; the child lists are filled
            // separately below by main id, with attachments fetched through the base RPC service.
            BeanUtils.copyProperties(headNew,purchaseSampleHeadVO);
            List<PurchaseSampleItem> itemList = purchaseSampleItemService.selectByMainId(head.getId());
            purchaseSampleHeadVO.setPurchaseSampleItemList(itemList);
            List<SampleSupplierList> supplierList = sampleSupplierListService.selectByMainId(head.getId());
            purchaseSampleHeadVO.setSampleSupplierList(supplierList);
            List<PurchaseAttachmentDTO> demandList= invokeBaseRpcService.selectPurchaseAttachmentByMainId(head.getId());
            purchaseSampleHeadVO.setPurchaseAttachmentList(demandList);
            // Once publish returns, audit status is written as AUDIT_FINISH again by id, so the
            // stored value ends as finished whatever publish left behind.
            purchaseSampleHeadService.publish(purchaseSampleHeadVO);
            PurchaseSampleHead updateHead = new PurchaseSampleHead();
            updateHead.setId(head.getId());
            updateHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            purchaseSampleHeadService.updateById(updateHead);
        }

    }
}
