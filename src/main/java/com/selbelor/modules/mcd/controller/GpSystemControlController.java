/*
 * Exposes REST endpoints under /gpsystem/gpSystemControl to list, add, edit, delete, fetch and
 * export GpSystemControl records, each behind a Shiro permission string. Each handler calls the
 * injected GpSystemControlService and wraps the outcome in a Result, except export, which
 * delegates to the inherited exportXls. Add and edit share one rule: they look up the casno with
 * selectOneByCasno before writing, so through these endpoints a casno stays on a single record. A
 * clash is thrown as ELSBootException rather than returned as an error result.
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
import com.selbelor.modules.mcd.entity.GpSystemControl;
import com.selbelor.modules.mcd.excel.RoHsSystemControlExportServiceImpl;
import com.selbelor.modules.mcd.service.GpSystemControlService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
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
@RequestMapping(value = "/gpsystem/gpSystemControl")
@Tag(name = "GP系统管控清单")
public class GpSystemControlController extends BaseController<GpSystemControl, GpSystemControlService> {

    /**
     * Service that each handler below calls for its reads and writes; it has the same type that
     * the class passes to BaseController.
     */
    @Autowired
    private GpSystemControlService gpSystemControlService;


    /**
     * Pages by pageNo and pageSize, which are 1 and 10 when absent, over filters built from the
     * bound entity plus the request parameters, with the newest records first.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("gpmManagement#GpSystemControlList:list")
    public Result<?> queryPageList(GpSystemControl gpSystemControl, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Every request parameter except one named column is copied in request order, and only
        // this filtered map reaches QueryGenerator, so column has no effect on the generated
        // conditions.
        Map<String, String[]> parameterMap = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> entry : req.getParameterMap().entrySet()) {
            if ("column".equals(entry.getKey())) {
                continue;
            }
            parameterMap.put(entry.getKey(), entry.getValue());
        }
        QueryWrapper<GpSystemControl> queryWrapper = QueryGenerator.initQueryWrapper(gpSystemControl, parameterMap);
        Page<GpSystemControl> page = new Page<>(pageNo, pageSize);
        // Descending create-time order is added after the generated conditions, so the list order
        // is fixed here.
        queryWrapper.lambda().orderByDesc(GpSystemControl::getCreateTime);
        IPage<GpSystemControl> pageList = gpSystemControlService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param gpSystemControl
     * @return
     */
    @AutoLog(busModule = "GP管控清单", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @RequestMapping(value = "/add",method = RequestMethod.POST)
    @RequiresPermissions("gpmManagement#gpSystemControl:add")
    public Result<?> add(@RequestBody GpSystemControl gpSystemControl) {
        // Casno and groupid must both be non-blank before any lookup runs; otherwise Assert stops
        // the request with the given message.
        Assert.isNotBlank(gpSystemControl.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        Assert.isNotBlank(gpSystemControl.getGroupid(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入分组id!"));
        // A stored record with this casno makes the add a duplicate; a null or empty lookup result
        // lets it go ahead.
        GpSystemControl check = gpSystemControlService.selectOneByCasno(gpSystemControl.getCasno());
        if(ObjectUtil.isNotEmpty(check)){
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！")); }

        // A false save result gives error code 10086 rather than an exception, unlike the
        // duplicate case.
        Boolean isSuccess = gpSystemControlService.save(gpSystemControl);
        if (isSuccess) {
            return Result.ok();
        }
        return Result.error(10086, "新增失败！");
    }

    /**
     * 编辑
     *
     * @param gpSystemControlPage
     * @return
     */
    @AutoLog(busModule = "GP系统管控清单", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @RequestMapping(value = "/edit",method = RequestMethod.POST)
    @RequiresPermissions("gpmManagement#gpSystemControl:edit")
    public Result<?> edit(@RequestBody GpSystemControl gpSystemControlPage) {
        // Edit requires only casno, not groupid, before the duplicate lookup.
        Assert.isNotBlank(gpSystemControlPage.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        GpSystemControl check = gpSystemControlService.selectOneByCasno(gpSystemControlPage.getCasno());
        // Only a match on another record counts as a clash: editing id A to casno X throws when X
        // is held by id B, but passes when X already belongs to A.
        if(ObjectUtil.isNotEmpty(check) && !check.getId().equals(gpSystemControlPage.getId())){
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！")); }
        // The body is copied property by property into a new entity, and that copy is what
        // updateById receives.
        GpSystemControl gpSystemControl = new GpSystemControl();
        BeanUtils.copyProperties(gpSystemControlPage, gpSystemControl);
        gpSystemControlService.updateById(gpSystemControl);
        // Edit answers with commonSuccessResult(3) and delete with 4; the update result itself is
        // not inspected.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "GP系统管控清单", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("gpmManagement#gpSystemControl:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The removeById outcome is not checked, so the response is the same whether or not a row
        // matched.
        gpSystemControlService.removeById(id);
        return commonSuccessResult(4);
    }


    /**
     * Returns the record wrapped in Result.ok, with null data when getById finds no row for the
     * id.
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("gpmManagement#gpSystemControl:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        GpSystemControl gpSystemControl = gpSystemControlService.getById(id);
        return Result.ok(gpSystemControl);
    }

    /**
     * 导出
     */
    @PostMapping("/exportXls")
    @RequiresPermissions("gpmManagement#gpSystemControl:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object> object) {
        // Hands the request and the body map to the inherited exportXls, naming
        // RoHsSystemControlExportServiceImpl as the export implementation.
        return super.exportXls(request, object, RoHsSystemControlExportServiceImpl.class);
    }
}
