/*
 * Implements the D5 step of the same state machine, where the header VO carries a list of D5 items
 * instead of a single record. The check methods pass only when the list is non-empty and every
 * item has non-blank fbk3, improvementProgram, fbk4, fbk5, fbk6 and planPerson plus a planTime.
 * The save methods clear the stored D5 rows for the header, stamp each item with header data, a
 * sequential item number and fresh ids, batch-insert them, and then hand the context the D6 state
 * bean. The sale path builds a mirrored purchase item for each sale item, linked by swapped id and
 * relationId, and batch-inserts both lists.
 */
package com.selbelor.modules.eightReportPoc.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesFivePocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesFivePocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD5StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper, PurchaseEightDisciplinesZero> {

    /**
     * Step code handed to the parent constructor, so this state identifies itself as "D5".
     */
    public static final String CURREMT_STEP = "D5";

    /**
     * Clears and batch-inserts purchase-side D5 items on both save paths.
     */
    @Autowired
    private PurchaseEightDisciplinesFivePocService purchaseEightDisciplinesFivePocService;

    /**
     * Clears and batch-inserts sale-side D5 items; only the sale path uses it.
     */
    @Autowired
    private SaleEightDisciplinesFivePocService saleEightDisciplinesFiveService;


    public EightReportD5StepStatePoc() {
        super(CURREMT_STEP);
    }


    /**
     * A null or empty list fails at once, and the loop returns false on the first incomplete item;
     * e.g. two items where the second lacks planPerson give false. Apache isBlank also rejects
     * whitespace-only text, which the D4 checks let through.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if (CollectionUtil.isEmpty(purchaseEightDisciplinesFiveList)) {
            return false;
        }
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)) {
            for (PurchaseEightDisciplinesFive purchaseEightDisciplinesFive : purchaseEightDisciplinesFiveList) {
                if (StringUtils.isBlank(purchaseEightDisciplinesFive.getFbk3())) {
                    return false;
                }

                if (StringUtils.isBlank(purchaseEightDisciplinesFive.getImprovementProgram())) {
                    return false;
                }
                if (StringUtils.isBlank(purchaseEightDisciplinesFive.getFbk4())) {
                    return false;
                }
                if (StringUtils.isBlank(purchaseEightDisciplinesFive.getFbk5())) {
                    return false;
                }
                if (StringUtils.isBlank(purchaseEightDisciplinesFive.getFbk6())) {
                    return false;
                }
                if (StringUtils.isBlank(purchaseEightDisciplinesFive.getPlanPerson())) {
                    return false;
                }
                if (purchaseEightDisciplinesFive.getPlanTime() == null) {
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Applies the same per-item rules as the purchase check to the sale list; the header is cast
     * to the sale VO, so the context must hold one on this path.
     */
    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();

        List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if (CollectionUtil.isEmpty(saleEightDisciplinesFiveList)) {
            return false;
        }
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesFiveList)) {
            for (SaleEightDisciplinesFive saleEightDisciplinesFive : saleEightDisciplinesFiveList) {
                if (StringUtils.isBlank(saleEightDisciplinesFive.getFbk3())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesFive.getImprovementProgram())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesFive.getFbk4())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesFive.getFbk5())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesFive.getFbk6())) {
                    return false;
                }
                if (StringUtils.isBlank(saleEightDisciplinesFive.getPlanPerson())) {
                    return false;
                }
                if (saleEightDisciplinesFive.getPlanTime() == null) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();

        //清除从表数据
        purchaseEightDisciplinesFivePocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        // Purchase items go by the header's relationId and sale items by its id; both are deleted
        // before the list is checked, so a save always replaces the stored D5 rows.
        saleEightDisciplinesFiveService.deleteByMainId(saleEightDisciplinesZeroVO.getId());


        List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        // With a null or empty list the deletions above still happen, nothing is inserted, and the
        // context still advances to D6, leaving no D5 rows stored.
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesFiveList)) {
            List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = new ArrayList<PurchaseEightDisciplinesFive>();
            // Item numbers restart at 1 on every save and follow list order, so three items get
            // "1", "2" and "3" as strings.
            int itemCount = 1;
            for (SaleEightDisciplinesFive saleEightDisciplinesFive : saleEightDisciplinesFiveList) {
                // Items are edited in place, so the objects in the VO's list are the ones the sale
                // batch insert writes.
                SysUtil.setSysParam(saleEightDisciplinesFive, saleEightDisciplinesZeroVO);
                saleEightDisciplinesFive.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                saleEightDisciplinesFive.setItemNumber("" + itemCount);
                saleEightDisciplinesFive.setHeadId(saleEightDisciplinesZeroVO.getId());
                saleEightDisciplinesFive.setId(IdWorker.getIdStr());
                // The second fresh id becomes the key of this item's purchase mirror.
                saleEightDisciplinesFive.setRelationId(IdWorker.getIdStr());
                saleEightDisciplinesFive.setUpdateTime(new Date());

                PurchaseEightDisciplinesFive purchaseEightDisciplinesFive = new PurchaseEightDisciplinesFive();

                // Copying after the stamping lets the purchase item inherit number, item number,
                // system params and update time; the next lines swap the keys, so sale id A with
                // relationId B yields purchase id B with relationId A, under the header's
                // relationId and its toElsAccount.
                BeanUtil.copyProperties(saleEightDisciplinesFive, purchaseEightDisciplinesFive);
                purchaseEightDisciplinesFive.setId(saleEightDisciplinesFive.getRelationId());
                purchaseEightDisciplinesFive.setRelationId(saleEightDisciplinesFive.getId());
                purchaseEightDisciplinesFive.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesFive.setElsAccount(saleEightDisciplinesZeroVO.getToElsAccount());

                purchaseEightDisciplinesFiveList.add(purchaseEightDisciplinesFive);
                itemCount++;
            }
            // Sale items are inserted before their purchase mirrors; if the purchase batch throws,
            // D6 is not reached.
            saleEightDisciplinesFiveService.insertBatch(saleEightDisciplinesFiveList);

            purchaseEightDisciplinesFivePocService.insertBatch(purchaseEightDisciplinesFiveList);
        }
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD6StepStatePoc.class));

    }

    /**
     * Deletes the D5 items under the header id, stamps each listed item in place with header data,
     * a 1-based item number and a fresh id, batch-inserts them and moves to D6; no relationId or
     * sale rows are written here.
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();

        //清除从表数据
        purchaseEightDisciplinesFivePocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());

        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)) {
            int itemCount = 1;
            for (PurchaseEightDisciplinesFive purchaseEightDisciplinesFive : purchaseEightDisciplinesFiveList) {
                SysUtil.setSysParam(purchaseEightDisciplinesFive, purchaseEightDisciplinesZeroVO);
                purchaseEightDisciplinesFive.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                purchaseEightDisciplinesFive.setItemNumber("" + itemCount);
                purchaseEightDisciplinesFive.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                purchaseEightDisciplinesFive.setId(IdWorker.getIdStr());
                purchaseEightDisciplinesFive.setUpdateTime(new Date());
                itemCount++;
            }

            purchaseEightDisciplinesFivePocService.insertBatch(purchaseEightDisciplinesFiveList);
        }

        // Reached whether or not the list had items, so an empty list still moves the workflow to
        // D6.
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD6StepStatePoc.class));
    }


}
