/*
 * Carries an eight-discipline report through its sixth step for either the purchase side or the
 * sale side, then hands the shared context to the D7 state bean. The check methods accept the step
 * only when the step-six list is non-empty and every row has an improvement program, result
 * validation, validation, validator and validation time. The step methods delete the stored
 * step-six rows, renumber and re-id the submitted rows, insert them and stamp the header's D6
 * finish time. The sale path also writes a linked purchase copy of each row and copies three slot
 * fields onto both headers. The purchase path writes only purchase data.
 */
package com.selbelor.modules.eightReportPoc.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSixSlot;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesSixPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesSixPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean: the step states here reach the next state through
 * SpringContextUtils.getBean rather than through injected fields.
 */
@Component
public class EightReportD6StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper, PurchaseEightDisciplinesZero> {

    /**
     * 当前步骤
     */
    public final static String CURREMT_STEP = "D6";

    /**
     * Detail-row services for both sides; the sale path writes through both of them, the purchase
     * path only through the purchase one.
     */
    @Autowired
    private PurchaseEightDisciplinesSixPocService purchaseEightDisciplinesSixPocService;
    @Autowired
    private SaleEightDisciplinesSixPocService saleEightDisciplinesSixPocService;
	/**
	 * Header services, used only to set the D6 finish time and, on the sale path, the slot fields.
	 */
	@Autowired
	private PurchaseEightDisciplinesZeroPocService purchaseEightDisciplinesZeroPocService;
	@Autowired
	private SaleEightDisciplinesZeroPocService saleEightDisciplinesZeroPocService;

    public EightReportD6StepStatePoc() {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if (CollectionUtil.isEmpty(purchaseEightDisciplinesSixList)){
            return false;
        }
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesSixList)) {
            for (PurchaseEightDisciplinesSix purchaseEightDisciplinesSix : purchaseEightDisciplinesSixList) {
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

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesSix> saleEightDisciplinesSixList = saleEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if (CollectionUtil.isEmpty(saleEightDisciplinesSixList)){
            return false;
        }
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesSixList)) {
            for (SaleEightDisciplinesSix saleEightDisciplinesSix : saleEightDisciplinesSixList) {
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

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        // Deletes before inserting, so saving the step again replaces rows instead of adding to
        // them. Purchase rows are found by the sale header's relationId, which also serves below
        // as the purchase header id. Sale rows are found by the sale header's own id.
        this.purchaseEightDisciplinesSixPocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesSixPocService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        List<SaleEightDisciplinesSix> eightDisciplinesSixList = saleEightDisciplinesZeroVO.getEightDisciplinesSixList();
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList;
        SaleEightDisciplinesSixSlot eightDisciplinesSixListSlot = saleEightDisciplinesZeroVO.getEightDisciplinesSixListSlot();
        if (CollectionUtil.isNotEmpty(eightDisciplinesSixList)) {
            // Item numbers restart at 1 on every save and are stored as text, so three rows become
            // "1", "2" and "3" whatever they were before.
            int itemCount = 1;
            purchaseEightDisciplinesSixList = new ArrayList<>();
            for (SaleEightDisciplinesSix saleEightDisciplinesSix : eightDisciplinesSixList) {
                SysUtil.setSysParam(saleEightDisciplinesSix, saleEightDisciplinesZeroVO);
                saleEightDisciplinesSix.setHeadId(saleEightDisciplinesZeroVO.getId());
                saleEightDisciplinesSix.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                saleEightDisciplinesSix.setItemNumber(itemCount+"");
                // Each row draws two fresh ids: one for the sale row itself and one that becomes
                // the id of its purchase copy.
                saleEightDisciplinesSix.setId(IdWorker.getIdStr());
                saleEightDisciplinesSix.setRelationId(IdWorker.getIdStr());
                saleEightDisciplinesSix.setUpdateTime(new Date());

                PurchaseEightDisciplinesSix purchaseEightDisciplinesSix =new PurchaseEightDisciplinesSix();
                // All properties are copied first, and the link fields are overwritten afterwards
                // so they do not keep sale-side values. With sale id A and relationId B, the
                // purchase copy gets id B and relationId A, so each row points at the other.
                BeanUtil.copyProperties(saleEightDisciplinesSix,purchaseEightDisciplinesSix);
                purchaseEightDisciplinesSix.setId(saleEightDisciplinesSix.getRelationId());
                purchaseEightDisciplinesSix.setRelationId(saleEightDisciplinesSix.getId());
                purchaseEightDisciplinesSix.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                // The copy is assigned to the sale header's toElsAccount, while the sale row keeps
                // the account set by setSysParam.
                purchaseEightDisciplinesSix.setElsAccount(saleEightDisciplinesZeroVO.getToElsAccount());
                purchaseEightDisciplinesSixList.add(purchaseEightDisciplinesSix);
                itemCount ++;
            }
            // Inserts happen only for a non-empty list. An empty list leaves both sides with their
            // old rows deleted, and the headers below are still updated.
            saleEightDisciplinesSixPocService.insertBatch(eightDisciplinesSixList);
            purchaseEightDisciplinesSixPocService.insertBatch(purchaseEightDisciplinesSixList);
        }

		// The header updates run whether or not rows were written. The purchase header is matched
		// by the sale header's relationId and the sale header by its own id. Both headers get the
		// same finish time source and the same fbk12–fbk14 values from the slot object.
		LambdaUpdateWrapper<PurchaseEightDisciplinesZero>  lambdaUpdateWrapperPurchase =new LambdaUpdateWrapper<>();
		lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD6FinishTime, new Date());
		lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk14, eightDisciplinesSixListSlot.getFbk14());
		lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk13, eightDisciplinesSixListSlot.getFbk13());
		lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk12, eightDisciplinesSixListSlot.getFbk12());
		lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId, saleEightDisciplinesZeroVO.getRelationId());
		purchaseEightDisciplinesZeroPocService.update(lambdaUpdateWrapperPurchase);
		LambdaUpdateWrapper<SaleEightDisciplinesZero>  lambdaUpdateWrapperSale =new LambdaUpdateWrapper<>();
		lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD6FinishTime, new Date());
		lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk14, eightDisciplinesSixListSlot.getFbk14());
		lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk13, eightDisciplinesSixListSlot.getFbk13());
		lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk12, eightDisciplinesSixListSlot.getFbk12());
		lambdaUpdateWrapperSale.eq(SaleEightDisciplinesZero::getId, saleEightDisciplinesZeroVO.getId());
		saleEightDisciplinesZeroPocService.update(lambdaUpdateWrapperSale);

        // The context moves on only after every delete, insert and header update above has been
        // issued.
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD7StepStatePoc.class));

    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        purchaseEightDisciplinesSixPocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        List<PurchaseEightDisciplinesSix> eightDisciplinesSixList = purchaseEightDisciplinesZeroVO.getEightDisciplinesSixList();
        if (CollectionUtil.isNotEmpty(eightDisciplinesSixList)) {
            int itemCount = 1;
            for (PurchaseEightDisciplinesSix purchaseEightDisciplinesSix : eightDisciplinesSixList) {
                SysUtil.setSysParam(purchaseEightDisciplinesSix, purchaseEightDisciplinesZeroVO);
                purchaseEightDisciplinesSix.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                purchaseEightDisciplinesSix.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                // Numbering restarts at 1 on every save and is stored as text, as on the sale
                // path.
                purchaseEightDisciplinesSix.setItemNumber(itemCount+"");
                purchaseEightDisciplinesSix.setId(IdWorker.getIdStr());
                purchaseEightDisciplinesSix.setUpdateTime(new Date());
                itemCount ++;
            }
            purchaseEightDisciplinesSixPocService.insertBatch(eightDisciplinesSixList);
        }
		// Only the purchase header's D6 finish time is set, matched by the VO's own id.
		LambdaUpdateWrapper<PurchaseEightDisciplinesZero>  lambdaUpdateWrapperPurchase =new LambdaUpdateWrapper<>();
		lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD6FinishTime, new Date());
		lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId, purchaseEightDisciplinesZeroVO.getId());
		purchaseEightDisciplinesZeroPocService.update(lambdaUpdateWrapperPurchase);
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD7StepStatePoc.class));
    }
}
