/*
 * Serves CRUD endpoints for employee history rows, each delegating to
 * PurchaseEmployeInfoHisService. Listing filters and pages rows straight from request parameters.
 * Writes pass the posted entity unchanged, and deletes take either one id or a comma-separated
 * batch. Lookup by id returns a JSON object that the service assembles, rather than the bare row.
 */
package com.selbelor.modules.employ.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.employ.entity.PurchaseEmployeInfoHis;
import com.selbelor.modules.employ.service.PurchaseEmployeInfoHisService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 员工信息历史表
 */
@Api(tags = "员工信息历史表")
@RestController
@RequestMapping("/employ/purchaseEmployeInfoHis")
public class PurchaseEmployeInfoHisController extends BaseController<PurchaseEmployeInfoHis, PurchaseEmployeInfoHisService> {
    @Autowired
    private PurchaseEmployeInfoHisService purchaseEmployeInfoHisService;

    /**
     * 分页列表查询
     *
     * @param purchaseEmployeInfoHis
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseEmployeInfoHis purchaseEmployeInfoHis,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from both the bound fields and the raw parameter map; without pageNo and
        // pageSize, the first page of 10 rows is returned.
        QueryWrapper<PurchaseEmployeInfoHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEmployeInfoHis, req.getParameterMap());
        Page<PurchaseEmployeInfoHis> page = new Page<PurchaseEmployeInfoHis>(pageNo, pageSize);
        IPage<PurchaseEmployeInfoHis> pageList = purchaseEmployeInfoHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseEmployeInfoHis
     * @return
     */
    @AutoLog(value = "员工信息历史标-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseEmployeInfoHis purchaseEmployeInfoHis) {
        purchaseEmployeInfoHisService.add(purchaseEmployeInfoHis);
        // Returns the posted object itself, so the response shows it as it stands after the
        // service's add.
        return Result.ok(purchaseEmployeInfoHis);
    }

    /**
     * 编辑
     *
     * @param purchaseEmployeInfoHis
     * @return
     */
    @AutoLog(value = "员工信息历史标-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseEmployeInfoHis purchaseEmployeInfoHis) {
        purchaseEmployeInfoHisService.edit(purchaseEmployeInfoHis);
        // Replies with the shared success result built from code 3, the same one the employee
        // controller uses after edit.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "员工信息历史标-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        purchaseEmployeInfoHisService.delete(id);
        // Deletion replies with result code 4, like the batch delete below.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "员工信息历史标-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Ids are split on commas with no trimming, so "a, b" passes " b", with its leading space,
        // to the service.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseEmployeInfoHisService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */

    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // The reply is whatever JSON the service builds for this id; this method adds no checks of
        // its own.
        JSONObject result = purchaseEmployeInfoHisService.queryEmployHis(id);
        return Result.ok(result);
    }
}
