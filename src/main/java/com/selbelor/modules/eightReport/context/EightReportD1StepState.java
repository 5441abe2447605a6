/*
 * Carries out the D1 step, which records the report's team members and then hands the context to
 * the D2 step. On the purchase side, validation requires at least one member, each with a
 * receiving account and a sub-account. The step then replaces the stored purchase team with the
 * submitted list, numbered from 1. On the sale side, it replaces both the sale team and the paired
 * purchase team with the submitted sale members, so the two sides hold matching lists linked by
 * crosswise id and relationId.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class EightReportD1StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {

    public static final String CURREMT_STEP = "D1";

    @Autowired
    private PurchaseEightDisciplinesTeamService purchaseEightDisciplinesTeamService;

    @Autowired
    private SaleEightDisciplinesTeamService saleEightDisciplinesTeamService;

    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    public EightReportD1StepState() {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        // The VO is cast to the purchase type, so this check reads purchase-side input.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesZeroVO.getEightDisciplinesTeamList();
        // A null or empty team fails the check.
        if (CollectionUtil.isEmpty(purchaseEightDisciplinesTeamList)) {
            return false;
        }
        // One member with an empty toElsAccount or subAccount fails the whole list; for example,
        // three members where only the second lacks a subAccount returns false.
        for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
            if (StringUtils.isEmpty(purchaseEightDisciplinesTeam.getToElsAccount())
                    || StringUtils.isEmpty(purchaseEightDisciplinesTeam.getSubAccount())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // d1 无需校验
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        // On the sale side, the context's VO slot is cast to the sale VO type. Its relationId
        // names the paired purchase header and its id names the sale header.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesZeroVO.getEightDisciplinesTeamList();
        // 删除采购和销售的团队成员
        purchaseEightDisciplinesTeamService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesTeamService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        // With an empty list, both teams stay deleted and the step still advances to D2.
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesTeamList)) {
            List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = new ArrayList<>();
            for (SaleEightDisciplinesTeam saleEightDisciplinesTeam : saleEightDisciplinesTeamList) {
                PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam = new PurchaseEightDisciplinesTeam();
                // The update time is set on the sale member before copying, so the purchase copy
                // and the sale row carry the same timestamp.
                saleEightDisciplinesTeam.setUpdateTime(new Date());
                BeanUtils.copyProperties(saleEightDisciplinesTeam, purchaseEightDisciplinesTeam);
                // Ids cross over: the purchase member takes the sale member's relationId as its id
                // and the sale member's id as its relationId. It is placed under the purchase
                // header named by the sale VO's relationId.
                purchaseEightDisciplinesTeam.setId(saleEightDisciplinesTeam.getRelationId());
                purchaseEightDisciplinesTeam.setRelationId(saleEightDisciplinesTeam.getId());
                purchaseEightDisciplinesTeam.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesTeamList.add(purchaseEightDisciplinesTeam);
            }
            // 新增采购
            purchaseEightDisciplinesTeamService.insertBatch(purchaseEightDisciplinesTeamList);
            // 新增销售
            saleEightDisciplinesTeamService.insertBatch(saleEightDisciplinesTeamList);
        }
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD2StepState.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesZeroVO.getEightDisciplinesTeamList();
        // The stored team is deleted by header id and replaced by the submitted list, so members
        // left out of the list are removed.
        purchaseEightDisciplinesTeamService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTeamList)) {
            int itemCount = 1;
            for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
                purchaseEightDisciplinesTeam.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                // Item numbers are reassigned from 1 in list order, so three members get "1", "2"
                // and "3". Each member is also stamped with the header's report number.
                purchaseEightDisciplinesTeam.setItemNumber((itemCount++) + "");
                purchaseEightDisciplinesTeam.setUpdateTime(new Date());
            }
            // The submitted member objects themselves, as changed above, are inserted.
            purchaseEightDisciplinesTeamService.insertBatch(purchaseEightDisciplinesTeamList);
        }
        // As on the sale side, the context is handed the D2 step bean after the team is rewritten,
        // even when the list was empty.
        eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD2StepState.class));
    }

}
