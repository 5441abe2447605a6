/*
 * Saves the D4 step, a single analysis record, then passes the state context on to the D5 state.
 * Both checks accept only a D4 object whose analysis text is non-blank. The sale path deletes and
 * rewrites the sale record plus a mirrored purchase record, and the two point at each other
 * through swapped id and relationId values. The purchase path rewrites only its own record.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFourService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFourService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD4StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {


    public static final String CURREMT_STEP = "D4";

    public EightReportD4StepState(){
        super(CURREMT_STEP);
    }

    @Autowired
    private PurchaseEightDisciplinesFourService purchaseEightDisciplinesFourService;

    @Autowired
    private SaleEightDisciplinesFourService saleEightDisciplinesFourService;

    /**
     * Passes only when the analysis is non-blank, so null, "" and " " all return false. The VO
     * must carry a D4 object, because it is dereferenced directly.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesFour purchaseEightDisciplinesFour = purchaseEightDisciplinesZeroVO.getEightDisciplinesFour();
        if(StrUtil.isBlank(purchaseEightDisciplinesFour.getAnalysis())){
            return false;
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // Needs the context to hold a SaleEightDisciplinesZeroVO under this getter; any other type
        // fails the cast.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesFour saleEightDisciplinesFour = saleEightDisciplinesZeroVO.getEightDisciplinesFour();
        if(StrUtil.isBlank(saleEightDisciplinesFour.getAnalysis())){
            return false;
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //删除采购商信息
        purchaseEightDisciplinesFourService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        // With the call above, this clears the purchase record under the linked purchase header
        // and the sale record under this sale header before the new pair is inserted.
        saleEightDisciplinesFourService.deleteByMainId(saleEightDisciplinesZeroVO.getId());

        SaleEightDisciplinesFour saleEightDisciplinesFour = saleEightDisciplinesZeroVO.getEightDisciplinesFour();
        saleEightDisciplinesFour.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        saleEightDisciplinesFour.setHeadId(saleEightDisciplinesZeroVO.getId());
        saleEightDisciplinesFour.setId(IdWorker.getIdStr());
        // Pre-generates the id that the mirrored purchase record will take.
        saleEightDisciplinesFour.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(saleEightDisciplinesFour,saleEightDisciplinesZeroVO);
        saleEightDisciplinesFour.setUpdateTime(new Date());

        PurchaseEightDisciplinesFour purchaseEightDisciplinesFour = new PurchaseEightDisciplinesFour();
        // Spring's BeanUtils copies the fully filled sale record, so the number, system fields and
        // update time carry over. The id, relationId and headId are then overwritten.
        BeanUtils.copyProperties(saleEightDisciplinesFour,purchaseEightDisciplinesFour);
        // The ids are swapped: if the sale record has id A and relationId B, the purchase record
        // gets id B and relationId A.
        purchaseEightDisciplinesFour.setId(saleEightDisciplinesFour.getRelationId());
        purchaseEightDisciplinesFour.setRelationId(saleEightDisciplinesFour.getId());
        // Attaches the purchase record to the purchase header linked to this sale header.
        purchaseEightDisciplinesFour.setHeadId(saleEightDisciplinesZeroVO.getRelationId());

        purchaseEightDisciplinesFourService.insert(purchaseEightDisciplinesFour);
        saleEightDisciplinesFourService.insert(saleEightDisciplinesFour);
        // Moves the context on to the D5 state bean, which is looked up from the Spring context.
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD5StepState.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //删除采购商信息
        purchaseEightDisciplinesFourService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());

        // The record from the request is filled in place and inserted under this purchase header
        // with a fresh id. No relationId is set because no sale record is written.
        PurchaseEightDisciplinesFour purchaseEightDisciplinesFour = purchaseEightDisciplinesZeroVO.getEightDisciplinesFour();
        purchaseEightDisciplinesFour.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesFour.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesFour.setId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesFour, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesFour.setUpdateTime(new Date());

        purchaseEightDisciplinesFourService.insert(purchaseEightDisciplinesFour);
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD5StepState.class));
    }

}
