/*
 * Returns one purchase reconciliation by id as JSON, together with its accept/return lines,
 * charges, invoices and attachments. The payload is bound to the entity only to read the id, and
 * the stored header is then loaded and copied into a VO. The child lists are loaded by that id,
 * and attachments come from InvokeBaseRpcService. The VO is wrapped in a Result so
 * DictAspect.parseDictText can add dictionary text before the result is returned.
 */
package com.selbelor.modules.reconciliation.invoke;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component("sopQueryById")
public class SopQueryById implements SimpleOpenApiRpcService {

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

    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    public JSONObject invoke(JSONObject json) {
        // The fixed tenant must be set before getById so that every query below runs under it.
        TenantContext.setTenant("1453123");
        PurchaseReconciliation purchaseReconciliation = JSONObject.parseObject(json.toJSONString(), PurchaseReconciliation.class);
        // A null or empty id is rejected with an IllegalArgumentException before any lookup.
        Assert.isTrue(StringUtils.isNotEmpty(purchaseReconciliation.getId()), I18nUtil.translate("", "主键【ID】为空！"));
        // 采购对账单
        purchaseReconciliation = purchaseReconciliationService.getById(purchaseReconciliation.getId());
        PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
        BeanUtils.copyProperties(purchaseReconciliation, purchaseReconciliationVO);
        // Taken from the loaded record, so every child query uses the stored primary key.
        String mainId = purchaseReconciliation.getId();
        purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnService.selectByMainId(mainId));
        purchaseReconciliationVO.setRecChargeList(purchaseRecChargeService.selectByMainId(mainId));
        purchaseReconciliationVO.setInvoiceList(purchaseInvoiceService.selectByMainId(mainId));
        // Attachments are fetched through the base RPC service, not a local reconciliation
        // service.
        purchaseReconciliationVO.setAttachments(invokeBaseRpcService.selectPurchaseAttachmentByMainId(mainId));
        // Wrapped in a Result because parseDictText works on a Result, not on the bare VO.
        Result<?> result = Result.ok(purchaseReconciliationVO);
        // Fetched by bean name from the Spring context, not injected.
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // The cast holds only when parseDictText has replaced the result with a JSONObject.
        // Otherwise it throws a ClassCastException.
        return (JSONObject) result.getResult();
    }
}
