/*
 * Runs the D5 step of an eight-step report for either a purchase-side or a sale-side record held
 * in the shared context. The two check methods accept the step only when the D5 item list is
 * non-empty and every item has an improvement program, a plan person and a plan time. The two do
 * methods replace the stored D5 items. Each one deletes the existing rows by header id, renumbers
 * the submitted items, gives them new ids and inserts them in one batch, then hands the context to
 * the D6 state bean. The sale path also writes a cross-linked purchase-side copy of each item
 * under the related purchase header.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFiveService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFiveService;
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
public class EightReportD5StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {

    /**
     * Step code passed to the parent constructor so this state is identified as D5.
     */
    public static final String CURREMT_STEP = "D5";
    /**
     * Purchase-side D5 item rows; both the sale path (for the mirrored copies) and the purchase
     * path write through this service.
     */
    @Autowired
    private PurchaseEightDisciplinesFiveService purchaseEightDisciplinesFiveService;
    /**
     * Sale-side D5 item rows, written only by the sale path.
     */
    @Autowired
    private SaleEightDisciplinesFiveService saleEightDisciplinesFiveService;

    /**
     * Spring creates this bean with the no-argument constructor, which fixes the step code.
     */
    public EightReportD5StepState() {
        super(CURREMT_STEP);
    }

    /**
     * Reads the purchase view object from the context and returns false at the first failing rule,
     * or true only if every item passes. For example, with two items whose second has a blank plan
     * person, the result is false.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        // A null or empty item list fails the step outright.
        if (CollectionUtil.isEmpty(purchaseEightDisciplinesFiveList)) {
            return false;
        }
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)) {
            for (PurchaseEightDisciplinesFive purchaseEightDisciplinesFive : purchaseEightDisciplinesFiveList) {
                // StrUtil.isBlank treats null, empty and whitespace-only strings as missing.
                if (StrUtil.isBlank(purchaseEightDisciplinesFive.getImprovementProgram())) {
                    return false;
                }
                if (StrUtil.isBlank(purchaseEightDisciplinesFive.getPlanPerson())) {
                    return false;
                }
                // Plan time is a non-string value, so only null is rejected.
                if (null == purchaseEightDisciplinesFive.getPlanTime()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same rules as the purchase check, applied to the sale-side D5 items.
     */
    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // The context returns the sale view object through the same getter, and the cast to the
        // sale VO lets the sale item list be read.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if (CollectionUtil.isEmpty(saleEightDisciplinesFiveList)) {
            return false;
        }
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesFiveList)) {
            for (SaleEightDisciplinesFive saleEightDisciplinesFive : saleEightDisciplinesFiveList) {
                if (StrUtil.isBlank(saleEightDisciplinesFive.getImprovementProgram())) {
                    return false;
                }
                if (StrUtil.isBlank(saleEightDisciplinesFive.getPlanPerson())) {
                    return false;
                }
                if (null == saleEightDisciplinesFive.getPlanTime()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        // The sale header's relationId identifies the linked purchase header. Deleting the
        // mirrored purchase rows and the sale's own rows first makes a resubmit replace the items
        // rather than append to them.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //清空购买方数据
        purchaseEightDisciplinesFiveService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        //清空自己的数据
        saleEightDisciplinesFiveService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        //先把自己的数据保存
        List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        // With an empty list both sides end up with no D5 rows after the deletes, and the flow
        // still moves on to D6.
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesFiveList)) {
            //存储到购买方的数据
            List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = new ArrayList<>();
            // Item numbers restart at 1 on every save and are stored as strings "1", "2" and so
            // on, in list order.
            int itemCount = 1;
            for (SaleEightDisciplinesFive saleEightDisciplinesFive : saleEightDisciplinesFiveList) {
                // The explicit setters below run after setSysParam, so their values win for the
                // fields they set.
                SysUtil.setSysParam(saleEightDisciplinesFive, saleEightDisciplinesZeroVO);
                saleEightDisciplinesFive.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                saleEightDisciplinesFive.setItemNumber(itemCount + "");
                saleEightDisciplinesFive.setHeadId(saleEightDisciplinesZeroVO.getId());
                // Each save draws two fresh ids: one for the sale row and one kept in relationId
                // as the id of its purchase copy.
                saleEightDisciplinesFive.setId(IdWorker.getIdStr());
                saleEightDisciplinesFive.setRelationId(IdWorker.getIdStr());
                saleEightDisciplinesFive.setUpdateTime(new Date());

                PurchaseEightDisciplinesFive purchaseEightDisciplinesFive = new PurchaseEightDisciplinesFive();
                // After the bulk copy, the id and link fields are overridden so each pair points
                // at its twin. A sale row with id A and relationId B yields a purchase row with id
                // B and relationId A, headed by the sale header's relationId.
                BeanUtil.copyProperties(saleEightDisciplinesFive, purchaseEightDisciplinesFive);
                purchaseEightDisciplinesFive.setId(saleEightDisciplinesFive.getRelationId());
                purchaseEightDisciplinesFive.setRelationId(saleEightDisciplinesFive.getId());
                purchaseEightDisciplinesFive.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesFiveList.add(purchaseEightDisciplinesFive);
                // Advance the item number for the next row.
                itemCount++;
            }
            //保存销售方的数据
            saleEightDisciplinesFiveService.insertBatch(saleEightDisciplinesFiveList);
            // Both lists are fully built before insertion, and the purchase copies are inserted
            // after the sale rows.
            purchaseEightDisciplinesFiveService.insertBatch(purchaseEightDisciplinesFiveList);
        }
        //进行下一步
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD6StepState.class));
    }

    /**
     * Saves the purchase side only: its own D5 rows are deleted and re-inserted, with no sale-side
     * copy, and the context then moves on to the D6 state.
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //清空自己的数据
        purchaseEightDisciplinesFiveService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        //先把自己的数据保存
        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)) {
            // Same numbering as the sale path, starting at 1 for each save.
            int itemCount = 1;
            for (PurchaseEightDisciplinesFive purchaseEightDisciplinesFive : purchaseEightDisciplinesFiveList) {
                SysUtil.setSysParam(purchaseEightDisciplinesFive, purchaseEightDisciplinesZeroVO);
                purchaseEightDisciplinesFive.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                purchaseEightDisciplinesFive.setItemNumber(itemCount + "");
                purchaseEightDisciplinesFive.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                // A new id is drawn on every save, and relationId is left as submitted.
                purchaseEightDisciplinesFive.setId(IdWorker.getIdStr());
                purchaseEightDisciplinesFive.setUpdateTime(new Date());
                itemCount++;
            }
            //保存采购方的数据
            purchaseEightDisciplinesFiveService.insertBatch(purchaseEightDisciplinesFiveList);
        }
        //进行下一步
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD6StepState.class));

    }
}
