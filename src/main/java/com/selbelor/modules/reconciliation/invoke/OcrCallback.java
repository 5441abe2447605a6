/*
 * Receives an OCR result for one reconciliation number and replaces the invoice lines of the
 * matching purchase reconciliation, and of its linked sale reconciliation when one exists. The
 * fixed tenant is set first and the payload is bound to InvoiceRequestDTO. The purchase header is
 * then found by number, and its relationId is used to load the sale header. Each row becomes a
 * purchase invoice and, when the sale header exists, a paired sale invoice. The existing invoices
 * under both headers are deleted before the new lists are batch-saved, so repeating a call
 * replaces the lines rather than adding to them.
 */
package com.selbelor.modules.reconciliation.invoke;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.invoke.dto.InvoiceRequestDTO;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component("ocrCallback")
public class OcrCallback implements SimpleOpenApiRpcService {

    @Resource
    @Lazy
    private SaleReconciliationService saleReconciliationService;

    @Resource
    @Lazy
    private PurchaseReconciliationService purchaseReconciliationService;

    @Resource
    @Lazy
    private PurchaseInvoiceService purchaseInvoiceService;

    @Resource
    @Lazy
    private SaleInvoiceService saleInvoiceService;

    /**
     * Returns null in every case, so the caller gets no payload back; a failed lookup ends in an
     * IllegalArgumentException from Assert instead.
     */
    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        // 固定租户
        TenantContext.setTenant("1453123");
        // Serialises the incoming object and parses it again to bind the fields onto the DTO by
        // name.
        InvoiceRequestDTO requestDTO = JSONObject.parseObject(jsonObject.toJSONString(), InvoiceRequestDTO.class);
        // Rejects a null or empty number before any query runs.
        Assert.isTrue(StringUtils.isNotEmpty(requestDTO.getReconciliationNumber()), I18nUtil.translate("", "单号【barcode】为空！"));
        List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationService.lambdaQuery()
                .eq(PurchaseReconciliation::getReconciliationNumber, requestDTO.getReconciliationNumber()).list();
        Assert.isTrue(CollectionUtil.isNotEmpty(purchaseReconciliationList), I18nUtil.translate("", "单号【${0}】在系统中未找到！", new String[]{requestDTO.getReconciliationNumber()}));
        // When several purchase reconciliations share the number, only the first one in the
        // returned list gets the invoices.
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationList.get(0);
        // A null result here means only the purchase side is written, and no sale invoices are
        // deleted or created.
        SaleReconciliation saleReconciliation = saleReconciliationService.getById(purchaseReconciliation.getRelationId());
        List<InvoiceRequestDTO.RowItem> rowItems = requestDTO.getRows();
        List<PurchaseInvoice> purchaseInvoiceList = new ArrayList<>();
        List<SaleInvoice> saleInvoiceList = new ArrayList<>();
        // Zero-based row counter, so three rows get item numbers "0", "1" and "2" on the purchase
        // invoices.
        int i = 0;
        // A missing rows array makes this loop throw before any deletion, so the stored invoices
        // stay as they were.
        for (InvoiceRequestDTO.RowItem rowItem : rowItems) {
            // 创建采购对账发票
            PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
            // Copies the properties whose names match from the OCR row, such as the invoice
            // fields.
            BeanUtil.copyProperties(rowItem, purchaseInvoice);
            purchaseInvoice.setHeadId(purchaseReconciliation.getId());
            // A new id is generated here and later reused as the sale invoice's own id, which ties
            // the two lines together.
            purchaseInvoice.setRelationId(IdWorker.getIdStr());
            purchaseInvoice.setItemNumber(i + "");
            purchaseInvoiceList.add(purchaseInvoice);
            if (saleReconciliation != null) {
                // 创建销售对账发票
                SaleInvoice saleInvoice = new SaleInvoice();
                BeanUtil.copyProperties(rowItem, saleInvoice);
                saleInvoice.setId(purchaseInvoice.getRelationId());
                saleInvoice.setRelationId(purchaseInvoice.getId());
                // Parents the line to the sale header and copies its account, while the
                // counterparty account comes from SysUtil.getPurchaseAccount().
                saleInvoice.setHeadId(saleReconciliation.getId());
                saleInvoice.setElsAccount(saleReconciliation.getElsAccount());
                saleInvoice.setBusAccount(SysUtil.getPurchaseAccount());
                saleInvoiceList.add(saleInvoice);
            }
            i++;
        }
        // Deletion runs only after every row has been mapped. An empty rows list still clears the
        // existing invoices and saves nothing.
        purchaseInvoiceService.deleteByMainId(purchaseReconciliation.getId());
        if (saleReconciliation != null) {
            saleInvoiceService.deleteByMainId(saleReconciliation.getId());
        }
        // 处理采购单
        if (CollectionUtil.isNotEmpty(purchaseInvoiceList)) {
            // Inserts in batches of 1000 rows.
            purchaseInvoiceService.saveBatch(purchaseInvoiceList, 1000);
        }
        // 处理销售单
        if (CollectionUtil.isNotEmpty(saleInvoiceList)) {
            saleInvoiceService.saveBatch(saleInvoiceList, 1000);
        }
        return null;
    }
}
