/*
 * Implements the D4 step of a state machine driven by EightReportStateContextPoc, with separate
 * check and save paths for the purchase side and the sale side. The check methods gate the step by
 * requiring the single D4 record held on the header VO to carry a non-empty analysis and fbk19.
 * The save methods delete the D4 rows already stored under the header, insert the new one with
 * fresh ids, and then hand the context the D5 state bean, so each successful save moves the
 * workflow one step forward. On the sale path each save also writes a mirrored purchase row, and
 * the two rows point at each other through swapped ids.
 */
package com.selbelor.modules.eightReportPoc.context;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesFourPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesFourPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class EightReportD4StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper, PurchaseEightDisciplinesZero> {

    /**
     * Step code handed to the parent constructor, so this state identifies itself as "D4".
     */
    public static final String CURREMT_STEP = "D4";

    /**
     * Writes and clears purchase-side D4 rows; both save paths use it, the sale path for the
     * mirrored copy.
     */
    @Autowired
    private PurchaseEightDisciplinesFourPocService purchaseEightDisciplinesFourPocService;

    /**
     * Writes and clears sale-side D4 rows; only the sale path uses it.
     */
    @Autowired
    private SaleEightDisciplinesFourPocService saleEightDisciplinesFourPocService;


    public EightReportD4StepStatePoc() {
        super(CURREMT_STEP);
    }


    /**
     * Returns false when the purchase D4 record lacks analysis or fbk19. Spring's isEmpty treats
     * null and "" as empty but lets whitespace-only text through, and a null D4 record on the VO
     * throws NullPointerException instead of returning false.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesFour purchaseEightDisciplinesFour = purchaseEightDisciplinesZeroVO.getEightDisciplinesFour();
        if (StringUtils.isEmpty(purchaseEightDisciplinesFour.getAnalysis())) {
            return false;
        }
        if (StringUtils.isEmpty(purchaseEightDisciplinesFour.getFbk19())) {
            return false;
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        // The header is read through getPurchaseEightDisciplinesZeroVO and cast to the sale type,
        // so on this path the context must hold a SaleEightDisciplinesZeroVO or the cast throws
        // ClassCastException.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        SaleEightDisciplinesFour saleEightDisciplinesFour = saleEightDisciplinesZeroVO.getEightDisciplinesFour();
        if (StringUtils.isEmpty(saleEightDisciplinesFour.getAnalysis())) {
            return false;
        }
        if (StringUtils.isEmpty(saleEightDisciplinesFour.getFbk19())) {
            return false;
        }
        // Sale-only rule: when fbk2 is "1", fbk6 must be exactly "D3". For example fbk2 "1" with
        // fbk6 "D4" fails, while fbk2 "0" passes whatever fbk6 holds.
        if ("1".equals(saleEightDisciplinesZeroVO.getFbk2()) && !"D3".equals(saleEightDisciplinesZeroVO.getFbk6())) {
            return false;
        }
        return true;
    }


    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();

        //清除从表数据
        purchaseEightDisciplinesFourPocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        // Both sides are cleared before inserting, purchase rows under the header's relationId and
        // sale rows under its id, so a repeated save replaces the D4 rows instead of adding more.
        saleEightDisciplinesFourPocService.deleteByMainId(saleEightDisciplinesZeroVO.getId());

        SaleEightDisciplinesFour saleEightDisciplinesFour = saleEightDisciplinesZeroVO.getEightDisciplinesFour();
        saleEightDisciplinesFour.setEightDisciplinesNumber(saleEightDisciplinesZeroVO.getEightDisciplinesNumber());
        saleEightDisciplinesFour.setHeadId(saleEightDisciplinesZeroVO.getId());
        // Two fresh ids: id keys the sale row itself, and relationId is reserved as the key of the
        // mirrored purchase row built below.
        saleEightDisciplinesFour.setId(IdWorker.getIdStr());
        saleEightDisciplinesFour.setRelationId(IdWorker.getIdStr());
        SysUtil.setSysParam(saleEightDisciplinesFour, saleEightDisciplinesZeroVO);
        saleEightDisciplinesFour.setUpdateTime(new Date());

        //采购对象插入
        PurchaseEightDisciplinesFour purchaseEightDisciplinesFour = new PurchaseEightDisciplinesFour();
        // The copy runs after the sale fields are set so the purchase row inherits number, system
        // params and update time; the following lines then overwrite the copied keys, e.g. sale id
        // A with relationId B yields purchase id B with relationId A.
        BeanUtils.copyProperties(saleEightDisciplinesFour, purchaseEightDisciplinesFour);
        purchaseEightDisciplinesFour.setId(saleEightDisciplinesFour.getRelationId());
        purchaseEightDisciplinesFour.setRelationId(saleEightDisciplinesFour.getId());
        // The purchase row hangs under the header's relationId and takes the header's toElsAccount
        // as its account.
        purchaseEightDisciplinesFour.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
        purchaseEightDisciplinesFour.setElsAccount(saleEightDisciplinesZeroVO.getToElsAccount());

        purchaseEightDisciplinesFourPocService.insert(purchaseEightDisciplinesFour);
        saleEightDisciplinesFourPocService.insert(saleEightDisciplinesFour);

        // Reached only after both inserts return, so an insert that throws keeps this call from
        // advancing to D5.
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD5StepStatePoc.class));

    }

    /**
     * Deletes the D4 rows under the header id, fills in number, headId, a fresh id, system params
     * and update time on the VO's own D4 object, inserts it and moves to D5; no sale row and no
     * relationId are written here.
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();

        //清除从表数据
        purchaseEightDisciplinesFourPocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());

        PurchaseEightDisciplinesFour purchaseEightDisciplinesFour = purchaseEightDisciplinesZeroVO.getEightDisciplinesFour();
        purchaseEightDisciplinesFour.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
        purchaseEightDisciplinesFour.setHeadId(purchaseEightDisciplinesZeroVO.getId());
        purchaseEightDisciplinesFour.setId(IdWorker.getIdStr());
        SysUtil.setSysParam(purchaseEightDisciplinesFour, purchaseEightDisciplinesZeroVO);
        purchaseEightDisciplinesFour.setUpdateTime(new Date());
        purchaseEightDisciplinesFourPocService.insert(purchaseEightDisciplinesFour);
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD5StepStatePoc.class));
    }


}
