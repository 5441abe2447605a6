/*
 * Serves HTTP endpoints for promotional data head records: a paged list scoped to the current
 * tenant, add, edit, single and batch delete, and a detail read that returns the head with its
 * item rows. Every write and delete goes straight to PromotionalDataHeadService. Only the detail
 * read also uses PromotionalDataItemService, to fill the item list by the head's id.
 */
package com.selbelor.modules.industryinfo.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.industryinfo.service.PromotionalDataHeadService;
import com.selbelor.modules.industryinfo.service.PromotionalDataItemService;
import com.selbelor.modules.industryinfo.vo.PromotionalDataVo;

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
 * @Description: 推广数据头
 */
@Api(tags = "推广数据头")
@RestController
@RequestMapping("/performanceCommission/promotionalDataHead")
public class PromotionalDataHeadController extends BaseController<PromotionalDataHead, PromotionalDataHeadService> {

    /**
     * Handles head reads and writes; the same service type is also given to BaseController.
     */
    @Autowired
    private PromotionalDataHeadService promotionalDataHeadService;
    /**
     * Used only by queryById, to load the item rows that belong to one head.
     */
    @Autowired
    private PromotionalDataItemService promotionalDataItemService;

    /**
     * 分页列表查询
     *
     * @param promotionalDataHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PromotionalDataHead promotionalDataHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Starts from conditions built from the bound entity and the raw request parameters. The
        // eq calls below are added to these, so they narrow the result rather than replace it.
        QueryWrapper<PromotionalDataHead> queryWrapper = QueryGenerator.initQueryWrapper(promotionalDataHead, req.getParameterMap());
        // Limits the page to rows whose els_account equals the tenant that TenantContext holds for
        // this request.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Only rows whose is_deleted column equals the string "0" are listed.
        queryWrapper.eq("is_deleted","0");
        // A null, empty or whitespace-only year or month adds no condition, so leaving it out
        // lists every year or month.
        if (StrUtil.isNotBlank(promotionalDataHead.getCountYearQuery())) {
            queryWrapper.eq("count_year", promotionalDataHead.getCountYearQuery());
        }
        if (StrUtil.isNotBlank(promotionalDataHead.getCountMonthQuery())) {
            queryWrapper.eq("count_month", promotionalDataHead.getCountMonthQuery());
        }
        // Page numbers start at 1; with pageNo 2 and pageSize 10 the service returns rows 11 to 20
        // of the filtered set.
        Page<PromotionalDataHead> page = new Page<PromotionalDataHead>(pageNo, pageSize);
        IPage<PromotionalDataHead> pageList = promotionalDataHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "推广数据头-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PromotionalDataHead promotionalDataHead) {
        // The response holds the same object that was passed to the service, so any value the
        // service sets on it during the add is included.
        promotionalDataHeadService.add(promotionalDataHead);
        return Result.ok(promotionalDataHead);
    }

    @AutoLog(value = "推广数据头-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PromotionalDataHead promotionalDataHead) {
        promotionalDataHeadService.edit(promotionalDataHead);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "推广数据头-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        promotionalDataHeadService.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "推广数据头-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas only, with no trimming: "a,b" gives [a, b], "a, b" keeps the leading
        // space on the second id, and trailing commas add no entries.
        List<String> idList = Arrays.asList(ids.split(","));
        promotionalDataHeadService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PromotionalDataHead promotionalDataHead = promotionalDataHeadService.getById(id);
        PromotionalDataVo vo = new PromotionalDataVo();
        // The copy must run before the next line, because the item lookup reads the id from the
        // copied view object.
        BeanUtil.copyProperties(promotionalDataHead, vo);
        vo.setItems(promotionalDataItemService.listByHeadId(vo.getId()));
        return Result.ok(vo);
    }

}
