/*
 * Exposes REST endpoints under /license/saleMaterialLicense that pass each request to
 * SaleMaterialLicenseService and wrap the outcome in a Result. It lists, adds, edits, deletes and
 * loads records by id in the same way as the purchase-side controller. Its workflow steps are a
 * single commit and a batch commit rather than confirm and return, and it has no upload endpoints.
 */
package com.selbelor.modules.license.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.license.entity.SaleMaterialLicense;
import com.selbelor.modules.license.service.SaleMaterialLicenseService;
import com.selbelor.modules.license.vo.SaleMaterialLicenseVo;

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
 * @Description: 供应商物料（商品）证照
 */
@Api(tags = "供应商物料（商品）证照")
@RestController
@RequestMapping("/license/saleMaterialLicense")
public class SaleMaterialLicenseController extends BaseController<SaleMaterialLicense, SaleMaterialLicenseService> {

    @Autowired
    private SaleMaterialLicenseService saleMaterialLicenseService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    public Result<?> queryPageList(SaleMaterialLicense saleMaterialLicense,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters combine the bound entity fields with the whole request parameter map.
        QueryWrapper<SaleMaterialLicense> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialLicense, req.getParameterMap());

        // Defaults of 1 and 10 mean a bare /list call asks for the first ten rows; pageNo=2 with
        // the default size gives rows 11 to 20.
        Page<SaleMaterialLicense> page = new Page<>(pageNo, pageSize);

        IPage<SaleMaterialLicense> pageList = saleMaterialLicenseService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "供应商物料（商品）证照-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody SaleMaterialLicense saleMaterialLicense) {
        saleMaterialLicenseService.saveSaleMaterialLicense(saleMaterialLicense);
        // Returns the instance the service just saved, so fields the save sets on it reach the
        // caller.
        return Result.ok(saleMaterialLicense);
    }

    @AutoLog(value = "供应商物料（商品）证照-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    public Result<?> edit(@RequestBody SaleMaterialLicenseVo saleMaterialLicenseVo) {
        // Takes the view object, the same shape queryById returns, and answers with the base
        // controller's shared success result rather than the updated data.
        saleMaterialLicenseService.updateSaleMaterialLicense(saleMaterialLicenseVo);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "供应商物料（商品）证照-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleMaterialLicenseService.delSaleMaterialLicense(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "供应商物料（商品）证照-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas without trimming, so "x,y" yields [x, y], and a trailing comma
        // adds nothing because String.split drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        saleMaterialLicenseService.delBatchSaleMaterialLicense(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Uses getCustomById, so the reply is a view object rather than the bare entity.
        SaleMaterialLicenseVo saleMaterialLicenseVo = saleMaterialLicenseService.getCustomById(id);
        return Result.ok(saleMaterialLicenseVo);
    }

    @AutoLog(value = "供应商物料（商品）证照-单个提交")
    @ApiOperation(value = "单个提交", notes = "单个提交")
    @PostMapping("/commit")
    public Result<?> commit(@RequestBody SaleMaterialLicense saleMaterialLicense) {
        // Answers with an empty success result, so whether the record changed is seen only by
        // reading it again.
        saleMaterialLicenseService.commit(saleMaterialLicense);
        return Result.ok();
    }

    @AutoLog(value = "供应商物料（商品）证照-批量提交")
    @ApiOperation(value = "批量提交", notes = "批量提交")
    @PostMapping("/batchCommit")
    public Result<?> saleBatchPublish(@RequestBody List<SaleMaterialLicense> saleMaterialLicenses) {
        // The method is named saleBatchPublish but is mapped to /batchCommit, and it hands the
        // whole list to batchCommit in one call rather than calling commit for each record.
        saleMaterialLicenseService.batchCommit(saleMaterialLicenses);
        return Result.ok();
    }

}
