/*
 * Serves REST endpoints for performance payment-method and account-period source data: paged
 * filtered listing, add, edit, delete by id, comma-separated batch delete, lookup by id and Excel
 * export. Each handler converts request input into an entity, an id list or a QueryWrapper, calls
 * PurchasePaymentMethodDataService, and wraps the outcome in a Result. Shiro permission strings
 * gate every endpoint. Only exportXls carries a data-view annotation, and it goes through the
 * inherited BaseController export instead of the injected service.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.report.entity.PurchasePaymentMethodData;
import com.selbelor.modules.report.excel.PurchaseCrossSourceDataExportServiceImpl;
import com.selbelor.modules.report.service.PurchasePaymentMethodDataService;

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
 * @Description: 绩效付款方式，账期源数据
 */
@Api(tags = "绩效付款方式，账期源数据")
@RestController
@RequestMapping("/paymentMethod/purchasePaymentMethodData")
public class PurchasePaymentMethodDataController extends BaseController<PurchasePaymentMethodData, PurchasePaymentMethodDataService> {
    /**
     * Handles persistence for every endpoint in this class except exportXls.
     */
    @Autowired
    private PurchasePaymentMethodDataService purchasePaymentMethodDataService;

    /**
     * 分页列表查询
     *
     * @param purchasePaymentMethodData 查询条件
     * @param pageNo                    页码
     * @param pageSize                  每页条数
     * @param req                       请求
     * @return 分页列表
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("paymentMethod#purchasePaymentMethodData:list")
    public Result<?> queryPageList(PurchasePaymentMethodData purchasePaymentMethodData, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Conditions come from the bound entity fields plus the raw request parameters, so any
        // filter sent as a query parameter narrows the listing.
        QueryWrapper<PurchasePaymentMethodData> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentMethodData, req.getParameterMap());
        // pageNo is 1-based; without paging parameters the first 10 matching rows are returned.
        Page<PurchasePaymentMethodData> page = new Page<>(pageNo, pageSize);
        IPage<PurchasePaymentMethodData> pageList = purchasePaymentMethodDataService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchasePaymentMethodData
     * @return
     */
    @AutoLog(value = "绩效付款方式，账期源数据-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("paymentMethod#purchasePaymentMethodData:add")
    public Result<?> add(@RequestBody PurchasePaymentMethodData purchasePaymentMethodData) {
        // The entity passed to the save call is returned unchanged as the response body.
        purchasePaymentMethodDataService.savePurchasePaymentMethodData(purchasePaymentMethodData);
        return Result.ok(purchasePaymentMethodData);
    }

    /**
     * 编辑
     *
     * @param purchasePaymentMethodData
     * @return
     */
    @AutoLog(value = "绩效付款方式，账期源数据-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("paymentMethod#purchasePaymentMethodData:edit")
    public Result<?> edit(@RequestBody PurchasePaymentMethodData purchasePaymentMethodData) {
        purchasePaymentMethodDataService.updatePurchasePaymentMethodData(purchasePaymentMethodData);
        // Code 3 marks a successful edit, while both delete endpoints return code 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "绩效付款方式，账期源数据-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("paymentMethod#purchasePaymentMethodData:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // id is required by default on @RequestParam, so a request without it is rejected before
        // this call.
        purchasePaymentMethodDataService.delPurchasePaymentMethodData(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "绩效付款方式，账期源数据-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("paymentMethod#purchasePaymentMethodData:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Inner empty entries survive split while trailing ones are dropped: "a,,b" gives three
        // ids, "a,b," gives two.
        List<String> idList = Arrays.asList(ids.split(","));
        purchasePaymentMethodDataService.delBatchPurchasePaymentMethodData(idList);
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
    @RequiresPermissions("paymentMethod#purchasePaymentMethodData:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Looks the row up by primary key alone, with no condition added here beyond the id.
        PurchasePaymentMethodData purchasePaymentMethodData = purchasePaymentMethodDataService.getById(id);
        return Result.ok(purchasePaymentMethodData);
    }


    /**
     * Export is gated by its own permission string and a data-view annotation with business type
     * material.
     */
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "material")
    @RequiresPermissions("crossSourceData#purchaseCrossSourceData:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Hands the request body map and the chosen export implementation class to the inherited
        // exportXls, which builds the returned view.
        return super.exportXls(request, object, PurchaseCrossSourceDataExportServiceImpl.class);
    }

}
