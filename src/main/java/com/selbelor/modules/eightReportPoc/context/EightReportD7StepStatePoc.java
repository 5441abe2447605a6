/*
 * Carries the report through its seventh step, a single precaution record, and then hands the
 * context to the D8 state bean. The checks require a non-empty precaution on that record and
 * require the header's fbk6 to equal "D6". The step methods replace the stored record. The sale
 * path also writes a purchase copy linked by swapped ids, while the purchase path writes only its
 * own record. Unlike D6, no header finish time is set here.
 */
package com.selbelor.modules.eightReportPoc.context;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesSevenPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesSevenPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class EightReportD7StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper, PurchaseEightDisciplinesZero> {

    /**
     * 当前步骤
     */
    public final static String CURREMT_STEP = "D7";

    /**
     * The sale path writes through both services; the purchase path uses only the purchase one.
     */
    @Autowired
    private PurchaseEightDisciplinesSevenPocService purchaseEightDisciplinesSevenPocService;
    @Autowired
    private SaleEightDisciplinesSevenPocService saleEightDisciplinesSevenPocService;

    public EightReportD7StepStatePoc() {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = purchaseEightDisciplinesZeroVO.getEightDisciplinesSeven();
        if (StringUtils.isEmpty(purchaseEightDisciplinesSeven.getPrecaution())){
            return false;
        }
        if (!"D6".equals(purchaseEightDisciplinesZeroVO.getFbk6())) {
            return false;
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        // Reads the VO through the same context getter as the purchase check, cast to the sale VO,
        // and applies the same two rules.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesSeven saleEightDisciplinesSeven = saleEightDisciplinesZeroVO.getEightDisciplinesSeven();
        if (StringUtils.isEmpty(saleEightDisciplinesSeven.getPrecaution())){
            return false;
        }
        if (!"D6".equals(saleEightDisciplinesZeroVO.getFbk6())) {
            return false;
        }
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        // Deletes the linked purchase record by the header's relationId and the sale record by the
        // header id before writing new ones, so saving again replaces the records instead of
        // duplicating them.
        this.purchaseEightDisciplinesSevenPocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        this.saleEightDisciplinesSevenPocService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        SaleEightDisciplinesSeven saleEightDisciplinesSeven = saleEightDisciplinesZeroVO.getEightDisciplinesSeven();
        saleEightDisciplinesSeven.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        saleEightDisciplinesSeven.setHeadId(saleEightDisciplinesZeroVO.getId());
        // Two fresh ids: the sale record keeps the first, and the second becomes the id of its
        // purchase copy.
        saleEightDisciplinesSeven.setId(IdWorker.getIdStr());
        saleEightDisciplinesSeven.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(saleEightDisciplinesSeven, saleEightDisciplinesZeroVO);
        saleEightDisciplinesSeven.setUpdateTime(new Date());

        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = new PurchaseEightDisciplinesSeven();
        // Spring's copyProperties takes the source first. The id, relationId, headId and
        // elsAccount copied from the sale record are then overwritten, so with sale id A and
        // relationId B the purchase copy gets id B and relationId A.
        BeanUtils.copyProperties(saleEightDisciplinesSeven,purchaseEightDisciplinesSeven);
        purchaseEightDisciplinesSeven.setId(saleEightDisciplinesSeven.getRelationId());
        purchaseEightDisciplinesSeven.setRelationId(saleEightDisciplinesSeven.getId());
        purchaseEightDisciplinesSeven.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesSeven.setElsAccount(saleEightDisciplinesZeroVO.getToElsAccount());


        // The purchase copy is inserted before the sale record. The context moves to D8 only after
        // both inserts have been issued.
        this.purchaseEightDisciplinesSevenPocService.insert(purchaseEightDisciplinesSeven);
        this.saleEightDisciplinesSevenPocService.insert(saleEightDisciplinesSeven);

        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD8StepStatePoc.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        // Purchase-only path: replaces the record under the header id with a new id and no
        // relationId, then moves on to D8.
        this.purchaseEightDisciplinesSevenPocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven = purchaseEightDisciplinesZeroVO.getEightDisciplinesSeven();
        purchaseEightDisciplinesSeven.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesSeven.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesSeven.setId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesSeven, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesSeven.setUpdateTime(new Date());
        this.purchaseEightDisciplinesSevenPocService.insert(purchaseEightDisciplinesSeven);
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD8StepStatePoc.class));
    }
}
