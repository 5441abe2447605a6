/*
 * Provides a single paged, read-only query of write-off records. The records are filtered by the
 * plan head id from the request and by the current tenant, with the newest first. The other entity
 * fields and request parameters do not affect the filter.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.PurchaseWriteOffRecord;
import com.selbelor.modules.finance.service.PurchaseWriteOffRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 核销记录表
 */
@Api(tags = "核销记录表")
@RestController
@RequestMapping("/finance/purchaseWriteOffRecord")
public class PurchaseWriteOffRecordController extends BaseController<PurchaseWriteOffRecord, PurchaseWriteOffRecordService> {
    /**
     * Injected separately even though the inherited base controller already has a typed service of
     * the same kind.
     */
    @Autowired
    private PurchaseWriteOffRecordService purchaseWriteOffRecordService;

    /**
     * 核销记录查询
     *
     * @param purchaseWriteOffRecord
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "核销记录查询", notes = "核销记录查询")
    @GetMapping(value = "/queryWriteOffList")
    @RequiresPermissions("finance#purchaseWriteOffRecord:queryWriteOffList")
    public Result<?> queryWriteOffList(PurchaseWriteOffRecord purchaseWriteOffRecord,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // The wrapper is built by hand instead of through QueryGenerator, so the bound entity and
        // all other request parameters are ignored.
        QueryWrapper<PurchaseWriteOffRecord> queryWrapper = new QueryWrapper<>();
        Page<PurchaseWriteOffRecord> page = new Page<>(pageNo, pageSize);
        // The head id is read from the raw "id" request parameter, not from a bound field.
        queryWrapper.eq("head_id",req.getParameter("id"));
        // Rows are limited to the current tenant's account, so ids belonging to another tenant
        // return nothing.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // Sorting by create_time descending puts the newest write-offs on page 1.
        queryWrapper.orderByDesc("create_time");
        IPage<PurchaseWriteOffRecord> pageList = purchaseWriteOffRecordService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
}
