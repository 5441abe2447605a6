/*
 * Exposes HTTP endpoints to list, add, edit, delete, fetch and export purchase interaction flow
 * records, each turning the request into one call on the flow service and wrapping the outcome in
 * a Result. Listing builds a filter from the bound entity and the raw request parameters, then
 * pages it. Batch delete takes a comma-separated id string, and export hands off to the base
 * controller with a dedicated export service class. Write endpoints carry AutoLog annotations, and
 * the by-id lookup requires the view permission.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.reconciliation.entity.PurchaseDeliveryWater;
import com.selbelor.modules.reconciliation.excel.PurchaseDeliveryWaterExportServiceImpl;
import com.selbelor.modules.reconciliation.service.PurchaseDeliveryWaterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 采购交互流水
 */
@Api(tags = "采购交互流水")
@RestController
@RequestMapping("/reconciliation/purchaseDeliveryWater")
public class PurchaseDeliveryWaterController extends BaseController<PurchaseDeliveryWater, PurchaseDeliveryWaterService> {

    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

    /**
     * 分页列表查询
     *
     * @param purchaseDeliveryWater
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseDeliveryWater purchaseDeliveryWater,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Both the fields set on the bound entity and every raw request parameter, including
        // pageNo and pageSize, are handed to the generator to build the query conditions.
        QueryWrapper<PurchaseDeliveryWater> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeliveryWater, req.getParameterMap());
        // Pages are 1-based: with the defaults the first ten rows come back, and pageNo=3 with
        // pageSize=10 asks for rows 21 to 30.
        Page<PurchaseDeliveryWater> page = new Page<PurchaseDeliveryWater>(pageNo, pageSize);
        // The returned page holds the matching rows together with the paging totals, and is sent
        // back whole.
        IPage<PurchaseDeliveryWater> pageList = purchaseDeliveryWaterService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseDeliveryWater
     * @return
     */
    @AutoLog(value = "采购交互流水-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseDeliveryWater purchaseDeliveryWater) {
        // The same instance is returned, so any values the service set on it while adding appear
        // in the response.
        purchaseDeliveryWaterService.add(purchaseDeliveryWater);
        return Result.ok(purchaseDeliveryWater);
    }

    /**
     * 编辑
     *
     * @param purchaseDeliveryWater
     * @return
     */
    @AutoLog(value = "采购交互流水-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseDeliveryWater purchaseDeliveryWater) {
        purchaseDeliveryWaterService.edit(purchaseDeliveryWater);
        // Unlike add, edit returns only a generic success result, not the saved entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购交互流水-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseDeliveryWaterService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购交互流水-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids must be comma-separated with no spaces, since split does not trim: "a,b" gives [a,
        // b], while "a, b" gives [a, " b"]; trailing commas are dropped by split.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseDeliveryWaterService.deleteBatch(idList);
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
    @RequiresPermissions("reconciliation#purchaseDeliveryWater:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // When no row has this id, getById yields null, which is passed to Result.ok unchanged.
        PurchaseDeliveryWater purchaseDeliveryWater = purchaseDeliveryWaterService.getById(id);
        return Result.ok(purchaseDeliveryWater);
    }

    /**
     * 导出
     *
     * @return
     */
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // All query parameters arrive as a map and are passed, with the export service class, to
        // the base controller's export routine.
        return super.exportXls(request, object, PurchaseDeliveryWaterExportServiceImpl.class);
    }
}
