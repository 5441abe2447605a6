package com.selbelor.modules.siteInspection.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.siteInspection.constants.SiteInspectionConstant;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionHeadMapper;
import com.selbelor.modules.siteInspection.service.ElsInspectionPlanHeadService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 现场考察结果发布审批回调：评分完成（状态 4）的考察单审批通过后按考察结论定状态（合格、不合格结案 6，整改 5），
 * 供应方单据同步，结案时回写考察计划；其余回调只写回审批状态。
 */
@Service("siteInspectionAdapter")
public class SiteInspectionAdapter implements AuditOptCallBackService {

    /**
     * The purchase-side inspection is the approval subject. Its data feeds getDataById and update.
     */
    @Autowired
    private PurchaseInspectionHeadService purchaseInspectionHeadService;
    /**
     * The mapper is used directly to mirror results onto the supplier-side copy.
     */
    @Autowired
    private SaleInspectionHeadMapper saleInspectionHeadMapper;
    @Autowired
    private ElsInspectionPlanHeadService elsInspectionPlanHeadService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        update(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        update(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        update(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        update(inputParamDTO.getBusinessId(), outputParamDTO.getAuditStatus());
    }

    @Override
    public JSONObject getDataById(String id) {
        return purchaseInspectionHeadService.getDataById(id);
    }

    /**
     * The head is read first because the conclusion, the relation id and the current status all
     * come from the stored row.
     */
    private void update(String id, String auditStatus) {
        PurchaseInspectionHead head = purchaseInspectionHeadService.getBaseMapper().selectById(id);
        head.setResultAuditStatus(auditStatus);
        // The documents status is recomputed from the conclusion only on AUDIT_FINISH. Otherwise
        // the stored status is written back unchanged.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            head.setDocumentsStatus(SiteInspectionConstant.getInspectStatusByConclusion(head.getInspectionConclusion()));
        }
        purchaseInspectionHeadService.update(new LambdaUpdateWrapper<PurchaseInspectionHead>().eq(PurchaseInspectionHead::getId, id)
                .set(PurchaseInspectionHead::getResultAuditStatus, auditStatus)
                .set(PurchaseInspectionHead::getDocumentsStatus, head.getDocumentsStatus()));
        // The supplier-side document, linked by relationId, gets the same approval status and
        // documents status. When there is no link, only the purchase side changes.
        if (StringUtils.isNotBlank(head.getRelationId())) {
            saleInspectionHeadMapper.update(null, new LambdaUpdateWrapper<SaleInspectionHead>().eq(SaleInspectionHead::getId, head.getRelationId())
                    .set(SaleInspectionHead::getResultAuditStatus, auditStatus)
                    .set(SaleInspectionHead::getDocumentsStatus, head.getDocumentsStatus()));
        }
        // Runs after the purchase update and receives the in-memory head that already holds the
        // closed status.
        if (SiteInspectionConstant.P_INSPECT_STATUS_SETTLE_LAWSUIT.equals(head.getDocumentsStatus())) {
            elsInspectionPlanHeadService.caseClosedWriteBackPlanItem(head);
        }
    }
}
