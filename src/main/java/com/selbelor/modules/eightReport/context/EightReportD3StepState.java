/*
 * Saves the D3 step, which is a list of implementation items, then passes the state context on to
 * the D4 state. Both check methods reject a null or empty list, and any item missing its solution
 * content, responsibility, department, plan time or plan finish time. The sale path replaces the
 * sale items plus a mirrored purchase copy of each, numbers them from 1, and stamps the D3 finish
 * time on both the sale header and its linked purchase header. The purchase path replaces only
 * purchase items and stamps only the purchase header.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD3StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {


    public static final String CURREMT_STEP = "D3";

    public EightReportD3StepState(){
        super(CURREMT_STEP);
    }

    @Autowired
    private PurchaseEightDisciplinesThreeService purchaseEightDisciplinesThreeService;

    @Autowired
    private SaleEightDisciplinesThreeService saleEightDisciplinesThreeService;

    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    @Autowired
    private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;

    /**
     * Fails on a null or empty list. Otherwise it scans the items in order and returns false at
     * the first item missing any required field. For example, a list whose second item has a null
     * plan finish time is rejected even if the first item is complete.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        if(CollectionUtil.isEmpty(purchaseEightDisciplinesThreeList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesThreeList)) {
            for (PurchaseEightDisciplinesThree purchaseEightDisciplinesThree : purchaseEightDisciplinesThreeList) {
                if (StrUtil.isBlank(purchaseEightDisciplinesThree.getSolutionContent())) {
                    return false;
                }
                if (StrUtil.isBlank(purchaseEightDisciplinesThree.getSolutionResponsibility())) {
                    return false;
                }
                if (StrUtil.isBlank(purchaseEightDisciplinesThree.getSolutionDepartment())) {
                    return false;
                }
                if(purchaseEightDisciplinesThree.getPlanTime() == null){
                    return false;
                }
                if(purchaseEightDisciplinesThree.getPlanFinishTime() == null){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // Applies the same rules as the purchase check to the sale items, and needs the context to
        // hold a sale header VO.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        if(CollectionUtil.isEmpty(saleEightDisciplinesThreeList)){
            return false;
        }
        if(CollectionUtil.isNotEmpty(saleEightDisciplinesThreeList)){
            for(SaleEightDisciplinesThree saleEightDisciplinesThree:saleEightDisciplinesThreeList){
                if(StrUtil.isBlank(saleEightDisciplinesThree.getSolutionContent())){
                    return false;
                }
                if(StrUtil.isBlank(saleEightDisciplinesThree.getSolutionResponsibility())){
                    return false;
                }
                if(StrUtil.isBlank(saleEightDisciplinesThree.getSolutionDepartment())){
                    return false;
                }
                if(saleEightDisciplinesThree.getPlanTime() == null){
                    return false;
                }
                if(saleEightDisciplinesThree.getPlanFinishTime() == null){
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //删除采购商信息
        purchaseEightDisciplinesThreeService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        // Clears the purchase items under the linked purchase header and the sale items under this
        // header before reinserting. Item numbers therefore restart at 1, and a resubmission does
        // not duplicate rows.
        saleEightDisciplinesThreeService.deleteByMainId(saleEightDisciplinesZeroVO.getId());

        List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList = saleEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        //具体实施内容信息
        if(CollectionUtil.isNotEmpty(saleEightDisciplinesThreeList)){
            List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = new ArrayList<>();
            // A position counter that is stored as a string item number: three items become "1",
            // "2" and "3" in list order.
            int itemCount = 1;
            for(SaleEightDisciplinesThree saleEightDisciplinesThree:saleEightDisciplinesThreeList){
                SysUtil.setSysParam(saleEightDisciplinesThree,saleEightDisciplinesZeroVO);
                saleEightDisciplinesThree.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
                saleEightDisciplinesThree.setItemNumber(""+itemCount);
                saleEightDisciplinesThree.setHeadId(saleEightDisciplinesZeroVO.getId());
                saleEightDisciplinesThree.setId(IdWorker.getIdStr());
                // Each item gets its own id plus a pre-generated id that its purchase copy will
                // use.
                saleEightDisciplinesThree.setRelationId(IdWorker.getIdStr());
                saleEightDisciplinesThree.setUpdateTime(new Date());
                PurchaseEightDisciplinesThree purchaseEightDisciplinesThree = new PurchaseEightDisciplinesThree();
                // The copy runs after all sale fields are set, so it carries the same number, item
                // number and update time. Its id and relationId are then swapped, and its headId
                // is pointed at the linked purchase header.
                BeanUtil.copyProperties(saleEightDisciplinesThree,purchaseEightDisciplinesThree);
                purchaseEightDisciplinesThree.setId(saleEightDisciplinesThree.getRelationId());
                purchaseEightDisciplinesThree.setRelationId(saleEightDisciplinesThree.getId());
                purchaseEightDisciplinesThree.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesThreeList.add(purchaseEightDisciplinesThree);
                itemCount ++;
            }
            // Sale items are batch-inserted before their purchase copies. With an empty list
            // nothing is inserted, but the deletes above still take effect and the finish times
            // below are still set.
            saleEightDisciplinesThreeService.insertBatch(saleEightDisciplinesThreeList);
            purchaseEightDisciplinesThreeService.insertBatch(purchaseEightDisciplinesThreeList);
        }

        // 更新D3完成时间，如果D3没有数据不可进到下一步
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        // Stamps the D3 finish time on the linked purchase header, matching its id against the
        // sale VO's relationId.
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD3FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(ParentEntity::getId, saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);

        LambdaUpdateWrapper<SaleEightDisciplinesZero> lambdaUpdateWrapperSale = new LambdaUpdateWrapper<>();
        // The sale header gets its own new Date(), so the two finish times can differ by a few
        // milliseconds.
        lambdaUpdateWrapperSale.set(SaleEightDisciplinesZero::getD3FinishTime, new Date());
        lambdaUpdateWrapperSale.eq(ParentEntity::getId, saleEightDisciplinesZeroVO.getId());
        saleEightDisciplinesZeroService.update(lambdaUpdateWrapperSale);

        // Moves the context on to the D4 state bean, which is looked up from the Spring context.
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD4StepState.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //删除采购商信息
        purchaseEightDisciplinesThreeService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());

        // The items are updated in place on the request's own list, and that same list is
        // batch-inserted below.
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesZeroVO.getEightDisciplinesThreeList();
        //具体实施内容信息
        if(CollectionUtil.isNotEmpty(purchaseEightDisciplinesThreeList)){
            int itemCount = 1;
            for(PurchaseEightDisciplinesThree purchaseEightDisciplinesThree:purchaseEightDisciplinesThreeList){
                purchaseEightDisciplinesThree.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                purchaseEightDisciplinesThree.setItemNumber(""+itemCount);
                purchaseEightDisciplinesThree.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                purchaseEightDisciplinesThree.setId(IdWorker.getIdStr());
                // A relationId is generated even though no sale counterpart is written on this
                // path.
                purchaseEightDisciplinesThree.setRelationId(IdWorker.getIdStr());
                SysUtil.setSysParam(purchaseEightDisciplinesThree, purchaseEightDisciplinesZeroVO);
                purchaseEightDisciplinesThree.setUpdateTime(new Date());
                itemCount ++;
            }
            purchaseEightDisciplinesThreeService.insertBatch(purchaseEightDisciplinesThreeList);
        }

        // 更新D3完成时间，如果D3没有数据不可进到下一步
        LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
        // On this path only the purchase header's D3 finish time is set, matched by the VO's id.
        lambdaUpdateWrapperPurchase.set(PurchaseEightDisciplinesZero::getD3FinishTime, new Date());
        lambdaUpdateWrapperPurchase.eq(ParentEntity::getId, purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesZeroService.update(lambdaUpdateWrapperPurchase);

        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD4StepState.class));
    }
}
