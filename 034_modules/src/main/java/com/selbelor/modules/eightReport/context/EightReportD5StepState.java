/*
 * Validates and saves the D5 step rows of an eight-discipline report, for either a purchase-side
 * or a sale-side header held in the EightReportStateContext, and then hands the context the D6
 * step bean. The check methods only report whether every row is complete. The do methods replace
 * the stored rows for the header by deleting them and inserting the submitted ones again. On the
 * sale side each row is written twice: once under the sale header, and once as a mirrored purchase
 * row under the linked purchase header. The two copies point at each other through swapped id and
 * relationId values.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD5StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {

    public static final String CURREMT_STEP = "D5";



    /**
     * Stores D5 rows for purchase headers; the sale branch also writes its mirrored rows through
     * this service.
     */
    @Autowired
    private PurchaseEightDisciplinesFiveService purchaseEightDisciplinesFiveService;

    /**
     * Stores D5 rows for sale headers and is used only by the sale branch.
     */
    @Autowired
    private SaleEightDisciplinesFiveService saleEightDisciplinesFiveService;

    public EightReportD5StepState() {
        super(CURREMT_STEP);
    }


    /**
     * Returns false when the D5 list is null or empty. It also returns false as soon as any row
     * has a blank improvement program or plan person (null, empty or whitespace only, as
     * StringUtils.isBlank defines it) or a null plan time. Otherwise it returns true.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO =  (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList =  purchaseEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if(CollectionUtil.isEmpty(purchaseEightDisciplinesFiveList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)){
            for(PurchaseEightDisciplinesFive purchaseEightDisciplinesFive:purchaseEightDisciplinesFiveList) {
                if (StringUtils.isBlank(purchaseEightDisciplinesFive.getImprovementProgram())) {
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
     * Applies the same rules as the purchase check to the sale VO's D5 rows; the value from the
     * context's VO getter is cast to the sale VO type here.
     */
    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO =  (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList =  saleEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if(CollectionUtil.isEmpty(saleEightDisciplinesFiveList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(saleEightDisciplinesFiveList)){
            for(SaleEightDisciplinesFive saleEightDisciplinesFive:saleEightDisciplinesFiveList) {
                if (StringUtils.isBlank(saleEightDisciplinesFive.getImprovementProgram())) {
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

    /**
     * Replaces the D5 rows of a sale header and of its linked purchase header. Old rows are
     * deleted first under both keys, so an empty list leaves both sides with no D5 rows, and the
     * state still advances.
     */
    @Override
    protected void  doSaleEightReportStateStep(EightReportStateContext  eightReportStateContext) {

        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO =  (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        // The sale header's relationId is the key of the linked purchase header, so this clears
        // the purchase rows stored under it.
        purchaseEightDisciplinesFiveService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesFiveService.deleteByMainId(saleEightDisciplinesZeroVO.getId());


        List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList = saleEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesFiveList)) {
            List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = new ArrayList<>();
            // Item numbers restart at 1 on each save and follow list order, so three submitted
            // rows become "1", "2" and "3" whatever numbers they held before.
            int itemCount = 1;
            for (SaleEightDisciplinesFive saleEightDisciplinesFive : saleEightDisciplinesFiveList) {
                SysUtil.setSysParam(saleEightDisciplinesFive, saleEightDisciplinesZeroVO);
                saleEightDisciplinesFive.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                saleEightDisciplinesFive.setItemNumber("" + itemCount);
                saleEightDisciplinesFive.setHeadId(saleEightDisciplinesZeroVO.getId());
                // Each row gets two fresh ids: id for the sale row and relationId for its purchase
                // twin. For example, a row given id A and relationId B yields a purchase row with
                // id B and relationId A.
                saleEightDisciplinesFive.setId(IdWorker.getIdStr());
                saleEightDisciplinesFive.setRelationId(IdWorker.getIdStr());
                saleEightDisciplinesFive.setUpdateTime(new Date());
                PurchaseEightDisciplinesFive purchaseEightDisciplinesFive = new PurchaseEightDisciplinesFive();
                // Copies same-named properties, so the purchase twin receives the plan fields and
                // the header values just set; the three lines after this then overwrite the keys
                // that must differ.
                BeanUtil.copyProperties(saleEightDisciplinesFive, purchaseEightDisciplinesFive);
                purchaseEightDisciplinesFive.setId(saleEightDisciplinesFive.getRelationId());
                purchaseEightDisciplinesFive.setRelationId(saleEightDisciplinesFive.getId());
                // Purchase twins sit under the purchase header, not under the sale header.
                purchaseEightDisciplinesFive.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesFiveList.add(purchaseEightDisciplinesFive);

                itemCount++;
            }
            // Rows are inserted only after the loop, once every row and its twin carry their final
            // ids; the sale list holds the VO's own objects, updated in place.
            saleEightDisciplinesFiveService.insertBatch(saleEightDisciplinesFiveList);
            purchaseEightDisciplinesFiveService.insertBatch(purchaseEightDisciplinesFiveList);
        }

        // Moves the context on to the D6 state bean taken from the Spring context.
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD6StepState.class));
    }

    /**
     * Purchase-only save: deletes the header's D5 rows, renumbers and re-ids the submitted rows in
     * place, inserts them and then moves to D6. No relationId is set and no sale rows are touched.
     */
    @Override
    protected void  doPurchaseEightReportStateStep(EightReportStateContext  eightReportStateContext) {

        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO =  (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        purchaseEightDisciplinesFiveService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());


        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesZeroVO.getEightDisciplinesFiveList();
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFiveList)) {
            int itemCount = 1;
            for (PurchaseEightDisciplinesFive purchaseEightDisciplinesFive :  purchaseEightDisciplinesFiveList) {
                SysUtil.setSysParam(purchaseEightDisciplinesFive, purchaseEightDisciplinesZeroVO);
                purchaseEightDisciplinesFive.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                purchaseEightDisciplinesFive.setItemNumber("" + itemCount);
                purchaseEightDisciplinesFive.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                purchaseEightDisciplinesFive.setId(IdWorker.getIdStr());
                purchaseEightDisciplinesFive.setUpdateTime(new Date());
                itemCount++;
            }
            purchaseEightDisciplinesFiveService.insertBatch(purchaseEightDisciplinesFiveList);
        }
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD6StepState.class));
    }
}
