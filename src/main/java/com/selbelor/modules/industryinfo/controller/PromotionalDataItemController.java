/*
 * Serves HTTP endpoints for promotional data item rows: paged listing, add, edit, single and batch
 * delete, and a read by id. Each handler passes its input directly to PromotionalDataItemService
 * and wraps the outcome in Result. The list's filtering comes only from what QueryGenerator builds
 * from the request.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.industryinfo.entity.PromotionalDataItem;
import com.selbelor.modules.industryinfo.service.PromotionalDataItemService;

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
 * @Description: 推广数据行
 */
@Api(tags = "推广数据行")
@RestController
@RequestMapping("/performanceCommission/promotionalDataItem")
public class PromotionalDataItemController extends BaseController<PromotionalDataItem, PromotionalDataItemService> {

    /**
     * The only collaborator; it serves these handlers and is also the service type given to
     * BaseController.
     */
    @Autowired
    private PromotionalDataItemService promotionalDataItemService;

    /**
     * 分页列表查询
     *
     * @param promotionalDataItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PromotionalDataItem promotionalDataItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // All conditions come from the bound entity and the raw request parameter map, and nothing
        // else is added before paging.
        QueryWrapper<PromotionalDataItem> queryWrapper = QueryGenerator.initQueryWrapper(promotionalDataItem, req.getParameterMap());
        // Page numbers start at 1, so pageNo 3 with pageSize 10 asks for rows 21 to 30.
        Page<PromotionalDataItem> page = new Page<PromotionalDataItem>(pageNo, pageSize);
        IPage<PromotionalDataItem> pageList = promotionalDataItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "推广数据行-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PromotionalDataItem promotionalDataItem) {
        promotionalDataItemService.add(promotionalDataItem);
        // Returns the same instance the service received, so fields it filled in during the add
        // reach the caller.
        return Result.ok(promotionalDataItem);
    }

    @AutoLog(value = "推广数据行-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PromotionalDataItem promotionalDataItem) {
        promotionalDataItemService.edit(promotionalDataItem);
        // The reply carries no record, only the common success result picked by the argument.
        return commonSuccessResult(3);
    }

    @AutoLog(value = "推广数据行-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        promotionalDataItemService.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "推广数据行-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is split on commas without trimming; "x,y" yields two ids, and "x,y,"
        // also yields two, because split drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        promotionalDataItemService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the entity as loaded, with no item enrichment; an unknown id gives a null
        // payload, since MyBatis-Plus getById returns null when no row matches.
        PromotionalDataItem promotionalDataItem = promotionalDataItemService.getById(id);
        return Result.ok(promotionalDataItem);
    }


}
