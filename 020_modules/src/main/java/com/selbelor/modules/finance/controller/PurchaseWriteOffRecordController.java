/*
 * Offers one paged endpoint that lists write-off records for a single head. The query is built by
 * hand from the id request parameter and the current tenant, newest first, and is not generated
 * from the bound entity. Paging uses pageNo and pageSize, which default to 1 and 10.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "核销记录表")
@RestController
@RequestMapping("/finance/purchaseWriteOffRecord")
public class PurchaseWriteOffRecordController extends BaseController<PurchaseWriteOffRecord, PurchaseWriteOffRecordService> {
    /**
     * Service used for the paged lookup of write-off records.
     */
    @Autowired
    private PurchaseWriteOffRecordService purchaseWriteOffRecordService;

    /**
     * 按请求参数id（头id）分页查询当前租户的核销记录
     *
     * @param purchaseWriteOffRecord
     * @param req
     * @return result
     */
    @Operation(summary = "核销记录查询", description = "核销记录查询")
    @GetMapping(value = "/queryWriteOffList")
    @RequiresPermissions("finance#purchaseWriteOffRecord:queryWriteOffList")
    public Result<?> queryWriteOffList(PurchaseWriteOffRecord purchaseWriteOffRecord,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req
    ) {
        // The wrapper is built by hand, so the only conditions are the ones added below and the
        // bound record fields do not filter the query.
        QueryWrapper<PurchaseWriteOffRecord> queryWrapper = new QueryWrapper<>();
        Page<PurchaseWriteOffRecord> page = new Page<PurchaseWriteOffRecord>(pageNo, pageSize);
        // The head id comes from the raw request parameter named id and is matched against
        // head_id.
        queryWrapper.eq("head_id", req.getParameter("id"));
        // Limits results to the tenant from TenantContext, so one head id never returns another
        // tenant's records.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Orders by create_time descending so the most recent write-offs appear on the first page.
        queryWrapper.orderByDesc("create_time");
        IPage<PurchaseWriteOffRecord> pageList = purchaseWriteOffRecordService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


}
