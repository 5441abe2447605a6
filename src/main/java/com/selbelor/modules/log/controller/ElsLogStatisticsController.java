/*
 * Serves a paged, read-only list of module usage statistics over HTTP. The bound entity and the
 * raw request parameters become query conditions through QueryGenerator, then the tenant filter
 * and ordering are appended, and the service runs the paged query. Callers need the list
 * permission, and the data-view annotation applies with business type logStatistics.
 */
package com.selbelor.modules.log.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.ElsLogStatistics;
import com.selbelor.modules.log.service.ElsLogStatisticsService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 模块使用统计
 */
@Tag(name = "模块使用统计")
@RestController
@RequestMapping("/log/elsLogStatistics")
public class ElsLogStatisticsController extends BaseController<ElsLogStatistics, ElsLogStatisticsService> {
    /**
     * Injected service, used only for the paged query below.
     */
    @Autowired
    private ElsLogStatisticsService elsLogStatisticsService;

    /**
     * Missing paging parameters fall back to page 1 with 10 rows; for example pageNo=3 and
     * pageSize=20 asks for rows 41 to 60.
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("log#elsLogStatistics:list")
    @PermissionDataView(businessType = "logStatistics")
    public Result<?> queryPageList(ElsLogStatistics elsLogStatistics,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the entity's fields and the parameter map, so this wrapper must
        // exist before the tenant and ordering clauses are added.
        QueryWrapper<ElsLogStatistics> queryWrapper = QueryGenerator.initQueryWrapper(elsLogStatistics, req.getParameterMap());
        Page<ElsLogStatistics> page = new Page<ElsLogStatistics>(pageNo, pageSize);
        // Rows are limited to the current tenant after the generated conditions, whatever filters
        // the request supplied.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Newest records first.
        queryWrapper.orderByDesc("create_time");
        // The page object receives the records and total count from this query, and the same
        // object is returned.
        IPage<ElsLogStatistics> pageList = elsLogStatisticsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

}
