/*
 * Serves the REST endpoints for BP exchange-rate history rows: a paged list, a history list for
 * one id, add, edit, single and batch delete, and lookup by id. Each handler checks its own Shiro
 * permission and hands the work to BpExchangeRateHisService. The paged list and the lookup by id
 * add a condition on els_account equal to the tenant taken from TenantContext. Edit reads the row
 * back through queryById, so its response shows what was stored.
 */
package com.selbelor.modules.exchange.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.exchange.entity.BpExchangeRateHis;
import com.selbelor.modules.exchange.service.BpExchangeRateHisService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: BP汇率历史表
 */
@Tag(name = "BP汇率历史表")
@RestController
@RequestMapping("/exchange/bpExchangeRateHis")
public class BpExchangeRateHisController extends BaseController<BpExchangeRateHis, BpExchangeRateHisService> {

    /**
     * Service that every handler here delegates to for reads and writes.
     */
    @Autowired
    private BpExchangeRateHisService bpExchangeRateHisService;

    /**
     * 分页列表查询
     *
     * @param bpExchangeRateHis
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("exchange#bpExchangeRateHis:list")
    @PermissionDataView(businessType = "bpExchangeRate")
    public Result<?> queryPageList(BpExchangeRateHis bpExchangeRateHis,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the request-bound entity and the raw request parameters, so any
        // field sent by the caller can narrow the result.
        QueryWrapper<BpExchangeRateHis> queryWrapper = QueryGenerator.initQueryWrapper(bpExchangeRateHis, req.getParameterMap());
        // The tenant condition is added after the generated ones and joined to them with AND, so
        // the caller's parameters cannot widen the result beyond the current tenant's rows.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages start at 1. With the defaults (page 1, size 10) this returns rows
        // 1–10. With pageNo 3 and pageSize 10 it returns rows 21–30.
        Page<BpExchangeRateHis> page = new Page<BpExchangeRateHis>(pageNo, pageSize);
        // The returned IPage holds the records of the requested page together with the paging
        // values.
        IPage<BpExchangeRateHis> pageList = bpExchangeRateHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * BP汇率历史表历史查询
     *
     * @param id
     * @return
     */
    @GetMapping(value = "/historyList")
    @RequiresPermissions("exchange#bpExchangeRateHis:historyList")
    public Result<?> queryListByid(@RequestParam(name = "id", required = true) String id) {
        // The service decides which history rows match the given id.
        List<BpExchangeRateHis> list = bpExchangeRateHisService.queryListById(id);
        return Result.ok(list);
    }

    /**
     * 添加
     *
     * @param bpExchangeRateHis
     * @return
     */
    @SrmValidated
    @AutoLog(value = "BP汇率历史表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("exchange#bpExchangeRateHis:add")
    public Result<?> add(@RequestBody BpExchangeRateHis bpExchangeRateHis) {
        // The service call is expected to fill in generated values on the same object, which is
        // then returned as the response body.
        bpExchangeRateHisService.saveBpExchangeRateHis(bpExchangeRateHis);
        return Result.ok(bpExchangeRateHis);
    }

    /**
     * 编辑
     *
     * @param bpExchangeRateHis
     * @return
     */
    @SrmValidated
    @AutoLog(value = "BP汇率历史表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("exchange#bpExchangeRateHis:edit")
    public Result<?> edit(@RequestBody BpExchangeRateHis bpExchangeRateHis) {
        // Update goes through the service rather than a plain updateById, so any extra handling
        // lives there.
        bpExchangeRateHisService.updateBpExchangeRateHis(bpExchangeRateHis);
        String id = bpExchangeRateHis.getId();
        // Re-reads the row by id and tenant. If no row with this id belongs to the current tenant,
        // the response data is null.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "BP汇率历史表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("exchange#bpExchangeRateHis:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removal is delegated to the service by id alone.
        bpExchangeRateHisService.delBpExchangeRateHis(id);
        // 4: delete success message type
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "BP汇率历史表-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("exchange#bpExchangeRateHis:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits the comma-separated ids, so "a,b" becomes [a, b]. A trailing comma is dropped by
        // String.split, and an empty string yields one empty id. The list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        bpExchangeRateHisService.delBatchBpExchangeRateHis(idList);
        // Sends the same success message type as the single delete.
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "BP汇率历史表-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("exchange#bpExchangeRateHis:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Both id and tenant must match, so rows of other accounts are never returned here.
        BpExchangeRateHis bpExchangeRateHis = bpExchangeRateHisService.getOne(new QueryWrapper<BpExchangeRateHis>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(bpExchangeRateHis);
    }

}
