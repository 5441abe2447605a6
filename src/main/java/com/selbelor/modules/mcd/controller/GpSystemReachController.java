/*
 * Serves /gpsystem/GpSystemReach with the same six operations as the control-list controller, but
 * for GpSystemReach records through GpSystemReachService, each behind its own Shiro permission.
 * Add and edit keep casno unique by looking it up with selectOneByCasno first and throwing
 * ELSBootException on a clash. Compared with the control-list controller, listing here passes the
 * raw parameter map with no added ordering, add requires only casno, and edit sends the request
 * body straight to updateById.
 */
package com.selbelor.modules.mcd.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.mcd.entity.GpSystemReach;
import com.selbelor.modules.mcd.excel.SystemReachControlExportServiceImpl;
import com.selbelor.modules.mcd.service.GpSystemReachService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: GP系统管控清单
 */
@Slf4j
@RestController
@RequestMapping(value = "/gpsystem/GpSystemReach")
@Tag(name = "GP系统管控清单")
public class GpSystemReachController extends BaseController<GpSystemReach, GpSystemReachService> {

    /**
     * Injected service that every handler below reads from and writes to.
     */
    @Autowired
    private GpSystemReachService gpSystemReachService;

    /**
     * Pages with pageNo and pageSize defaulting to 1 and 10; filters come from the bound entity
     * and every request parameter.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("gpmManagement#GpSystemReachList:list")
    public Result<?> queryPageList(GpSystemReach GpSystemReach,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The full parameter map goes to QueryGenerator unfiltered and no sort is added, so row
        // order is whatever the generated query yields.
        QueryWrapper<GpSystemReach> queryWrapper = QueryGenerator.initQueryWrapper(GpSystemReach, req.getParameterMap());
        Page<GpSystemReach> page = new Page<>(pageNo, pageSize);
        IPage<GpSystemReach> pageList = gpSystemReachService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param gpSystemReach
     * @return
     */
    @AutoLog(busModule = "Reach清单", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @RequestMapping(value = "/add",method = RequestMethod.POST)
    @RequiresPermissions("gpmManagement#gpSystemReach:add")
    public Result<?> add(@RequestBody GpSystemReach gpSystemReach) {
        // Only casno is required here; a blank value stops the request before the duplicate
        // lookup.
        Assert.isNotBlank(gpSystemReach.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        // Any stored record with the same casno makes the add a duplicate, which is reported by
        // exception.
        GpSystemReach check = gpSystemReachService.selectOneByCasno(gpSystemReach.getCasno());
        if(ObjectUtil.isNotEmpty(check)){
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！")); }

        // A false save result becomes error code 10086 instead of an exception.
        Boolean isSuccess = gpSystemReachService.save(gpSystemReach);
        if (isSuccess) {
            return Result.ok();
        }
        return Result.error(10086, "新增失败！");
    }

    /**
     * 编辑
     *
     * @param gpSystemReach
     * @return
     */
    @AutoLog(busModule = "GP系统管控清单", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @RequestMapping(value = "/edit",method = RequestMethod.POST)
    @RequiresPermissions("gpmManagement#gpSystemReach:edit")
    public Result<?> edit(@RequestBody GpSystemReach gpSystemReach) {
        Assert.isNotBlank(gpSystemReach.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        GpSystemReach check = gpSystemReachService.selectOneByCasno(gpSystemReach.getCasno());
        // A casno match is a clash only when it belongs to a different id, so saving a record with
        // its own unchanged casno passes.
        if(ObjectUtil.isNotEmpty(check) && !check.getId().equals(gpSystemReach.getId())){
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！")); }
        // The request object itself is passed to updateById, with no copy and no check of the
        // update result.
        gpSystemReachService.updateById(gpSystemReach);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "GP系统管控清单", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("gpmManagement#gpSystemReach:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Success is returned whether or not removeById found a row for the id.
        gpSystemReachService.removeById(id);
        return commonSuccessResult(4);
    }


    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("gpmManagement#gpSystemReach:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById yields null for an unknown id, which comes back as Result.ok with no data.
        GpSystemReach gpSystemReach = gpSystemReachService.getById(id);
        return Result.ok(gpSystemReach);
    }

    /**
     * 导出
     */
    @PostMapping("/exportXls")
    @RequiresPermissions("gpmManagement#gpSystemReach:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object> object) {
        // Export is delegated to the inherited exportXls with SystemReachControlExportServiceImpl
        // and the posted body map.
        return super.exportXls(request, object, SystemReachControlExportServiceImpl.class);
    }
}
