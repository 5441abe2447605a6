/*
 * Validates and saves the D6 step rows of an eight-discipline report for a purchase or a sale
 * header held in the EightReportStateContext. It also stamps the D6 finish time on the header and
 * hands the context the D7 step bean. The checks only report whether the rows are complete. The do
 * methods delete the header's stored D6 rows and insert the submitted ones again. On the sale side
 * each row also gets a mirrored purchase row under the linked purchase header, with the pair
 * cross-linked through swapped id and relationId; both headers then receive a D6 finish time.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.entity.BaseEntity;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD6StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {

    public static final String CURREMT_STEP = "D6";

    /**
     * Stores D6 rows for purchase headers; the sale branch also writes its mirrored rows through
     * this service.
     */
    @Autowired
    private PurchaseEightDisciplinesSixService purchaseEightDisciplinesSixService;

    /**
     * Stores D6 rows for sale headers and is used only by the sale branch.
     */
    @Autowired
    private SaleEightDisciplinesSixService saleEightDisciplinesSixService;

    /**
     * Updates the D6 finish time on purchase headers from both branches.
     */
    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    /**
     * Updates the D6 finish time on sale headers, from the sale branch only.
     */
    @Autowired
    private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;

    public EightReportD6StepState() {
        super(CURREMT_STEP);
    }


    /**
     * Returns false when the D6 list is null or empty. It also returns false as soon as any row
     * has a blank improvement program, result validate, validate or validate person (null, empty
     * or whitespace only, per StringUtils.isBlank) or a null validate time. Otherwise it returns
     * true.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO =  (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList =  purchaseEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if(CollectionUtil.isEmpty(purchaseEightDisciplinesSixList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesSixList)){
            for(PurchaseEightDisciplinesSix purchaseEightDisciplinesSix:purchaseEightDisciplinesSixList) {
                if (StringUtils.isBlank(purchaseEightDisciplinesSix.getImprovementProgram())) {
                    return false;
                }
                if (StringUtils.isBlank(purchaseEightDisciplinesSix.getResultValidate())) {
                    return false;
                }
                if (StringUtils.isBlank(purchaseEightDisciplinesSix.getValidate())) {
                    return false;
                }
                if (StringUtils.isBlank(purchaseEightDisciplinesSix.getValidatePerson())) {
                    return false;
                }
                if (purchaseEightDisciplinesSix.getValidateTime() == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies the same five field rules as the purchase check to the sale VO's D6 rows; the value
     * from the context's VO getter is cast to the sale VO type.
     */
    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO =  (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesSix> saleEightDisciplinesSixList =  saleEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if(CollectionUtil.isEmpty(saleEightDisciplinesSixList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(saleEightDisciplinesSixList)){
            for(SaleEightDisciplinesSix saleEightDisciplinesSix:saleEightDisciplinesSixList) {
                if (StringUtils.isBlank(saleEightDisciplinesSix.getImprovementProgram())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesSix.getResultValidate())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesSix.getValidate())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesSix.getValidatePerson())) {
                    return false;
                }
                if (saleEightDisciplinesSix.getValidateTime() == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces the D6 rows of a sale header and of its linked purchase header, then records the D6
     * finish time on both headers. With an empty list the old rows are still deleted, nothing is
     * inserted, and the finish times are still set.
     */
    @Override
    protected void  doSaleEightReportStateStep(EightReportStateContext  eightReportStateContext) {

        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO =  (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        // The sale header's relationId is the key of the linked purchase header, so this clears
        // the purchase rows stored under it.
        purchaseEightDisciplinesSixService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesSixService.deleteByMainId(saleEightDisciplinesZeroVO.getId());


        List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesSixList)) {
            List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = new ArrayList<>();
            // Numbering restarts at 1 in list order on every save, for example "1", "2" for two
            // rows.
            int itemCount = 1;
            for (SaleEightDisciplinesSix saleEightDisciplinesSix : saleEightDisciplinesSixList) {
                SysUtil.setSysParam(saleEightDisciplinesSix, saleEightDisciplinesZeroVO);
                saleEightDisciplinesSix.setHeadId(saleEightDisciplinesZeroVO.getId());
                saleEightDisciplinesSix.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                saleEightDisciplinesSix.setItemNumber("" + itemCount);
                // Each row gets two fresh ids: a row given id A and relationId B produces a
                // purchase twin with id B and relationId A, so each side can find the other.
                saleEightDisciplinesSix.setId(IdWorker.getIdStr());
                saleEightDisciplinesSix.setRelationId(IdWorker.getIdStr());
                saleEightDisciplinesSix.setUpdateTime(new Date());
                PurchaseEightDisciplinesSix purchaseEightDisciplinesSix = new PurchaseEightDisciplinesSix();
                // Copies same-named properties, including the header values set just above; the
                // three lines after this then overwrite the keys that must differ on the purchase
                // side.
                BeanUtil.copyProperties(saleEightDisciplinesSix, purchaseEightDisciplinesSix);
                purchaseEightDisciplinesSix.setId(saleEightDisciplinesSix.getRelationId());
                purchaseEightDisciplinesSix.setRelationId(saleEightDisciplinesSix.getId());
                // The twin sits under the purchase header, which the sale header's relationId
                // identifies.
                purchaseEightDisciplinesSix.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesSixList.add(purchaseEightDisciplinesSix);

                itemCount++;
            }
            // Both batches are inserted after the loop, once every id is final; the sale list
            // holds the VO's own objects, changed in place.
            saleEightDisciplinesSixService.insertBatch(saleEightDisciplinesSixList);
            purchaseEightDisciplinesSixService.insertBatch(purchaseEightDisciplinesSixList);
        }


        // Stamps the current time as D6FinishTime on the purchase header whose id equals the sale
        // header's relationId.
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD6FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(BaseEntity::getId, saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);

        // Stamps the sale header itself; each update builds its own Date, so the two finish times
        // can differ slightly.
        LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD6FinishTime,  new Date());
        lambdaUpdateWrapperSale.eq(BaseEntity::getId, saleEightDisciplinesZeroVO.getId());
        saleEightDisciplinesZeroService.update(lambdaUpdateWrapperSale);

        // Moves the context on to the D7 state bean taken from the Spring context.
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD7StepState.class));
    }

    /**
     * Purchase-only save: deletes the header's D6 rows, renumbers and re-ids the submitted rows in
     * place, inserts them, stamps the header's finish time and moves to D7. No relationId is set
     * and no sale data is touched.
     */
    @Override
    protected void  doPurchaseEightReportStateStep(EightReportStateContext  eightReportStateContext) {

        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO =  (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        purchaseEightDisciplinesSixService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());


        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesSixList)) {
            int itemCount = 1;
            for (PurchaseEightDisciplinesSix purchaseEightDisciplinesSix :  purchaseEightDisciplinesSixList) {
                SysUtil.setSysParam(purchaseEightDisciplinesSix, purchaseEightDisciplinesZeroVO);
                purchaseEightDisciplinesSix.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                purchaseEightDisciplinesSix.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                purchaseEightDisciplinesSix.setItemNumber("" + itemCount);
                purchaseEightDisciplinesSix.setId(IdWorker.getIdStr());
                purchaseEightDisciplinesSix.setUpdateTime(new Date());
                itemCount++;
            }
            purchaseEightDisciplinesSixService.insertBatch(purchaseEightDisciplinesSixList);
        }

        // Sets D6FinishTime on this purchase header only, whether or not any rows were inserted.
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD6FinishTime,  new Date());
        lambdaUpdateWrapperPurchase.eq(BaseEntity::getId, purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);

        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD7StepState.class));
    }
}
