/*
 * Takes a status pushback for a purchase reconciliation and applies it. The reconciliation number,
 * status and posting date (fbk1) must be present, and the stored record is found by number. Status
 * and fbk1 are written onto that record and onto the sale reconciliation it links to through
 * relationId. pushDataToErp is then called with the record id on every call. Only when the
 * incoming status equals ReconciliationBillStatusEnum.SOP_APPROVED is a VO assembled with the
 * accept/return lines, charges and invoices, and passed to
 * PushImageInterfaceUtils.callImageArchive.
 */
package com.selbelor.modules.reconciliation.invoke;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationBillStatusEnum;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.reconciliation.utils.PushImageInterfaceUtils;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component("sopPushStatus")
public class SopPushStatus implements SimpleOpenApiRpcService {

    @Resource
    @Lazy
    private SaleReconciliationService saleReconciliationService;

    @Resource
    @Lazy
    private PurchaseReconciliationService purchaseReconciliationService;

    @Autowired
    @Lazy
    private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;

    @Autowired
    @Lazy
    private PurchaseRecChargeService purchaseRecChargeService;

    @Autowired
    @Lazy
    private PurchaseInvoiceService purchaseInvoiceService;

    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        // 固定租户
        TenantContext.setTenant("1453123");
        // Binds the payload straight onto the entity. Only reconciliationNumber, status and fbk1
        // are read from it afterwards.
        PurchaseReconciliation purchaseReconciliation = JSONObject.parseObject(jsonObject.toJSONString(), PurchaseReconciliation.class);
        // Each of the three checks throws an IllegalArgumentException with a translated message
        // before any database access. A missing field therefore changes nothing.
        Assert.isTrue(StringUtils.isNotEmpty(purchaseReconciliation.getReconciliationNumber()), I18nUtil.translate("", "单号【reconciliationNumber】为空！"));
        Assert.isTrue(StringUtils.isNotEmpty(purchaseReconciliation.getStatus()), I18nUtil.translate("", "状态【status】为空！"));
        Assert.isTrue(StringUtils.isNotEmpty(purchaseReconciliation.getFbk1()), I18nUtil.translate("", "过账日期【fbk1】为空！"));
        List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationService.lambdaQuery()
                .eq(PurchaseReconciliation::getReconciliationNumber, purchaseReconciliation.getReconciliationNumber()).list();
        Assert.isTrue(CollectionUtil.isNotEmpty(purchaseReconciliationList), I18nUtil.translate("", "单号【${0}】在系统中不存在！", new String[]{purchaseReconciliation.getReconciliationNumber()}));
        // If the number matches several records, only the first in the list is updated.
        PurchaseReconciliation dbPurchaseReconciliation = purchaseReconciliationList.get(0);
        // 设置状态和日期
        dbPurchaseReconciliation.setStatus(purchaseReconciliation.getStatus());
        dbPurchaseReconciliation.setFbk1(purchaseReconciliation.getFbk1());
        // Built new rather than loaded, keyed by the purchase record's relationId and holding only
        // the new status and fbk1.
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        saleReconciliation.setId(dbPurchaseReconciliation.getRelationId());
        // Reads from the stored record, which by this point already holds the incoming values, so
        // both sides get the same status and date.
        saleReconciliation.setStatus(dbPurchaseReconciliation.getStatus());
        saleReconciliation.setFbk1(dbPurchaseReconciliation.getFbk1());
        purchaseReconciliationService.updateById(dbPurchaseReconciliation);
        // The boolean result is not checked, so a relationId with no matching sale record does not
        // stop the flow.
        saleReconciliationService.updateById(saleReconciliation);
        // Runs after both updates are issued, for every status, not only the approved one.
        purchaseReconciliationService.pushDataToErp(dbPurchaseReconciliation.getId());

        // 若为SOP已审批，则推送影像
        if (ReconciliationBillStatusEnum.SOP_APPROVED.getValue().equals(purchaseReconciliation.getStatus())) {
            PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
            // Copies the header into the VO so the three child lists can be attached beside it.
            BeanUtils.copyProperties(dbPurchaseReconciliation, purchaseReconciliationVO);
            // All three child lists are loaded by the purchase reconciliation id as main id.
            purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnService.selectByMainId(purchaseReconciliationVO.getId()));
            purchaseReconciliationVO.setRecChargeList(purchaseRecChargeService.selectByMainId(purchaseReconciliationVO.getId()));
            purchaseReconciliationVO.setInvoiceList(purchaseInvoiceService.selectByMainId(purchaseReconciliationVO.getId()));
            PushImageInterfaceUtils.callImageArchive(purchaseReconciliationVO);
        }
        // Returns null, so the caller gets no body on success.
        return null;
    }
}
