/*
 * Step D1, where the supplier forms a team, rewrites the 8D team rows and then hands the context
 * the D2 state bean. The purchase check passes only when the team list is non-empty and every
 * member has both a target account and a sub-account. On the sale path, team rows are deleted on
 * both sides and reinserted, and each sale row is mirrored into a purchase row with id and
 * relationId swapped. The purchase path replaces only the purchase team, numbering members in list
 * order.
 */
package com.selbelor.modules.eightReportPoc.context;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesTeamPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesTeamPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

// 供应商制定团队
@Component
public class EightReportD1StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper,
        PurchaseEightDisciplinesZero> {

    /**
     * Step code passed to the base class by the constructor.
     */
    public static final String CURREMT_STEP = "D1";

    @Autowired
    private PurchaseEightDisciplinesTeamPocService purchaseEightDisciplinesTeamPocService;
    @Autowired
    private SaleEightDisciplinesTeamPocService saleEightDisciplinesTeamPocService;
    @Autowired
    private PurchaseEightDisciplinesZeroPocService purchaseEightDisciplinesZeroPocService;

    public EightReportD1StepStatePoc() {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesZeroVO.getEightDisciplinesTeamList();
        // A null or empty team list fails the check.
        if (CollectionUtil.isEmpty(purchaseEightDisciplinesTeamList)) {
            return false;
        }
        for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
            // One incomplete member fails the whole list, for example three members where one has
            // a blank subAccount.
            if (StringUtils.isEmpty(purchaseEightDisciplinesTeam.getToElsAccount()) || StringUtils.isEmpty(purchaseEightDisciplinesTeam.getSubAccount())) {
               return false;
            }
        }
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        // On the sale path the same context getter carries a SaleEightDisciplinesZeroVO; any other
        // type makes this cast throw ClassCastException.
        SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesZeroVO.getEightDisciplinesTeamList();
        // 销售方修改 供应商是否制定团队
        purchaseEightDisciplinesTeamPocService.deleteByMainId(saleEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesTeamPocService.deleteByMainId(saleEightDisciplinesZeroVO.getId());
        if (CollectionUtil.isNotEmpty(saleEightDisciplinesTeamList)) {
            List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = new ArrayList<>();
            for (SaleEightDisciplinesTeam saleEightDisciplinesTeam : saleEightDisciplinesTeamList) {
                PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam = new PurchaseEightDisciplinesTeam();
                // The timestamp is set before the copy, so the purchase row gets the same
                // updateTime as the sale row.
                saleEightDisciplinesTeam.setUpdateTime(new Date());
                BeanUtils.copyProperties(saleEightDisciplinesTeam, purchaseEightDisciplinesTeam);
                // The purchase row takes the id stored in the sale row's relationId, and its
                // relationId points back at the sale row.
                purchaseEightDisciplinesTeam.setId(saleEightDisciplinesTeam.getRelationId());
                purchaseEightDisciplinesTeam.setRelationId(saleEightDisciplinesTeam.getId());
                purchaseEightDisciplinesTeam.setHeadId(saleEightDisciplinesZeroVO.getRelationId());
                purchaseEightDisciplinesTeamList.add(purchaseEightDisciplinesTeam);
            }
            purchaseEightDisciplinesTeamPocService.insertBatch(purchaseEightDisciplinesTeamList);
            // Sale rows are reinserted with their own ids, which is possible because they were
            // deleted above.
            saleEightDisciplinesTeamPocService.insertBatch(saleEightDisciplinesTeamList);
        }
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD2StepStatePoc.class));
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesZeroVO.getEightDisciplinesTeamList();
        // 重新保存团队信息
        purchaseEightDisciplinesTeamPocService.deleteByMainId(purchaseEightDisciplinesZeroVO.getId());
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTeamList)) {
            //序号
            int itemCount = 1;
            for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
                purchaseEightDisciplinesTeam.setEightDisciplinesNumber(purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber());
                // 项次
                purchaseEightDisciplinesTeam.setItemNumber(""+itemCount++);
                purchaseEightDisciplinesTeam.setUpdateTime(new Date());
            }
            purchaseEightDisciplinesTeamPocService.insertBatch(purchaseEightDisciplinesTeamList);
        }
        // Both paths advance to D2 once the team rows are rewritten.
        eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD2StepStatePoc.class));
    }
}
