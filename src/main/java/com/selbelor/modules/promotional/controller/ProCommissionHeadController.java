/*
 * Provides REST endpoints for ProCommissionHead records: paged listing, add, edit, single and
 * batch delete, a detail view bundling the head with its item rows, and a statistics trigger. The
 * listing filters by tenant and deletion flag, with optional year and month filters. Every
 * operation delegates to ProCommissionHeadService, except that queryById also pulls items from
 * ProCommissionItemService. Responses are wrapped in Result, with edit and delete using
 * commonSuccessResult.
 */
package com.selbelor.modules.promotional.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.ProCommissionHead;
import com.selbelor.modules.promotional.service.ProCommissionHeadService;
import com.selbelor.modules.promotional.service.ProCommissionItemService;
import com.selbelor.modules.promotional.vo.ProCommissionVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 推广提成头
 */
@Api(tags="推广提成头")
@RestController
@RequestMapping("/proCommissionHead")
public class ProCommissionHeadController extends BaseController<ProCommissionHead, ProCommissionHeadService> {

    @Resource
    private ProCommissionHeadService proCommissionHeadService;

    /**
     * Only queryById uses it, to load the items under a head.
     */
    @Resource
    private ProCommissionItemService proCommissionItemService;

    /**
     * 分页列表查询
     *
     * @param proCommissionHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "performanCecommission")
    public Result<?> queryPageList(ProCommissionHead proCommissionHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<ProCommissionHead> queryWrapper = QueryGenerator.initQueryWrapper(proCommissionHead, req.getParameterMap());
        // The tenant and is_deleted conditions are appended after the request-derived ones, so
        // both are added to whatever conditions the request produced.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("is_deleted", "0");
        // The year and month filters apply independently, and blank values add nothing. Sending
        // only countMonthQuery therefore matches that month across all years.
        if (StrUtil.isNotBlank(proCommissionHead.getCountYearQuery())) {
            queryWrapper.eq("count_year", proCommissionHead.getCountYearQuery());
        }
        if (StrUtil.isNotBlank((proCommissionHead.getCountMonthQuery()))) {
            queryWrapper.eq("count_month", proCommissionHead.getCountMonthQuery());
        }

        // The page object is built after the conditions. This order does not matter, because the
        // wrapper and the page are only combined in the page call. pageNo counts from 1.
        Page<ProCommissionHead> page = new Page<ProCommissionHead>(pageNo, pageSize);
        IPage<ProCommissionHead> pageList = proCommissionHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     *   添加
     * @return
     */
    @AutoLog("推广提成头-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ProCommissionHead proCommissionHead) {
        // The request object itself is echoed back after the service's add call.
        proCommissionHeadService.add(proCommissionHead);
        return Result.ok(proCommissionHead);
    }

    /**
     * 编辑
     * @return
     */
    @AutoLog("推广提成头-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ProCommissionHead proCommissionHead) {
        proCommissionHeadService.edit(proCommissionHead);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("推广提成头-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        proCommissionHeadService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog("推广提成头-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Plain comma split with no trimming, so spaces around ids stay part of them.
        List<String> idList = Arrays.asList(ids.split(","));
        proCommissionHeadService.deleteBatch(idList);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Unlike the PerRewardHead detail view, item rows are returned as loaded, with no display
        // formatting of their rates.
        ProCommissionHead proCommissionHead = proCommissionHeadService.getById(id);
        ProCommissionVo vo = new ProCommissionVo();
        BeanUtil.copyProperties(proCommissionHead, vo);
        // Items are looked up by the requested id, so they are fetched even if getById found no
        // head.
        vo.setItems(proCommissionItemService.listByHeadId(id));
        return Result.ok(vo);
    }

    @GetMapping(value = "/statistics")
    public Result<?> statistics(@RequestParam(name = "startTime") String startTime,
                                @RequestParam(name = "endTime") String endTime) {
        // The start and end strings go to the service as received. The reply is an empty success
        // result with no statistics in it.
        proCommissionHeadService.statistics(startTime,endTime);
        return Result.ok();
    }
}
