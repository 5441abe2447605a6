/*
 * Saves the D2 step of an eight-disciplines report, then passes the shared state context on to the
 * D3 state. Both check methods accept the request unless a D2 object is present and its question
 * description is blank. The sale path replaces the sale row and also a mirrored purchase row, and
 * the two rows point at each other through swapped id and relationId values. The purchase path
 * replaces only its own row. Each save first deletes the existing D2 rows under the header, so the
 * step can be submitted again without leaving duplicates.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTwoService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTwoService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EightReportD2StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {


    public static final String CURREMT_STEP = "D2";

    public EightReportD2StepState(){
        super(CURREMT_STEP);
    }

    @Autowired
    private PurchaseEightDisciplinesTwoService purchaseEightDisciplinesTwoService;

    @Autowired
    private SaleEightDisciplinesTwoService saleEightDisciplinesTwoService;


    /**
     * A null D2 object passes. Only a D2 object that is present and has a null, empty or
     * whitespace-only question description fails; for example, "  " returns false.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo = purchaseEightDisciplinesZeroVO.getEightDisciplinesTwo();
        if(purchaseEightDisciplinesTwo != null && StrUtil.isBlank(purchaseEightDisciplinesTwo.getQuestionDesc())){
            return false;
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // The sale path needs the context to hold a SaleEightDisciplinesZeroVO under this getter,
        // even though the getter is named for purchase; any other type fails the cast.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesTwo saleEightDisciplinesTwo = saleEightDisciplinesZeroVO.getEightDisciplinesTwo();
        if(saleEightDisciplinesTwo != null && StrUtil.isBlank(saleEightDisciplinesTwo.getQuestionDesc())){
            return false;
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //删除采购商信息
        purchaseEightDisciplinesTwoService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        // Together with the call above, this clears the purchase rows under the linked purchase
        // header (the VO's relationId) and the sale rows under this sale header. The inserts below
        // then leave exactly one pair.
        saleEightDisciplinesTwoService.deleteByMainId(saleEightDisciplinesZeroVO.getId());

        SaleEightDisciplinesTwo saleEightDisciplinesTwo = saleEightDisciplinesZeroVO.getEightDisciplinesTwo();
        saleEightDisciplinesTwo.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        saleEightDisciplinesTwo.setHeadId(saleEightDisciplinesZeroVO.getId());
        // Two fresh ids are generated: this row's own id and the id its mirrored purchase row will
        // take, so each row can be found from the other.
        saleEightDisciplinesTwo.setId(IdWorker.getIdStr());
        saleEightDisciplinesTwo.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(saleEightDisciplinesTwo,saleEightDisciplinesZeroVO);
        saleEightDisciplinesTwo.setUpdateTime(new Date());

        PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo = new PurchaseEightDisciplinesTwo();
        // The copy runs only after the sale row is fully filled, so the purchase row inherits the
        // number, system fields and update time. The id, relationId and headId copied here are
        // overwritten just below.
        BeanUtils.copyProperties(saleEightDisciplinesTwo,purchaseEightDisciplinesTwo);
        // The ids are swapped: if the sale row has id A and relationId B, the purchase row gets id
        // B and relationId A.
        purchaseEightDisciplinesTwo.setId(saleEightDisciplinesTwo.getRelationId());
        purchaseEightDisciplinesTwo.setRelationId(saleEightDisciplinesTwo.getId());
        // The purchase row hangs under the purchase header linked to this sale header, not under
        // the sale header's own id.
        purchaseEightDisciplinesTwo.setHeadId(saleEightDisciplinesZeroVO.getRelationId());

        purchaseEightDisciplinesTwoService.insert(purchaseEightDisciplinesTwo);
        saleEightDisciplinesTwoService.insert(saleEightDisciplinesTwo);

        // Moves the context on to the D3 state bean, which is looked up from the Spring context.
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD3StepState.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO)eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        //删除采购商信息
        purchaseEightDisciplinesTwoService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());

        // Only the purchase table is written on this path. Rows under this header were cleared
        // just above, and no relationId is assigned because no sale counterpart is written.
        PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo = purchaseEightDisciplinesZeroVO.getEightDisciplinesTwo();
        purchaseEightDisciplinesTwo.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesTwo.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesTwo.setId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesTwo, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesTwo.setUpdateTime(new Date());

        purchaseEightDisciplinesTwoService.insert(purchaseEightDisciplinesTwo);

        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD3StepState.class));
    }

}
