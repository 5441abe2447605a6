/*
 * Serves one GET endpoint that returns the supplier-side losing-bid detail view for a given
 * subpackage, wrapped in a Result. Each request must pass the Shiro permission check and carries a
 * TenderPermissions annotation naming the BIDING_ORG role before the lookup is handed to the
 * service.
 */
package com.selbelor.modules.tender.sale.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningNoAffirmItem;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectBidWinningNoAffirmItemService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectBidWinningNoAffirmItemVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商端落标明细表
 */
@Tag(name = "供应商端落标通知")
@RestController
@RequestMapping("/tender/sale/saleTenderProjectBidWinningNoAffirmItem")
public class SaleTenderProjectBidWinningNoAffirmItemController extends BaseController<SaleTenderProjectBidWinningNoAffirmItem, SaleTenderProjectBidWinningNoAffirmItemService> {

    /**
     * Spring injects this service, and it is the only collaborator the endpoint calls.
     */
    @Autowired
    private SaleTenderProjectBidWinningNoAffirmItemService saleTenderProjectBidWinningNoAffirmItemService;

    /**
     * 通过分包id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.BIDING_ORG})
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // Spring rejects a request that has no subpackageId, because the parameter is required by
        // default. Any value that is present is passed on without a format check here.
        SaleTenderProjectBidWinningNoAffirmItemVo saleTenderProjectBidWinningNoAffirmItemVo = saleTenderProjectBidWinningNoAffirmItemService.queryBySubpackageId(subpackageId);
        // The service result, even if null, is handed to Result.ok unchanged.
        return Result.ok(saleTenderProjectBidWinningNoAffirmItemVo);
    }
}
