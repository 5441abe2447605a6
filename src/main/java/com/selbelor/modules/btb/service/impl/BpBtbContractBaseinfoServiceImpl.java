package com.selbelor.modules.btb.service.impl;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.entity.BpBtbServiceContent;
import com.selbelor.modules.btb.mapper.BpBtbContractBaseinfoMapper;
import com.selbelor.modules.btb.service.BpBtbContractBaseinfoService;
import com.selbelor.modules.btb.service.BpBtbContractCollectionPlanService;
import com.selbelor.modules.btb.service.BpBtbServiceContentService;
import com.selbelor.modules.contract.enumerate.InvoicingStatusEnum;
import com.selbelor.modules.contract.enumerate.SalesContractCollectionPlanApplyInvoicingTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: B2B合同（主表、收款计划、服务内容、附件）
 */
@Service
public class BpBtbContractBaseinfoServiceImpl extends BaseServiceImpl<BpBtbContractBaseinfoMapper, BpBtbContractBaseinfo> implements BpBtbContractBaseinfoService {

    @Resource
    private BpBtbContractCollectionPlanService bpBtbContractCollectionPlanService;
    @Resource
    private BpBtbServiceContentService bpBtbServiceContentService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(BpBtbContractBaseinfo head, List<BpBtbContractCollectionPlan> planList,
                         List<BpBtbServiceContent> contentList, List<PurchaseAttachmentDTO> attachmentDTOS) {
        // The number is drawn before insert because insertData copies it onto every plan row.
        head.setContractNumber(invokeBaseRpcService.getNextCode("btbContract", head));
        head.setBusAccount(TenantContext.getTenant());
        // New contracts always need audit and start in the new audit status.
        head.setNeedAudit("1");
        head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        super.setHeadDefaultValue(head);
        // Insert first, since the children below are linked by the head's id.
        baseMapper.insert(head);
        insertData(head, planList, contentList, attachmentDTOS);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(BpBtbContractBaseinfo head, List<BpBtbContractCollectionPlan> planList,
                           List<BpBtbServiceContent> contentList, List<PurchaseAttachmentDTO> attachmentDTOS) {
        // Zero rows updated means the row no longer matches what was loaded; the call stops before
        // any child is touched.
        int count = baseMapper.updateById(head);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Children are dropped and written again, not merged, so a null or empty list leaves the
        // contract with none of that kind.
        bpBtbContractCollectionPlanService.deleteByMainId(head.getId());
        bpBtbServiceContentService.deleteByMainId(head.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
        insertData(head, planList, contentList, attachmentDTOS);
    }

    private void insertData(BpBtbContractBaseinfo head, List<BpBtbContractCollectionPlan> planList,
                            List<BpBtbServiceContent> contentList, List<PurchaseAttachmentDTO> attachmentDTOS) {
        // The contract amount is only recomputed when plans are given; with none, the head keeps
        // its earlier amount.
        if (!CollectionUtils.isEmpty(planList)) {
            BigDecimal contractAmount = BigDecimal.ZERO;
            for (BpBtbContractCollectionPlan entity : planList) {
                entity.setHeadId(head.getId());
                SysUtil.setSysParam(entity, head);
                entity.setContractNumber(head.getContractNumber());
                entity.setContractName(head.getContractName());
                entity.setContractType(head.getContractType());
                entity.setBusinessManager(head.getBusinessManager());
                entity.setBusinessManagerId(head.getBusinessManagerId());
                entity.setToElsAccount(head.getToElsAccount());
                // The plan takes the head's audit status as it stands at this save.
                entity.setApprovalStatus(head.getAuditStatus());
                // A null rate counts as 0; the rate is a fraction, so 0.13 means 13 %.
                BigDecimal taxRate = new BigDecimal(entity.getTaxRate() == null ? "0" : entity.getTaxRate());
                // The tax-included amount must be set, or this throws. E.g. 113.00 at 0.13 gives
                // 113.00 / 1.13 = 100.00, rounded half up to 2 places.
                entity.setTaxExcludingAmount(entity.getTaxIncludedAmount().divide(BigDecimal.ONE.add(taxRate), 2, RoundingMode.HALF_UP));
                // Tax is taken as the remainder, so excluded plus tax always equals included
                // exactly: 113.00 − 100.00 = 13.00.
                entity.setTax(entity.getTaxIncludedAmount().subtract(entity.getTaxExcludingAmount()));
                BigDecimal invoicingAmount = entity.getInvoicingAmount() == null ? BigDecimal.ZERO : entity.getInvoicingAmount();
                // Only plans with nothing invoiced are reset to uninvoiced, full uninvoiced amount
                // and not applied; plans with invoices keep their values.
                if (invoicingAmount.compareTo(BigDecimal.ZERO) == 0) {
                    entity.setInvoicingStatus(InvoicingStatusEnum.UN_INVOICING.getValue());
                    entity.setUninvoicedAmount(entity.getTaxIncludedAmount());
                    entity.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.NOT_APPLY.getValue());
                }
                BigDecimal collectionAmount = entity.getCollectionAmount() == null ? BigDecimal.ZERO : entity.getCollectionAmount();
                // A null collected amount counts as 0, e.g. 113.00 − 50.00 = 63.00; the result is
                // not held at zero or above.
                entity.setUncollectedAmount(entity.getTaxIncludedAmount().subtract(collectionAmount));
                // The contract amount is the sum of tax-included plan amounts, e.g. 113.00 +
                // 226.00 = 339.00.
                contractAmount = contractAmount.add(entity.getTaxIncludedAmount());
            }
            // Rows are written in batches of up to 2000.
            bpBtbContractCollectionPlanService.saveBatch(planList, 2000);
            head.setContractAmount(contractAmount);
            // A second update of the head so the summed amount reaches the row; in updateMain this
            // is the second updateById of the same call.
            baseMapper.updateById(head);
        }
        if (!CollectionUtils.isEmpty(contentList)) {
            for (BpBtbServiceContent entity : contentList) {
                entity.setHeadId(head.getId());
                SysUtil.setSysParam(entity, head);
            }
            bpBtbServiceContentService.saveBatch(contentList, 2000);
        }
        // Attachments are linked to the head id before being sent to the base service.
        if (!CollectionUtils.isEmpty(attachmentDTOS)) {
            for (PurchaseAttachmentDTO entity : attachmentDTOS) {
                entity.setHeadId(head.getId());
                SysUtil.setSysParam(entity, head);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOS);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Child rows are deleted before the head.
        bpBtbContractCollectionPlanService.deleteByMainId(id);
        bpBtbServiceContentService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // deleteMain is called on this object, so its own transaction setting is bypassed and the
        // whole batch runs in this method's transaction.
        for (String id : idList) {
            deleteMain(id);
        }
    }
}
