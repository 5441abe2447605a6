/*
 * Runs the final D8 step of an 8D report for either a sale-side or a purchase-side report held in
 * the shared context. Each side's handler rebuilds the D8 child record of its own report. When the
 * report is cross-account (to-account set and different from the own account), it mirrors a copy
 * onto the counterpart report, swapping id and relation id so the two records point at each other.
 * It then stamps the D8 finish time and sets the D8 status and fbk3 END on the reports. The sale
 * check needs a filled closed condition and fbk6 equal to "D7"; the purchase check always passes.
 */
package com.selbelor.modules.eightReportPoc.context;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportExamineStatusEnum;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesEightPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesEightPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 8D报告D8步骤
 */
@Component
public class EightReportD8StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper, PurchaseEightDisciplinesZero> {
    
    /**
     * Step code this state hands to its superclass constructor.
     */
    public static final String CURREMT_STEP = "D8";

    @Autowired
    private PurchaseEightDisciplinesEightPocService purchaseEightDisciplinesEightPocService;
    @Autowired
    private SaleEightDisciplinesEightPocService saleEightDisciplinesEightPocService;

    @Autowired
    private PurchaseEightDisciplinesZeroPocService purchaseEightDisciplinesZeroPocService;
    @Autowired
    private SaleEightDisciplinesZeroPocService saleEightDisciplinesZeroPocService;

    
    public EightReportD8StepStatePoc() {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        // The purchase side has no D8 data requirement here, so the check always succeeds.
        return Boolean.TRUE;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        // The context keeps either side's VO in one Object field, so this cast expects the caller
        // to have stored a sale VO; a purchase VO would throw ClassCastException.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesEight saleEightDisciplinesEight = saleEightDisciplinesZeroVO.getEightDisciplinesEight();
        // A null or whitespace-only closed condition rejects the step.
        if (StringUtils.isBlank(saleEightDisciplinesEight.getClosedCondition())) {
            return false;
        }
        // The literal is on the left, so a null fbk6 fails the check instead of throwing; only
        // "D7" lets the report move on.
        if (!"D7".equals(saleEightDisciplinesZeroVO.getFbk6())) {
            return false;
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        // Clears the D8 rows stored under this report's id before the record is rebuilt.
        saleEightDisciplinesEightPocService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        SaleEightDisciplinesEight saleEightDisciplinesEight = saleEightDisciplinesZeroVO.getEightDisciplinesEight();
        saleEightDisciplinesEight.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        saleEightDisciplinesEight.setHeadId(saleEightDisciplinesZeroVO.getId());
        // Two fresh ids are generated: the record's own id and the id its mirror copy will take.
        // For example, if these calls yield A then B, this record has id A and relation B, and the
        // mirror below gets id B and relation A.
        saleEightDisciplinesEight.setId(IdWorker.getIdStr());
        saleEightDisciplinesEight.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(saleEightDisciplinesEight, saleEightDisciplinesZeroVO);
        // Set after setSysParam, so the current time is kept whatever that call assigned to the
        // update time.
        saleEightDisciplinesEight.setUpdateTime(new Date());

        //是跨平台的从采购方下的八大
        if (StringUtils.isNotBlank(saleEightDisciplinesZeroVO.getToElsAccount()) &&
            !saleEightDisciplinesZeroVO.getElsAccount().equals(saleEightDisciplinesZeroVO.getToElsAccount())) {
            // Removes the counterpart's existing D8 rows under the related head, so the insert
            // below does not add a second record.
            purchaseEightDisciplinesEightPocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
            PurchaseEightDisciplinesEight purchaseEightDisciplinesEight = new PurchaseEightDisciplinesEight();
            // Spring copies the matching properties by name. The next lines then override id,
            // relation id, head id and account so the copy belongs to the counterpart report under
            // the to-account.
            BeanUtils.copyProperties(saleEightDisciplinesEight, purchaseEightDisciplinesEight);
            purchaseEightDisciplinesEight.setId(saleEightDisciplinesEight.getRelationId());
            purchaseEightDisciplinesEight.setRelationId(saleEightDisciplinesEight.getId());
            purchaseEightDisciplinesEight.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
            purchaseEightDisciplinesEight.setElsAccount(saleEightDisciplinesZeroVO.getToElsAccount());
            purchaseEightDisciplinesEightPocService.insert(purchaseEightDisciplinesEight);
        }

        // One UPDATE on the sale head row matched by id sets the finish time, status D8 and fbk3
        // END together.
        LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD8FinishTime, new Date());
        lambdaUpdateWrapperSale.eq(SaleEightDisciplinesZero::getId, saleEightDisciplinesZeroVO.getId());
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getEightDisciplinesStatus, EightReportStatusEnum.D8.getValue());
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk3, EightReportExamineStatusEnum.END.getValue());
        saleEightDisciplinesZeroPocService.update(lambdaUpdateWrapperSale);

        // This runs whenever a relation id is present, independent of the cross-account test
        // above. The linked purchase head receives the same three values.
        if (StringUtils.isNotBlank(saleEightDisciplinesZeroVO.getRelationId())) {
            LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
            lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD8FinishTime, new Date());
            lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk3, EightReportExamineStatusEnum.END.getValue());
            lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getEightDisciplinesStatus, EightReportStatusEnum.D8.getValue());
            lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId, saleEightDisciplinesZeroVO.getRelationId());
            purchaseEightDisciplinesZeroPocService.update(lambdaUpdateWrapperPurchase);
        }
    }
    

    /**
     * 采购方的相关处理
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        // Same shared-field cast as the sale path, here expecting a purchase VO.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        // Clears this report's D8 rows before the fresh insert below.
        purchaseEightDisciplinesEightPocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        PurchaseEightDisciplinesEight purchaseEightDisciplinesEight = purchaseEightDisciplinesZeroVO.getEightDisciplinesEight();
        purchaseEightDisciplinesEight.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        // As on the sale side, the second id is reserved for the mirror copy created in the
        // cross-account branch.
        purchaseEightDisciplinesEight.setId(IdWorker.getIdStr());
        purchaseEightDisciplinesEight.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesEight, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesEight.setUpdateTime(new Date());

        // A bare entity carrying only id and status. With MyBatis-Plus's default field strategy,
        // updateById skips null fields, so only the status column changes.
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        purchaseEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D8.getValue());
        //更新本方的
        purchaseEightDisciplinesEightPocService.insert(purchaseEightDisciplinesEight);
        purchaseEightDisciplinesZeroPocService.updateById(purchaseEightDisciplinesZero);
        //如果是跨平台的也需要更新状态
        if (StringUtils.isNotBlank(purchaseEightDisciplinesZeroVO.getToElsAccount()) &&
            !purchaseEightDisciplinesZeroVO.getElsAccount().equals(purchaseEightDisciplinesZeroVO.getToElsAccount())) {

            // Clears the counterpart's D8 rows under the related head before the mirror is
            // inserted.
            saleEightDisciplinesEightPocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getRelationId());
            SaleEightDisciplinesEight saleEightDisciplinesEight = new SaleEightDisciplinesEight();
            // The copy keeps the purchase record's other properties. Id and relation id are
            // swapped so each record references the other, and the head becomes the related sale
            // report.
            BeanUtils.copyProperties(purchaseEightDisciplinesEight, saleEightDisciplinesEight);
            saleEightDisciplinesEight.setId(purchaseEightDisciplinesEight.getRelationId());
            saleEightDisciplinesEight.setRelationId(purchaseEightDisciplinesEight.getId());
            saleEightDisciplinesEight.setHeadId(purchaseEightDisciplinesZeroVO.getRelationId());

            // Partial sale head that only advances the counterpart's status to D8.
            SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
            saleEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getRelationId());
            saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D8.getValue());

            saleEightDisciplinesEightPocService.insert(saleEightDisciplinesEight);
            saleEightDisciplinesZeroPocService.updateById(saleEightDisciplinesZero);
        }

        // Only the finish time is set here; the status was already written by updateById above.
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD8FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId, purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZeroPocService.update(lambdaUpdateWrapperPurchase);

        // 如果是跨平台开启的
        if (StringUtils.isNotBlank(purchaseEightDisciplinesZeroVO.getRelationId())) {
            LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale = new LambdaUpdateWrapper<>();
            lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD8FinishTime, new Date());
            lambdaUpdateWrapperSale.eq(SaleEightDisciplinesZero::getId, purchaseEightDisciplinesZeroVO.getRelationId());
            saleEightDisciplinesZeroPocService.update(lambdaUpdateWrapperSale);
        }
        // 双方的审核状态更新
        this.submitAudit(purchaseEightDisciplinesZeroVO);
    }

    /**
     * Marks fbk3 END on the purchase head and then on the sale head named by the relation id. It
     * uses two partial updateById calls, so other columns are left unchanged.
     */
    private void submitAudit(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {

        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        purchaseEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.END.getValue());

        SaleEightDisciplinesZero sale = new SaleEightDisciplinesZero();
        sale.setId(purchaseEightDisciplinesZeroVO.getRelationId());
        sale.setFbk3(EightReportExamineStatusEnum.END.getValue());

        purchaseEightDisciplinesZeroPocService.updateById(purchaseEightDisciplinesZero);
        saleEightDisciplinesZeroPocService.updateById(sale);
    }

}
