/*
 * Exposes one read endpoint that asks PurchaseInvoiceHookInformationService for the hook records
 * of an invoice and returns them inside a PurchaseInvoiceVO. The generic BaseController plumbing
 * is inherited.
 */
package com.selbelor.modules.reconciliation.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "采购手工发票勾稽信息")
@RestController
@RequestMapping("/reconciliation/purchaseInvoiceHookInformation")
public class PurchaseInvoiceHookInformationController extends BaseController<PurchaseInvoiceHookInformation, PurchaseInvoiceHookInformationService> {

    @Autowired
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;

    /**
     * 查询发票对应的勾稽列表
     *
     * @param id
     * @return
     */
    @Operation(summary = "查询发票对应的勾稽列表", description = "查询发票对应的勾稽列表")
    @GetMapping(value = "/queryInvoiceHookList")
    @RequiresPermissions("finance#purchaseInvoiceHookInformation:queryInvoiceHookList")
    public Result<?> queryInvoiceHookList(@RequestParam(name = "id") String id) {
        // A new VO is built on every call, so all its fields except invoiceHookInformationList
        // keep their defaults in the response.
        PurchaseInvoiceVO purchaseInvoiceVO = new PurchaseInvoiceVO();
        // The invoice id goes straight to queryInvoiceHookList, which decides how records are
        // matched; the controller applies no filter of its own.
        List<PurchaseInvoiceHookInformation> invoiceHookInformationList = purchaseInvoiceHookInformationService.queryInvoiceHookList(id);
        purchaseInvoiceVO.setInvoiceHookInformationList(invoiceHookInformationList);
        // Whatever list the service returns, an empty one included, is sent back through
        // Result.ok.
        return Result.ok(purchaseInvoiceVO);
    }
}
