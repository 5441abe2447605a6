/*
 * Serves paged listing and single lookup of stored GLM reply records over HTTP, each guarded by a
 * Shiro permission. Both read through the service's MyBatis-Plus queries, then limit what is
 * returned to the caller's own tenant unless the tenant ID is the literal "100000".
 */
package com.selbelor.modules.glm.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.glm.entity.GlmRecord;
import com.selbelor.modules.glm.service.GlmRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 智能客服回复记录
 */
@Api(tags = "智能客服回复记录")
@RestController
@RequestMapping("/im/glmRecord")
public class GlmRecordController extends BaseController<GlmRecord, GlmRecordService> {

    @Autowired
    private GlmRecordService glmRecordService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("glm#glmRecord:list")
    public Result<?> queryPageList(GlmRecord glmRecord,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the fields bound onto glmRecord together with the raw request
        // parameters.
        QueryWrapper<GlmRecord> queryWrapper = QueryGenerator.initQueryWrapper(glmRecord, req.getParameterMap());
        // 非平台租户只能查询本租户的记录
        if (!"100000".equals(getTenantId())) {
            // QueryWrapper conditions are combined with AND, so this narrows any filters the
            // request supplied instead of replacing them.
            queryWrapper.eq("els_account", getTenantId());
        }
        // MyBatis-Plus pages are 1-based: pageNo=2 with pageSize=10 returns rows 11 to 20.
        Page<GlmRecord> page = new Page<GlmRecord>(pageNo, pageSize);
        // The returned IPage carries both the page of records and the total row count.
        IPage<GlmRecord> pageList = glmRecordService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("glm#glmRecord:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Yields null when no row has this id.
        GlmRecord glmRecord = glmRecordService.getById(id);
        // 非平台租户只能查询本租户的记录
        if (glmRecord != null && !"100000".equals(getTenantId())
                && !Objects.equals(getTenantId(), glmRecord.getElsAccount())) {
            // A record owned by another tenant is answered exactly like a missing one: an ok
            // result whose data is null.
            glmRecord = null;
        }
        return Result.ok(glmRecord);
    }
}
