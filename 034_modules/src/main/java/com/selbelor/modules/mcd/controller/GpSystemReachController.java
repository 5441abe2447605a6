/*
 * Serves the REST endpoints under /gpsystem/GpSystemReach for GpSystemReach records: paged
 * listing, add, edit, delete, lookup by id and Excel export, each behind its own Shiro permission.
 * Every method calls the injected GpSystemReachService or a BaseController helper and keeps no
 * state of its own. Add and edit keep casno unique through selectOneByCasno. Listing passes all
 * request parameters to QueryGenerator and adds no explicit ordering.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * Typed against BaseController with this entity and service, which supplies commonSuccessResult
 * and the exportXls overload used below.
 */
@RestController
@RequestMapping("/gpsystem/GpSystemReach")
@Api(tags = "GP系统管控清单")
public class GpSystemReachController   extends BaseController<GpSystemReach, GpSystemReachService> {

    private static final Logger log = LoggerFactory.getLogger(GpSystemReachController.class);

    /**
     * All persistence in this controller goes through this injected service.
     */
    @Autowired
    private GpSystemReachService gpSystemReachService;

    /**
     * 分页列表查询
     *
     * @param GpSystemReach
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("gpmManagement#GpSystemReachList:list")
    public Result<?> queryPageList(GpSystemReach GpSystemReach,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The whole servlet parameter map goes in unfiltered, including pageNo and pageSize, and
        // no ordering is added, so row order is whatever the generated query yields.
        QueryWrapper<GpSystemReach> queryWrapper = QueryGenerator.initQueryWrapper(GpSystemReach, req.getParameterMap());
        // Pages are 1-based; the defaults of 1 and 10 return the first ten matching rows.
        Page<GpSystemReach> page = new Page<GpSystemReach>(pageNo, pageSize);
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
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("gpmManagement#gpSystemReach:add")
    public Result<?> add(@RequestBody GpSystemReach gpSystemReach) {
        // casno is the only field required before the uniqueness lookup.
        Assert.isNotBlank(gpSystemReach.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        // An existing record with the same casno blocks the insert with an ELSBootException rather
        // than a failed Result.
        GpSystemReach check = gpSystemReachService.selectOneByCasno(gpSystemReach.getCasno());
        if (ObjectUtil.isNotEmpty(check)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！"));
        }

        // A false result from save maps to error code 10086 with a fixed message.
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
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("gpmManagement#gpSystemReach:edit")
    public Result<?> edit(@RequestBody GpSystemReach gpSystemReach) {
        Assert.isNotBlank(gpSystemReach.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        GpSystemReach check = gpSystemReachService.selectOneByCasno(gpSystemReach.getCasno());
        // A match is rejected only when it belongs to another id; for example, saving record A
        // with its own casno passes, while taking record B's casno throws.
        if (ObjectUtil.isNotEmpty(check) && !check.getId().equals(gpSystemReach.getId())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！"));
        }
        // The request body entity is passed straight to updateById with no intermediate copy.
        gpSystemReachService.updateById(gpSystemReach);
        // The success response is built by the BaseController helper with argument 3; delete uses
        // 4.
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "GP系统管控清单", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("gpmManagement#gpSystemReach:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The response does not depend on removeById's return value, so an unknown id still gets
        // the success result.
        gpSystemReachService.removeById(id);
        return super.commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("gpmManagement#gpSystemReach:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // When no row matches, getById gives null, and that null is returned inside an ok result.
        GpSystemReach gpSystemReach = gpSystemReachService.getById(id);
        return Result.ok(gpSystemReach);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping("/exportXls")
    @RequiresPermissions("gpmManagement#gpSystemReach:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export delegates to BaseController with SystemReachControlExportServiceImpl as the
        // export service class, passing the JSON body map through as parameters.
        return super.exportXls(request, object, SystemReachControlExportServiceImpl.class);
    }


}
