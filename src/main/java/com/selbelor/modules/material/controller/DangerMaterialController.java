/*
 * Exposes REST endpoints under /material/dangerMaterial for searching, maintaining and exporting
 * hazardous material records. Each handler delegates to DangerMaterialService through the service
 * field inherited from BaseController and wraps the outcome in a Result. Export views and the
 * generic success responses come from helpers in that base class.
 */
package com.selbelor.modules.material.controller;

import cn.hutool.core.collection.ListUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.material.entity.DangerMaterial;
import com.selbelor.modules.material.excel.DangerMaterialExportServiceImpl;
import com.selbelor.modules.material.service.DangerMaterialService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 危险品维护
 */
@Api(tags = "危险品管理")
@RestController
@RequestMapping("/material/dangerMaterial")
public class DangerMaterialController extends BaseController<DangerMaterial, DangerMaterialService> {

    /**
     * 分页列表查询
     *
     * @param dangerMaterial
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("material#dangerMaterial:list")
    public Result<?> queryPageList(DangerMaterial dangerMaterial,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound entity's fields plus the raw request parameters, with
        // cas and materialName handed to QueryGenerator as an extra field list.
        QueryWrapper<DangerMaterial> queryWrapper = QueryGenerator.initQueryWrapper(dangerMaterial, req.getParameterMap(),
                ListUtil.of("cas","materialName"));
        // pageNo is 1-based: pageNo 2 with pageSize 10 asks for records 11 to 20.
        Page<DangerMaterial> page = new Page<DangerMaterial>(pageNo, pageSize);
        IPage<DangerMaterial> pageList = service.page(page, queryWrapper);
        // The returned page carries the matching records together with the total count back to the
        // client.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param dangerMaterial
     * @return
     */
    @SrmValidated
    @AutoLog(value = "危险品-添加",operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("material#dangerMaterial:add")
    public Result<?> add(@RequestBody DangerMaterial dangerMaterial) {
        // A null result from the service counts as failure, since Boolean.TRUE.equals(null) is
        // false.
        Boolean save = service.saveDangerMaterial(dangerMaterial);
        if(Boolean.TRUE.equals(save)){
            // The request object itself is returned, so any fields the service set on it while
            // saving appear in the response.
            return Result.ok(dangerMaterial);
        }else{
            return Result.error("保存失败");
        }
    }

    /**
     * 编辑
     *
     * @param dangerMaterial
     * @return
     */
    @SrmValidated
    @AutoLog("危险品-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("material#dangerMaterial:edit")
    @PermissionDataOpt(businessType = "materialCode",beanClass = PurchaseMaterialCodeService.class)
    public Result<?> edit(@RequestBody DangerMaterial dangerMaterial) {
        // The update's outcome is not checked; only an exception from the service stops the
        // success response below.
        service.updateDangerMaterial(dangerMaterial);
        return commonSuccessResult(3);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("危险品-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("material#dangerMaterial:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive as one comma-separated string, so "a,b" gives [a, b]. String.split drops
        // trailing empty strings, so "a,b," gives the same list, while an empty string yields one
        // empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        service.delBatchBizs(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("material#dangerMaterial:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById returns null when no row matches, so the response then carries no data rather
        // than an error.
        DangerMaterial dangerMaterial = service.getById(id);
        return Result.ok(dangerMaterial);
    }

    @ApiOperation(value = "通过CAS查询", notes = "通过CAS查询")
    @GetMapping("/queryByCAS")
    public Result<?> queryByCAS(@RequestParam(name = "cas") String cas) {
        // The CAS number is passed through as given, and the service's chosen record is returned
        // unchanged.
        DangerMaterial dangerMaterial = service.queryByCasLatest(cas);
        return Result.ok(dangerMaterial);
    }

    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping("/exportXls")
    @RequiresPermissions("material#dangerMaterial:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base controller builds the Excel view from the posted body, with
        // DangerMaterialExportServiceImpl named as the export class.
        return super.exportXls(request, object, DangerMaterialExportServiceImpl.class);
    }
}
