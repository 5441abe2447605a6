/*
 * Handles the D3 containment step for both sides. Each check requires a non-empty list of D3 items
 * in which every item has non-blank solution content, fbk2, department and responsibility, plus a
 * plan finish time. The selling side's do method replaces both parties' D3 rows with numbered,
 * cross-linked pairs. It then stamps both head rows with the D3 finish time, the
 * SUPPLIER_CONTAINMENT status in fbk3, and fbk15 to fbk17 from the VO's slot object, before
 * passing the context to the D4 state bean. The purchasing side rewrites only its own rows and its
 * finish time.
 */
package com.selbelor.modules.eightReportPoc.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThreeSlot;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportExamineStatusEnum;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesThreePocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesThreePocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD3StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper,PurchaseEightDisciplinesZero> {

    public static final String CURREMT_STEP = "D3";

    @Autowired
    private PurchaseEightDisciplinesThreePocService purchaseEightDisciplinesThreePocService;

    @Autowired
    private SaleEightDisciplinesThreePocService saleEightDisciplinesThreePocService;

    @Autowired
    private PurchaseEightDisciplinesZeroPocService purchaseEightDisciplinesZeroPocService;

    @Autowired
    private SaleEightDisciplinesZeroPocService saleEightDisciplinesZeroPocService;

    public EightReportD3StepStatePoc()
    {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        // As in D2, the context's head VO must be the purchase type when this runs.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        // A null or empty list fails at once. Otherwise the first item missing any required field
        // fails the whole check; for example, two items where only the second lacks fbk2 return
        // false.
        if(CollectionUtil.isEmpty(purchaseEightDisciplinesThreeList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesThreeList)){
            for(PurchaseEightDisciplinesThree item: purchaseEightDisciplinesThreeList){
                // commons-lang3 isBlank also rejects text made only of whitespace.
                if(StringUtils.isBlank(item.getSolutionContent())){
                    return false;
                }
                if(StringUtils.isBlank(item.getFbk2())){
                    return false;
                }
                if(StringUtils.isBlank(item.getSolutionDepartment())){
                    return false;
                }
                if(StringUtils.isBlank(item.getSolutionResponsibility())){
                    return false;
                }
                // The plan finish time is only tested for null, not compared with any other date.
                if(item.getPlanFinishTime() == null){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        //声明对象  销售方
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        // The same rules as the purchase check, applied to the sale item type.
        if(CollectionUtil.isEmpty(saleEightDisciplinesThreeList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(saleEightDisciplinesThreeList)){
            for(SaleEightDisciplinesThree item: saleEightDisciplinesThreeList){
                if(StringUtils.isBlank(item.getSolutionContent())){
                    return false;
                }
                if(StringUtils.isBlank(item.getFbk2())){
                    return false;
                }
                if(StringUtils.isBlank(item.getSolutionDepartment())){
                    return false;
                }
                if(StringUtils.isBlank(item.getSolutionResponsibility())){
                    return false;
                }
                if(item.getPlanFinishTime() == null){
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc){
        //声明对象  销售方
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO =(SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        //按照关联ID 将对应的D3 表数据 进行删除
        purchaseEightDisciplinesThreePocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        // Both sides' old D3 rows are cleared first, by the related purchase head id and by this
        // sale head id, so a resubmit replaces the full list.
        saleEightDisciplinesThreePocService.deleteByMainId(saleEightDisciplinesZeroVO.getId());

        //1   让供应商 己方 卖方也来一份
        List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        // The slot is only used in the head updates below. It must be non-null, or those updates
        // throw NullPointerException even when the item list is empty.
        SaleEightDisciplinesThreeSlot saleEightDisciplinesThreeSlot = saleEightDisciplinesZeroVO.getEightDisciplinesThreeListSlot();

        // A null or empty list inserts no items, yet the head updates and the move to D4 still
        // run.
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesThreeList)){
            List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = new ArrayList<>();
            // Item numbers restart at 1 on every submit and are stored as strings; for example,
            // three items get "1", "2", "3". The purchase copy inherits the same number through
            // the property copy.
            int itemNumber = 1;
            for (SaleEightDisciplinesThree item :saleEightDisciplinesThreeList) {

                // setSysParam runs before the key fields are assigned, so any id, head id or
                // update time it writes is overwritten by the lines below.
                SysUtil.setSysParam(item,saleEightDisciplinesZeroVO);
                item.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                item.setItemNumber(""+itemNumber);
                //头表Id  要改为D0的
                item.setHeadId(saleEightDisciplinesZeroVO.getId());
                item.setId(IdWorker.getIdStr());
                // relationId is generated in advance as the id of this item's purchase copy.
                item.setRelationId(IdWorker.getIdStr());
                item.setUpdateTime(new Date());

                // 获取关联的采购方数据
                PurchaseEightDisciplinesThree purchaseEightDisciplinesThree = new PurchaseEightDisciplinesThree();
                // Hutool copies the same-named properties of the fully filled sale item, and the
                // key fields are then overwritten.
                BeanUtil.copyProperties(item,purchaseEightDisciplinesThree);
                // id and relationId are swapped so the pair points at each other. The copy is then
                // moved under the purchaser's head and account.
                purchaseEightDisciplinesThree.setId(item.getRelationId());
                purchaseEightDisciplinesThree.setRelationId(item.getId());
                purchaseEightDisciplinesThree.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesThree.setElsAccount(saleEightDisciplinesZeroVO.getToElsAccount());
                purchaseEightDisciplinesThreeList.add(purchaseEightDisciplinesThree);
                itemNumber++;
            }
            //下面是 更新供应商自己的D3表
            saleEightDisciplinesThreePocService.insertBatch(saleEightDisciplinesThreeList);
            //下面是更新 采购商的D3表
            purchaseEightDisciplinesThreePocService.insertBatch(purchaseEightDisciplinesThreeList);
        }

        //D3完成后 更新采购方和销售方主表的完成时间、状态及遏制措施相关字段
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        // The purchase head is matched by the sale head's relationId. Its D3 finish time is set to
        // the current moment, and fbk3 takes the SUPPLIER_CONTAINMENT status value.
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD3FinishTime,new Date());
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk3, EightReportExamineStatusEnum.SUPPLIER_CONTAINMENT.getValue());
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk17, saleEightDisciplinesThreeSlot.getFbk17());
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk16, saleEightDisciplinesThreeSlot.getFbk16());
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getFbk15, saleEightDisciplinesThreeSlot.getFbk15());
        lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId,saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesZeroPocService.update(lambdaUpdateWrapperPurchase);
        LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale = new LambdaUpdateWrapper<>();
        // The sale head gets the same values but with its own new Date(), so the two finish times
        // can differ by a few milliseconds.
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD3FinishTime,new Date());
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk3, EightReportExamineStatusEnum.SUPPLIER_CONTAINMENT.getValue());
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk17, saleEightDisciplinesThreeSlot.getFbk17());
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk16, saleEightDisciplinesThreeSlot.getFbk16());
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getFbk15, saleEightDisciplinesThreeSlot.getFbk15());
        lambdaUpdateWrapperSale.eq(SaleEightDisciplinesZero::getId,saleEightDisciplinesZeroVO.getId());
        saleEightDisciplinesZeroPocService.update(lambdaUpdateWrapperSale);

        //3 走状态机 让状态 流转到D4
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD4StepStatePoc.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc){
        //声明对象
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        //将以前的数据全部删除
        purchaseEightDisciplinesThreePocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        // Only purchase rows under this head are deleted and reinserted. The sale tables and the
        // sale head are not touched in this branch.
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesThreeList)){
            int itemNumber = 1;
            for (PurchaseEightDisciplinesThree item :purchaseEightDisciplinesThreeList) {
                item.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                // The same 1-based string numbering as the sale branch, restarting on each submit.
                item.setItemNumber(""+itemNumber);
                //头表Id  要改为D0的
                item.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                item.setId(IdWorker.getIdStr());
                // Each item gets two fresh ids, but no partner row is written here, so relationId
                // is not the id of any row this method inserts.
                item.setRelationId(IdWorker.getIdStr());
                SysUtil.setSysParam(item,purchaseEightDisciplinesZeroVO);
                item.setUpdateTime(new Date());
                itemNumber++;
            }
            purchaseEightDisciplinesThreePocService.insertBatch(purchaseEightDisciplinesThreeList);
        }

        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        // Only the D3 finish time is set on the purchase head; fbk3 and fbk15 to fbk17 keep their
        // values in this branch.
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD3FinishTime,new Date());
        lambdaUpdateWrapperPurchase.eq(PurchaseEightDisciplinesZero::getId,purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZeroPocService.update(lambdaUpdateWrapperPurchase);
        //状态机流转到D4
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD4StepStatePoc.class));
    }

}
