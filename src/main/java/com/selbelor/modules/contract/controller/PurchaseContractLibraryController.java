/*
 * Exposes HTTP endpoints under /contract/purchaseContractLibrary to page through, add, edit,
 * delete and fetch clause library records, each gated by a Shiro permission under the
 * contractLibrary#purchaseContractLibrary prefix. Every handler binds the request, makes a single
 * call on the injected service and wraps the outcome in a Result, so the controller does no checks
 * of its own beyond parameter binding. Add, edit and both deletes carry @AutoLog, and the add and
 * edit bodies also carry @SrmValidated.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.contract.entity.PurchaseContractLibrary;
import com.selbelor.modules.contract.service.PurchaseContractLibraryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 条款库
 */
@Api(tags = "条款库")
@RestController
@RequestMapping("/contract/purchaseContractLibrary")
public class PurchaseContractLibraryController extends BaseController<PurchaseContractLibrary, PurchaseContractLibraryService> {

    /**
     * Performs every read and write here: the list and queryById endpoints use its inherited page
     * and getById, while add, edit and delete call its own named methods.
     */
    @Autowired
    private PurchaseContractLibraryService purchaseContractLibraryService;


    /**
     * 分页列表查询
     *
     * @param purchaseContractLibrary
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:list")
    public Result<?> queryPageList(PurchaseContractLibrary purchaseContractLibrary,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are built by QueryGenerator from both the bound entity and the full request
        // parameter map, so the map also includes pageNo and pageSize.
        QueryWrapper<PurchaseContractLibrary> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractLibrary, req.getParameterMap());
        // pageNo is the 1-based current page and pageSize the row count; the defaults 1 and 10
        // return the first ten matching rows, and pageNo=3 with pageSize=20 covers rows 41 to 60.
        Page<PurchaseContractLibrary> page = new Page<PurchaseContractLibrary>(pageNo, pageSize);
        IPage<PurchaseContractLibrary> pageList = purchaseContractLibraryService.page(page, queryWrapper);
        // The IPage carries both the page's records and the paging totals back to the client.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseContractLibrary
     * @return
     */
    @AutoLog(busModule = "合同条款库", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:add")
    public Result<?> add(@RequestBody PurchaseContractLibrary purchaseContractLibrary) {
        purchaseContractLibraryService.savePurchaseContractLibrary(purchaseContractLibrary);
        // Returns the same instance handed to the service, so any field the service sets on it
        // while saving appears in the response.
        return Result.ok(purchaseContractLibrary);
    }

    /**
     * 编辑
     *
     * @param purchaseContractLibrary
     * @return
     */
    @AutoLog(busModule = "合同条款库", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:edit")
    public Result<?> edit(@RequestBody PurchaseContractLibrary purchaseContractLibrary) {
        purchaseContractLibraryService.updatePurchaseContractLibrary(purchaseContractLibrary);
        // Unlike add, edit returns the base controller's shared success result selected by the
        // argument, not the updated record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "合同条款库", value = "删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The id parameter is required, so a request without it is rejected by Spring before this
        // call runs.
        purchaseContractLibraryService.delPurchaseContractLibrary(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splitting "a,b" gives [a, b]; trailing commas are dropped, but "a,,b" keeps an empty
        // middle id and an empty ids string yields one empty id. Arrays.asList gives a fixed-size
        // list, so entries cannot be added or removed from it.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseContractLibraryService.delBatchPurchaseContractLibrary(idList);
        // Uses the same success result argument as the single delete.
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        PurchaseContractLibrary purchaseContractLibrary = purchaseContractLibraryService.getById(id);
        // getById returns null when no row matches, and Result.ok then wraps that null instead of
        // reporting an error.
        return Result.ok(purchaseContractLibrary);
    }

}
