/*
 * Handles the D2 step of the eight-discipline report for the purchasing side and the selling side.
 * The check methods require the question description and fbk20 on the D2 record carried by the
 * context's head VO. The do methods replace the head's D2 rows and then move the context on to the
 * D3 state bean. On the selling side, one submission writes two cross-linked rows: one under the
 * seller's head and one under the related purchaser head.
 */
package com.selbelor.modules.eightReportPoc.context;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesTwoPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesTwoPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class EightReportD2StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper,PurchaseEightDisciplinesZero> {

    /**
     * Step code passed to the base constructor, just as the D3 class passes "D3".
     */
    public static final String CURREMT_STEP = "D2";

    @Autowired
    private PurchaseEightDisciplinesTwoPocService purchaseEightDisciplinesTwoPocService;

    @Autowired
    private SaleEightDisciplinesTwoPocService saleEightDisciplinesTwoPocService;

    public EightReportD2StepStatePoc()
    {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        // The context's head VO is cast to the purchase type here and to the sale type in the sale
        // methods, so its actual class must match the side being run. A head with no D2 record
        // throws NullPointerException at the first check.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo = purchaseEightDisciplinesZeroVO.getEightDisciplinesTwo();
        // Spring's StringUtils.isEmpty treats only null and "" as empty, so a value made only of
        // spaces passes this check.
        if(StringUtils.isEmpty(purchaseEightDisciplinesTwo.getQuestionDesc())){
            return false;
        }
        if(StringUtils.isEmpty(purchaseEightDisciplinesTwo.getFbk20())){
            return false;
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        //声明对象  销售方
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesTwo saleEightDisciplinesTwo = saleEightDisciplinesZeroVO.getEightDisciplinesTwo();
        // 必填判断
        if(StringUtils.isEmpty(saleEightDisciplinesTwo.getQuestionDesc())){
            return false;
        }
        if(StringUtils.isEmpty(saleEightDisciplinesTwo.getFbk20())){
            return false;
        }

        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc){
        //声明对象  销售方
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO =(SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        //按照关联ID 将对应的D2 表数据 进行删除
        purchaseEightDisciplinesTwoPocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        // Old rows go first on both sides: purchase rows under the related purchase head, and sale
        // rows under this sale head. This way a resubmitted D2 replaces the earlier rows instead
        // of adding to them.
        saleEightDisciplinesTwoPocService.deleteByMainId(saleEightDisciplinesZeroVO.getId());

        //1   让供应商 己方 卖方也来一份
        SaleEightDisciplinesTwo saleEightDisciplinesTwo = saleEightDisciplinesZeroVO.getEightDisciplinesTwo();
        saleEightDisciplinesTwo.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        //头表Id 头表Id要改为D0的
        saleEightDisciplinesTwo.setHeadId(saleEightDisciplinesZeroVO.getId());
        // Two fresh ids: id names the seller's row, and relationId is reserved in advance as the
        // id of the purchaser's copy built below.
        saleEightDisciplinesTwo.setId(IdWorker.getIdStr());
        saleEightDisciplinesTwo.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(saleEightDisciplinesTwo,saleEightDisciplinesZeroVO);
        // The update time is written after setSysParam, so it holds the current date whatever that
        // call sets.
        saleEightDisciplinesTwo.setUpdateTime(new Date());

        // 获取关联的采购方
        PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo = new PurchaseEightDisciplinesTwo();
        BeanUtils.copyProperties(saleEightDisciplinesTwo,purchaseEightDisciplinesTwo); //将页面上的数据复制过去
        // 给采购方的 Id赋上关联ID 我方 卖方

        purchaseEightDisciplinesTwo.setId(saleEightDisciplinesTwo.getRelationId());
        // The ids are swapped against the sale row, so each row points at the other. For example,
        // a sale row with id A and relationId B gives a purchase row with id B and relationId A.
        purchaseEightDisciplinesTwo.setRelationId(saleEightDisciplinesTwo.getId());
        // The copied head id belonged to the sale head, so the copy is moved under the purchaser's
        // head (the sale head's relationId) and the purchaser's account (toElsAccount).
        purchaseEightDisciplinesTwo.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesTwo.setElsAccount(saleEightDisciplinesZeroVO.getToElsAccount());

        // 下面就是记得给采购方插入自己的情况
        purchaseEightDisciplinesTwoPocService.insert(purchaseEightDisciplinesTwo);
        //2 记得给 供应商的D2 表赋值
        saleEightDisciplinesTwoPocService.insert(saleEightDisciplinesTwo);


        //3 走状态机 让状态 流转到D3
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD3StepStatePoc.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc){
        //声明对象
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO =(PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        // Only the purchase table is touched: rows under this head are deleted and one row is
        // inserted with a fresh id. Whatever relationId the incoming record holds is stored
        // unchanged.
        purchaseEightDisciplinesTwoPocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo = purchaseEightDisciplinesZeroVO.getEightDisciplinesTwo();
        purchaseEightDisciplinesTwo.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        //头表Id 头表Id要改为D0的
        purchaseEightDisciplinesTwo.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesTwo.setId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesTwo,purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesTwo.setUpdateTime(new Date());
        purchaseEightDisciplinesTwoPocService.insert(purchaseEightDisciplinesTwo);
        //状态机流转到D3
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD3StepStatePoc.class));
    }

}
