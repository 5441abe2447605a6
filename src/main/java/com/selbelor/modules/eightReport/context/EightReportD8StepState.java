/*
 * Runs step D8, the closing step of the 8D report. Both checks pass only when a step-eight object
 * is present and its closed condition is non-blank. Only the purchase path does work. It replaces
 * the step-eight row and sets the purchase header status to D8. When the counterpart account
 * differs from the own account, it mirrors the row and the status to the supplier side. It then
 * stamps the D8 finish time on the purchase header, and on the linked sale header if one exists,
 * and finally submits the report to the workflow.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import java.util.Date;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 8D改进报告第八步具体类
 *
 */
@Component
public class EightReportD8StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero>{
    public static final String CURREMT_STEP = "D8";

    @Autowired
    private PurchaseEightDisciplinesEightService purchaseEightDisciplinesEightService;
    @Autowired
    private SaleEightDisciplinesEightService saleEightDisciplinesEightService;
    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;
    @Autowired
    private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;

    public EightReportD8StepState(){
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesEight eightDisciplinesEight = purchaseEightDisciplinesZeroVO.getEightDisciplinesEight();
        // A missing step-eight object fails the check before its closed condition is read.
        if(Objects.isNull(eightDisciplinesEight)){
            return false;
        }
        //关闭条件
        if(StrUtil.isBlank(eightDisciplinesEight.getClosedCondition())){
            return false;
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // Reads the shared Object slot of the context and casts it to the sale VO.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesEight eightDisciplinesEight = saleEightDisciplinesZeroVO.getEightDisciplinesEight();
        if(Objects.isNull(eightDisciplinesEight)){
            return false;
        }
        //关闭条件
        if(StrUtil.isBlank(eightDisciplinesEight.getClosedCondition())){
            return false;
        }
        return true;
    }

    /**
     * The sale do-method has no body, so a sale report that reaches this state through D7's
     * transition stores nothing here.
     */
    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {

    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //先清空第八步的数据
        purchaseEightDisciplinesEightService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        //保存第八步状态的数据
        PurchaseEightDisciplinesEight purchaseEightDisciplinesEight = purchaseEightDisciplinesZeroVO.getEightDisciplinesEight();
        purchaseEightDisciplinesEight.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        // A new id and a new relation id are generated on each save; the relation id becomes the
        // id of the supplier-side copy below.
        purchaseEightDisciplinesEight.setId(IdWorker.getIdStr());
        //随机生成 一个关联主键id
        purchaseEightDisciplinesEight.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesEight, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesEight.setUpdateTime(new Date());
        // A bare entity holding only the header id and the new status, so updateById targets that
        // header and writes the status.
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        purchaseEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getId());
        //采购侧状态设置成D8
        purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D8.getValue());
        //数据入库
        purchaseEightDisciplinesEightService.insert(purchaseEightDisciplinesEight);
        // The step row is inserted before the header status is changed to D8.
        purchaseEightDisciplinesZeroService.updateById(purchaseEightDisciplinesZero);

        //内部编码不同同步到供应端进行修改
        if(StrUtil.isNotBlank(purchaseEightDisciplinesZeroVO.getToElsAccount()) && !purchaseEightDisciplinesZeroVO.getElsAccount().equals(purchaseEightDisciplinesZeroVO.getToElsAccount())){
            //同步到供应端
            saleEightDisciplinesEightService.deleteByMainId(purchaseEightDisciplinesZeroVO.getRelationId());
            // Runs only when toElsAccount is non-blank and differs from elsAccount; the supplier's
            // old step-eight rows, keyed by the linked sale header id, were deleted just above.
            SaleEightDisciplinesEight saleEightDisciplinesEight = new SaleEightDisciplinesEight();
            BeanUtils.copyProperties(purchaseEightDisciplinesEight, saleEightDisciplinesEight);
            // Same swap as in D7: purchase id P with relation id S gives a supplier row with id S
            // and relation id P.
            saleEightDisciplinesEight.setId(purchaseEightDisciplinesEight.getRelationId());
            saleEightDisciplinesEight.setRelationId(purchaseEightDisciplinesEight.getId());
            // The parent is the linked sale header, not the purchase header copied from the
            // source.
            saleEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZeroVO.getRelationId());
            SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
            // Mirrors the purchase header's status update onto the sale header.
            saleEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getRelationId());
            //供应侧状态设置成D8
            saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D8.getValue());
            saleEightDisciplinesEightService.insert(saleEightDisciplinesEight);
            saleEightDisciplinesZeroService.updateById(saleEightDisciplinesZero);

        }
        //设置采购侧第八步完成时间
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        // Sets only the D8 finish time, on the row whose id equals the purchase header id.
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD8FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(ParentEntity::getId, purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);
        //如果供应端id不为空，将8D D8完成时间同步到供应端
        if(StrUtil.isNotBlank(purchaseEightDisciplinesZeroVO.getRelationId())){
            //设置供应侧第八步完成时间
            LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale= new LambdaUpdateWrapper<>();
            // This runs whenever relationId is non-blank, even when the account check above
            // skipped the supplier sync, so the sale header can get a finish time without a
            // mirrored step row.
            lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD8FinishTime, new Date());
            lambdaUpdateWrapperSale.eq(ParentEntity::getId, purchaseEightDisciplinesZeroVO.getRelationId());
            saleEightDisciplinesZeroService.update(lambdaUpdateWrapperSale);
        }
        //提交流程
        submitAudit(purchaseEightDisciplinesZeroVO);
    }

    /**
     * Called last, after all rows and times are written. The business object is built from the VO
     * as received, so it carries the D8 status or finish time only if the VO already held them. A
     * report number of 8D-01, for example, gives the title 8D改进报告:8D-01.
     */
    private void submitAudit(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        SubmitAuditDTO dto = SubmitAuditDTO.builder()
                .businessId(purchaseEightDisciplinesZeroVO.getId())
                .businessType("eightDisciplines")
                .processTitle("8D改进报告:" +purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber())
                .businessObj(JSONObject.parseObject(JSONObject.toJSONString(purchaseEightDisciplinesZeroVO)))
                .build();
        WorkFlowUtil.submit(dto);
    }
}
