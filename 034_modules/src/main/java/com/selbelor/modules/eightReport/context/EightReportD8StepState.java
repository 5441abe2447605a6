/*
 * Runs the D8 closing step of an 8D report as a Spring state bean. The check methods need a
 * step-eight record with a non-blank closed condition. Only the purchaser do method does work; the
 * supplier do method is empty, so a supplier-side D8 submission writes nothing. The purchaser path
 * replaces the purchase step-eight row and marks the purchase header's status D8. When a distinct
 * supplier account exists, it mirrors the row and status to the supplier side. It then stamps the
 * D8 finish time on one or both headers and submits a workflow audit keyed by the purchase header
 * id.
 */
package com.selbelor.modules.eightReport.context;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.rpc.service.InvokeWorkFlowRpcService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD8StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {
    public static final String CURREMT_STEP = "D8";

    @Autowired
    private PurchaseEightDisciplinesEightService purchaseEightDisciplinesEightService;

    @Autowired
    private SaleEightDisciplinesEightService saleEightDisciplinesEightService;

    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    @Autowired
    private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;

    @Autowired
    private InvokeWorkFlowRpcService invokeWorkFlowRpcService;

    /**
     * 当前步骤类型
     */
    public EightReportD8StepState() {
        // Hands the "D8" step code to the base state class.
        super(CURREMT_STEP);
    }
    /**
     * check采购方当前步骤报告
     *
     * @param eightReportStateContext 8d报告上下文类
     * @return
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesEight purchaseEightDisciplinesEight = purchaseEightDisciplinesZeroVO.getEightDisciplinesEight();
        // Unlike D7, an absent step-eight object is rejected here rather than dereferenced.
        if (Objects.isNull(purchaseEightDisciplinesEight)) {
            return false;
        }
        // Commons-lang isBlank rejects null, "" and whitespace-only text such as " ".
        if (StringUtils.isBlank(purchaseEightDisciplinesEight.getClosedCondition())) {
            return false;
        }
        return true;
    }
    /**
     * check供应商当前步骤报告
     *
     * @param eightReportStateContext 8d报告上下文类
     * @return
     */
    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // On the supplier path the context must hold a SaleEightDisciplinesZeroVO, or this cast
        // throws ClassCastException.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesEight saleEightDisciplinesEight = saleEightDisciplinesZeroVO.getEightDisciplinesEight();
        if (Objects.isNull(saleEightDisciplinesEight)) {
            return false;
        }
        if (StringUtils.isBlank(saleEightDisciplinesEight.getClosedCondition())) {
            return false;
        }
        return true;
    }
    /**
     * 供应商该步骤业务处理逻辑
     *
     * @param eightReportStateContext 8d报告上下文类
     */
    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {

    }
    /**
     * 采购方该步骤业务处理逻辑
     *
     * @param eightReportStateContext 8d报告上下文类
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();

        // 删除之前的保存数据
        purchaseEightDisciplinesEightService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());

        // Must be non-null here; this method does not recheck it.
        PurchaseEightDisciplinesEight purchaseEightDisciplinesEight = purchaseEightDisciplinesZeroVO.getEightDisciplinesEight();

        purchaseEightDisciplinesEight.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesEight.setId(IdWorker.getIdStr());
        // The relationId is generated even when no supplier mirror is written below; it then
        // points at no row.
        purchaseEightDisciplinesEight.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesEight, purchaseEightDisciplinesZeroVO);

        purchaseEightDisciplinesEight.setUpdateTime(new Date());

        // This header object carries only the id and the new status, so the update below targets
        // the purchase header by id to set status D8.
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        purchaseEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D8.getValue());

        purchaseEightDisciplinesEightService.insert(purchaseEightDisciplinesEight);
        purchaseEightDisciplinesZeroService.updateById(purchaseEightDisciplinesZero);


        // Mirrors only when a supplier account is set and differs from the purchaser's own
        // account. For example, elsAccount "100" with toElsAccount "100" skips the mirror.
        // getElsAccount must be non-null, or equals throws a NullPointerException.
        if (StringUtils.isNotBlank(purchaseEightDisciplinesZeroVO.getToElsAccount())
                && !purchaseEightDisciplinesZeroVO.getElsAccount().equals(purchaseEightDisciplinesZeroVO.getToElsAccount())) {
            // 同步数据到供应商

            saleEightDisciplinesEightService.deleteByMainId(purchaseEightDisciplinesZeroVO.getRelationId());

            SaleEightDisciplinesEight saleEightDisciplinesEight = new SaleEightDisciplinesEight();
            BeanUtils.copyProperties(purchaseEightDisciplinesEight, saleEightDisciplinesEight);

            // Swaps the links as in D7: the sale row's id is the purchase row's relationId and its
            // relationId is the purchase row's id. The headId is the supplier header, which is the
            // purchase VO's relationId.
            saleEightDisciplinesEight.setId(purchaseEightDisciplinesEight.getRelationId());
            saleEightDisciplinesEight.setRelationId(purchaseEightDisciplinesEight.getId());
            saleEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZeroVO.getRelationId());


            SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
            // The supplier header is reached through the purchase VO's relationId and gets the
            // same D8 status.
            saleEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getRelationId());
            saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D8.getValue());

            saleEightDisciplinesEightService.insert(saleEightDisciplinesEight);
            saleEightDisciplinesZeroService.updateById(saleEightDisciplinesZero);
        }

        // 根据主键更新参数
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        // The finish time is written with a separate wrapper update, keyed by the inherited
        // BaseEntity id.
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD8FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(BaseEntity::getId, purchaseEightDisciplinesZeroVO.getId());
        //更新完成时间
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);

        // The supplier header is stamped whenever relationId is non-blank, even when the mirror
        // above was skipped because both accounts match.
        if(StringUtils.isNotBlank(purchaseEightDisciplinesZeroVO.getRelationId())){
            // 根据主键更新参数
            LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale = new LambdaUpdateWrapper<>();
            lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD8FinishTime, new Date());
            lambdaUpdateWrapperSale.eq(BaseEntity::getId, purchaseEightDisciplinesZeroVO.getRelationId());
            //更新完成时间
            saleEightDisciplinesZeroService.update(lambdaUpdateWrapperSale);
        }

        //提交审核流程
        submitAudit(purchaseEightDisciplinesZeroVO);
    }
    /**
     * @param purchaseEightDisciplinesZeroVO
     * @return void
     * @description 提交审核流程
     */
    private void submitAudit(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        // The audit's business id is the purchase header id, so the workflow is tied to the
        // purchaser's report.
        AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
        auditInputParamVO.setBusinessId(purchaseEightDisciplinesZeroVO.getId());
        // A blank flowId leaves the root process instance unset. A non-numeric flowId makes
        // Long.parseLong throw NumberFormatException before submit is called.
        if (StringUtils.isNotBlank(purchaseEightDisciplinesZeroVO.getFlowId())) {
            auditInputParamVO.setRootProcessInstanceId(Long.parseLong(purchaseEightDisciplinesZeroVO.getFlowId()));
        }
        auditInputParamVO.setBusinessType("eightDisciplines");
        // For example, report number "R01" gives the subject "8D改进报告:R01".
        auditInputParamVO.setAuditSubject("8D改进报告:"+purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        // The whole purchase VO, including its step records, goes to the workflow as a JSON
        // string.
        auditInputParamVO.setParams(JSONObject.toJSONString(purchaseEightDisciplinesZeroVO));
        invokeWorkFlowRpcService.submit(auditInputParamVO);
    }
}
