/*
 * Serves the REST endpoints under /gpsystem/gpSystemControl for GpSystemControl records: paged
 * listing, add, edit, delete, lookup by id and Excel export. Each endpoint requires its own Shiro
 * permission and then calls the injected GpSystemControlService or a BaseController helper, so no
 * state is kept between requests. Add and edit keep casno unique by calling selectOneByCasno
 * before any write. Listing builds its filter from the request parameters minus "column" and
 * returns the newest records first.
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.mcd.entity.GpSystemControl;
import com.selbelor.modules.mcd.excel.RoHsSystemControlExportServiceImpl;
import com.selbelor.modules.mcd.service.GpSystemControlService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * Extends BaseController with this entity and service type, which supplies commonSuccessResult and
 * the exportXls overload used below.
 */
@RestController
@RequestMapping("/gpsystem/gpSystemControl")
@Api(tags = "GP系统管控清单")
public class GpSystemControlController   extends BaseController<GpSystemControl, GpSystemControlService> {


    private static final Logger log = LoggerFactory.getLogger(GpSystemControlController.class);

    /**
     * Every read and write in this controller goes through this injected service.
     */
    @Autowired
    private GpSystemControlService gpSystemControlService;

    /**
     * 分页列表查询
     *
     * @param gpSystemControl
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("gpmManagement#GpSystemControlList:list")
    public Result<?> queryPageList(GpSystemControl gpSystemControl,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The map returned by getParameterMap is immutable under the Servlet API, so a filtered
        // copy is built instead; LinkedHashMap keeps the request's parameter order.
        Map<String, String[]> parameterMap = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> entry : req.getParameterMap().entrySet()) {
            // column参数不参与查询条件构造
            if ("column".equals(entry.getKey())) {
                continue;
            }
            parameterMap.put(entry.getKey(), entry.getValue());

        }
        // Filter conditions come from the bound entity fields and the filtered parameter map; for
        // example, a request with casno, column and pageNo passes only casno and pageNo here.
        QueryWrapper<GpSystemControl> queryWrapper = QueryGenerator.initQueryWrapper(gpSystemControl, parameterMap);
        // MyBatis-Plus pages start at 1, so pageNo=2 with the default pageSize of 10 covers rows
        // 11 to 20.
        Page<GpSystemControl> page = new Page<GpSystemControl>(pageNo, pageSize);
        // The ordering is appended after the generated conditions, so newest-by-createTime comes
        // first whatever filters apply.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        // page runs the filtered query for the requested slice and returns it with its records and
        // paging totals.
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
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("gpmManagement#gpSystemControl:add")
    public Result<?> add(@RequestBody GpSystemControl gpSystemControl) {
        // casno and groupid are both required on insert, and each has its own message for the
        // blank case.
        Assert.isNotBlank(gpSystemControl.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        Assert.isNotBlank(gpSystemControl.getGroupid(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入分组id!"));
        // Any existing record with the same casno stops the insert with an ELSBootException, so
        // adding chemical X twice fails on the second call.
        GpSystemControl check = gpSystemControlService.selectOneByCasno(gpSystemControl.getCasno());
        if (ObjectUtil.isNotEmpty(check)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！"));
        }

        // A false result from save becomes error code 10086 with a fixed message instead of an
        // exception.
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
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("gpmManagement#gpSystemControl:edit")
    public Result<?> edit(@RequestBody GpSystemControl gpSystemControlPage) {
        // Only casno is checked as required on edit.
        Assert.isNotBlank(gpSystemControlPage.getCasno(), I18nUtil.translate("i18n_field_VWNcasno_6371678d", "请输入casno!"));
        GpSystemControl check = gpSystemControlService.selectOneByCasno(gpSystemControlPage.getCasno());
        // A casno match is allowed only when it is the record being edited: editing id A with
        // casno X passes if X belongs to A, and throws if X belongs to record B.
        if (ObjectUtil.isNotEmpty(check) && !check.getId().equals(gpSystemControlPage.getId())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_EYSRAoIMK_ccd424d9", "化学物质编码已存在！"));
        }
        GpSystemControl gpSystemControl = new GpSystemControl();
        // The request body is copied into a fresh entity through matching bean properties before
        // the update.
        BeanUtils.copyProperties(gpSystemControlPage, gpSystemControl);
        gpSystemControlService.updateById(gpSystemControl);
        // The success response comes from the BaseController helper, called with 3 here and with 4
        // by delete.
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
    @RequiresPermissions("gpmManagement#gpSystemControl:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The response does not depend on removeById's return value, so an id that matches no row
        // still gets the success result.
        gpSystemControlService.removeById(id);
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
    @RequiresPermissions("gpmManagement#gpSystemControl:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById returns null when no row matches, and that null is wrapped in an ok result
        // rather than reported as an error.
        GpSystemControl gpSystemControl = gpSystemControlService.getById(id);
        return Result.ok(gpSystemControl);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping("/exportXls")
    @RequiresPermissions("gpmManagement#gpSystemControl:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object> object) {
        // Export is handed to BaseController together with the export service class
        // RoHsSystemControlExportServiceImpl, and the JSON body map is passed on unchanged as its
        // parameters.
        return super.exportXls(request, object, RoHsSystemControlExportServiceImpl.class);
    }


}
