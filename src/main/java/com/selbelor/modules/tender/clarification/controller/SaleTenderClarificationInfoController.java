/*
 * Serves the supplier side of tender clarifications over REST: it lists clarification rows for a
 * subpackage, shows one purchaser-issued clarification with its attachments, and records a
 * supplier's confirmation. Lists are read through the sale service, but single records are read
 * through the purchase service. Before a single record is returned, the code checks that the
 * current tenant account is a registered supplier on that record's subpackage. The business logic
 * sits in the injected services; the controller binds parameters, checks participation and wraps
 * results in Result.ok.
 */
package com.selbelor.modules.tender.clarification.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.entity.SaleTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderClarificationInfoService;
import com.selbelor.modules.tender.clarification.service.SaleTenderClarificationInfoService;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderClarificationInfoVO;
import com.selbelor.modules.tender.clarification.vo.SaleTenderClarificationInfoVO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商招标澄清
 */
@Tag(name = "供应商招标澄清")
@RestController
@RequestMapping("/tender/saleTenderClarificationInfo")
public class SaleTenderClarificationInfoController extends BaseController<SaleTenderClarificationInfo, SaleTenderClarificationInfoService> {
    @Autowired
    private SaleTenderClarificationInfoService saleTenderClarificationInfoService;
    @Autowired
    @Lazy
    private PurchaseTenderClarificationInfoService purchaseClarificationInfoService;
    /**
     * Also resolved lazily; used only to check that the caller's tenant account is a supplier on a
     * subpackage.
     */
    @Autowired
    @Lazy
    private TenderProjectSupplierService supplierService;
    /**
     * 分页列表查询
     *
     * @param saleTenderClarificationInfo
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.BIDING_ORG})
    public Result<?> queryPageList(SaleTenderClarificationInfo saleTenderClarificationInfo) {
        // Only the subpackage id of the bound query object is used and other request fields are
        // ignored, so the result is every clarification under that subpackage rather than a page.
        List<SaleTenderClarificationInfoVO> saleTenderClarificationInfos = saleTenderClarificationInfoService.selectByMainId(saleTenderClarificationInfo.getSubpackageId());
        return Result.ok(saleTenderClarificationInfos);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.BIDING_ORG})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The id names a purchaser-side clarification, not a sale-side row, and its subpackage id
        // drives the participation check below.
        PurchaseTenderClarificationInfo purchaseTenderClarificationInfo = purchaseClarificationInfoService.getById(id);


        // The filter combines the subpackage with the current tenant account, so the lookup
        // returns rows only when this account is a supplier in that subpackage.
        TenderProjectSupplier supplier = new TenderProjectSupplier();
        supplier.setSubpackageId(purchaseTenderClarificationInfo.getSubpackageId());
        supplier.setSupplierAccount(TenantContext.getTenant());
        List<TenderProjectSupplier> supplierList = supplierService.selectBySubpackageId(supplier);
        // Spring's Assert throws IllegalArgumentException with the translated message when the
        // list is empty, so details and attachments are never loaded for accounts outside the
        // tender.
        Assert.isTrue(CollectionUtil.isNotEmpty(supplierList), I18nUtil.translate("i18n_alert_APeyLsUmmYB_1655988d", "当前账号未参与此次招标！"));

        // Attachments are fetched through the RPC service under the same clarification id and set
        // on a VO copy of the entity.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        PurchaseTenderClarificationInfoVO purchaseTenderClarificationInfoVO = SysUtil.copyProperties(purchaseTenderClarificationInfo, PurchaseTenderClarificationInfoVO.class);
        purchaseTenderClarificationInfoVO.setPurchaseAttachmentList(purchaseAttachmentDTOS);
        return Result.ok(purchaseTenderClarificationInfoVO);
    }

    /**
     * 确认
     *
     * @param id
     * @return
     */
    @Operation(summary = "确认", description = "通过id查询")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> confirm(@RequestParam(name = "id") String id) {
        // Confirmation logic and its checks live in the service, and the returned entity is sent
        // back unchanged; this endpoint is guarded only by the operational permission.
        SaleTenderClarificationInfo saleTenderClarificationInfo = saleTenderClarificationInfoService.confirm(id);
        return Result.ok(saleTenderClarificationInfo);
    }
}
