/*
 * Runs the D6 step of an eight-step report for either a purchase-side or a sale-side record held
 * in the shared context. The check methods accept the step only when the D6 item list is non-empty
 * and every item has an improvement program, a result validation, a validation, a validation
 * person and a validation time. The do methods delete the existing D6 rows and insert the
 * renumbered, re-identified items. The sale path also writes cross-linked purchase-side copies.
 * Both paths then stamp a D6 finish time on the affected header rows before handing the context to
 * the D7 state bean.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 八步报告
 *
 */
@Component
public class EightReportD6StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {

    /**
     * Step code passed to the parent constructor so this state is identified as D6.
     */
    public static final String CURREMT_STEP = "D6";
    /**
     * Purchase-side D6 item rows; both the sale path (mirrored copies) and the purchase path write
     * through this service.
     */
    @Autowired
    private PurchaseEightDisciplinesSixService purchaseEightDisciplinesSixService;
    /**
     * Sale-side D6 item rows, written only by the sale path.
     */
    @Autowired
    private SaleEightDisciplinesSixService saleEightDisciplinesSixService;
    /**
     * Purchase header service, used only to set the D6 finish time.
     */
    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;
    /**
     * Sale header service, used only by the sale path to set the D6 finish time.
     */
    @Autowired
    private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;

    /**
     * Spring creates this bean with the no-argument constructor, which fixes the step code.
     */
    public EightReportD6StepState() {
        super(CURREMT_STEP);
    }

    /**
     * Returns false at the first missing field across the purchase D6 items, and true only if all
     * five fields are present on every item.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesZeroVO.getEightDisciplinesSixList();
        // A null or empty D6 list fails the step outright.
        if (CollectionUtil.isEmpty(purchaseEightDisciplinesSixList)) {
            return false;
        }
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesSixList)) {
            for (PurchaseEightDisciplinesSix purchaseEightDisciplinesSix : purchaseEightDisciplinesSixList) {
                if (StrUtil.isBlank(purchaseEightDisciplinesSix.getImprovementProgram())) {
                    return false;
                }
                if (StrUtil.isBlank(purchaseEightDisciplinesSix.getResultValidate())) {
                    return false;
                }
                if (StrUtil.isBlank(purchaseEightDisciplinesSix.getValidate())) {
                    return false;
                }
                if (StrUtil.isBlank(purchaseEightDisciplinesSix.getValidatePerson())) {
                    return false;
                }
                // Validation time is a non-string value, so only null is rejected; the other four
                // fields are rejected when null, empty or whitespace-only.
                if (null == purchaseEightDisciplinesSix.getValidateTime()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same five-field rules as the purchase check, applied to the sale-side D6 items.
     */
    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // The sale view object comes from the same context getter and is cast to the sale VO to
        // read its D6 list.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if (CollectionUtil.isEmpty(saleEightDisciplinesSixList)) {
            return false;
        }
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesSixList)) {
            for (SaleEightDisciplinesSix saleEightDisciplinesSix : saleEightDisciplinesSixList) {
                if (StrUtil.isBlank(saleEightDisciplinesSix.getImprovementProgram())) {
                    return false;
                }
                if (StrUtil.isBlank(saleEightDisciplinesSix.getResultValidate())) {
                    return false;
                }
                if (StrUtil.isBlank(saleEightDisciplinesSix.getValidate())) {
                    return false;
                }
                if (StrUtil.isBlank(saleEightDisciplinesSix.getValidatePerson())) {
                    return false;
                }
                if (null == saleEightDisciplinesSix.getValidateTime()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        // The sale header's relationId identifies the linked purchase header. Clearing both the
        // mirrored purchase rows and the sale's own rows first makes a resubmit replace the items
        // rather than append to them.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //清空购买方数据
        purchaseEightDisciplinesSixService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        //清空自己的数据
        saleEightDisciplinesSixService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        //先把自己的数据保存
        List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesZeroVO.getEightDisciplinesSixList();
        // An empty list skips insertion only. The deletes above have already run, and the finish
        // times below are still stamped before moving on to D7.
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesSixList)) {
            //存储到购买方的数据
            List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = new ArrayList<>();
            // Item numbers restart at 1 on each save and are stored as strings, in list order.
            int itemCount = 1;
            for (SaleEightDisciplinesSix saleEightDisciplinesSix : saleEightDisciplinesSixList) {
                // The header and id setters that follow run after setSysParam, so their values win
                // for the fields they set.
                SysUtil.setSysParam(saleEightDisciplinesSix, saleEightDisciplinesZeroVO);
                saleEightDisciplinesSix.setHeadId(saleEightDisciplinesZeroVO.getId());
                saleEightDisciplinesSix.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                saleEightDisciplinesSix.setItemNumber(itemCount + "");
                // Two fresh ids per item: one for the sale row and one kept in relationId for its
                // purchase copy.
                saleEightDisciplinesSix.setId(IdWorker.getIdStr());
                saleEightDisciplinesSix.setRelationId(IdWorker.getIdStr());
                saleEightDisciplinesSix.setUpdateTime(new Date());
                PurchaseEightDisciplinesSix purchaseEightDisciplinesSix = new PurchaseEightDisciplinesSix();
                // After the bulk copy, the ids are swapped so each pair points at its twin. Sale
                // row id A with relationId B becomes purchase row id B with relationId A, under
                // the purchase header taken from the sale header's relationId.
                BeanUtil.copyProperties(saleEightDisciplinesSix, purchaseEightDisciplinesSix);
                purchaseEightDisciplinesSix.setId(saleEightDisciplinesSix.getRelationId());
                purchaseEightDisciplinesSix.setRelationId(saleEightDisciplinesSix.getId());
                purchaseEightDisciplinesSix.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesSixList.add(purchaseEightDisciplinesSix);
                itemCount++;
            }
            //保存销售方的数据
            saleEightDisciplinesSixService.insertBatch(saleEightDisciplinesSixList);
            // Both lists are fully built first, and the purchase copies are inserted after the
            // sale rows.
            purchaseEightDisciplinesSixService.insertBatch(purchaseEightDisciplinesSixList);
        }
        // Stamps the D6 finish time on the linked purchase header, matched by the sale header's
        // relationId. This runs whether or not any items were saved.
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD6FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId, saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);

        // Stamps the sale header's own D6 finish time. Each update calls new Date() separately, so
        // the two stamps can differ slightly.
        LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD6FinishTime, new Date());
        lambdaUpdateWrapperSale.eq(SaleEightDisciplinesZero::getId, saleEightDisciplinesZeroVO.getId());
        saleEightDisciplinesZeroService.update(lambdaUpdateWrapperSale);
        //进行下一步
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD7StepState.class));
    }

    /**
     * Saves the purchase side only. It replaces its own D6 rows, stamps only its own header's
     * finish time, and makes no sale-side copies.
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //清空自己的数据
        purchaseEightDisciplinesSixService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        //先把自己的数据保存
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesSixList)) {
            // Same numbering as the sale path, starting at 1 on every save.
            int itemCount = 1;
            for (PurchaseEightDisciplinesSix purchaseEightDisciplinesSix : purchaseEightDisciplinesSixList) {
                SysUtil.setSysParam(purchaseEightDisciplinesSix, purchaseEightDisciplinesZeroVO);
                purchaseEightDisciplinesSix.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                purchaseEightDisciplinesSix.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                purchaseEightDisciplinesSix.setItemNumber(itemCount + "");

                // A new id is drawn on every save, and relationId is left as submitted.
                purchaseEightDisciplinesSix.setId(IdWorker.getIdStr());
                purchaseEightDisciplinesSix.setUpdateTime(new Date());

                itemCount++;
            }
            //保存采购方的数据
            purchaseEightDisciplinesSixService.insertBatch(purchaseEightDisciplinesSixList);

        }
        // The finish time is set even when the item list was empty, matched by the purchase
        // header's own id.
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD6FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId, purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);
        //进行下一步
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD7StepState.class));

    }
}
