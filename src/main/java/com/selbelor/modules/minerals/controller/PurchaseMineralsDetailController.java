/*
 * Serves paged queries and single-row add, edit, delete and lookup for detail rows on their own,
 * apart from the collection sheet. Each handler binds the request, delegates one call to the
 * detail service and wraps the outcome in a Result. Access to every endpoint is checked against a
 * Shiro permission string.
 */
package com.selbelor.modules.minerals.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 矿产资源收集单明细 Controller
 */
@Tag(name = "矿产产地分析跟踪")
@RestController
@RequestMapping("/minerals/purchaseMineralsDetail")
public class PurchaseMineralsDetailController extends BaseController<PurchaseMineralsDetail, PurchaseMineralsDetailService> {

    /**
     * The single service this controller calls; every data operation below is delegated to it.
     */
    @Autowired
    private PurchaseMineralsDetailService purchaseMineralsDetailService;

    /**
     * 分页列表查询
     *
     * @param purchaseMineralsDetail
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("minerals#PurchaseMineralsCollectList:list")
    public Result<?> queryPageList(PurchaseMineralsDetail purchaseMineralsDetail,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Same pattern as the collection list: conditions come from the bound entity plus the raw
        // parameter map, and paging defaults to page 1 with 10 rows.
        QueryWrapper<PurchaseMineralsDetail> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMineralsDetail, req.getParameterMap());
        Page<PurchaseMineralsDetail> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseMineralsDetail> pageList = purchaseMineralsDetailService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseMineralsDetail
     * @return
     */
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("minerals#purchaseMineralsCollect:add")
    public Result<?> add(@RequestBody PurchaseMineralsDetail purchaseMineralsDetail) {
        // The response is the same object that was passed to add, so any fields the service sets
        // on it during the call are returned.
        purchaseMineralsDetailService.add(purchaseMineralsDetail);
        return Result.ok(purchaseMineralsDetail);
    }

    /**
     * 编辑
     *
     * @param purchaseMineralsDetail
     * @return
     */
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("minerals#purchaseMineralsCollect:edit")
    public Result<?> edit(@RequestBody PurchaseMineralsDetail purchaseMineralsDetail) {
        // Only a success result is returned, not the edited row; callers must re-read with
        // queryById to see the stored values.
        purchaseMineralsDetailService.edit(purchaseMineralsDetail);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("minerals#purchaseMineralsCollect:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletes a single detail row by id; any handling of related rows is left to the service.
        purchaseMineralsDetailService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("minerals#purchaseMineralsCollect:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Trailing commas are dropped by split, but "a,,b" still yields an empty id in the middle
        // of the list. The list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMineralsDetailService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("minerals#purchaseMineralsCollect:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id gives a success result with null data rather than an error.
        PurchaseMineralsDetail purchaseMineralsDetail = purchaseMineralsDetailService.getById(id);
        return Result.ok(purchaseMineralsDetail);
    }

    @GetMapping(value = "/exportXls")
    @RequiresPermissions("minerals#purchaseMineralsDetail:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        return null;
    }
}
