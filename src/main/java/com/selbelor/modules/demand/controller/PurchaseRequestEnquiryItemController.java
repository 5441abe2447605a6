/*
 * Exposes REST endpoints under /demand/purchaseRequestEnquiryItem to list, add, edit, delete and
 * fetch purchase-request enquiry lines. Each handler takes the HTTP input, passes it to the
 * injected PurchaseRequestEnquiryItemService, and wraps the outcome in a Result. Paged listing
 * turns request parameters into a MyBatis-Plus query. Edit and the deletes answer with the base
 * controller's common success result instead of data.
 */
package com.selbelor.modules.demand.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.service.PurchaseRequestEnquiryItemService;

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
 * @Description: 采购申请询价行信息
 */
@Api(tags="采购申请询价行信息")
@RestController
@RequestMapping("/demand/purchaseRequestEnquiryItem")
public class PurchaseRequestEnquiryItemController extends BaseController<PurchaseRequestEnquiryItem, PurchaseRequestEnquiryItemService> {
    /**
     * Every handler here calls the service through this field rather than through any member
     * inherited from BaseController.
     */
    @Autowired
    private PurchaseRequestEnquiryItemService purchaseRequestEnquiryItemService;

    /**
     * 分页列表查询
     *
     * @param purchaseRequestEnquiryItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseRequestEnquiryItem purchaseRequestEnquiryItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the fields bound onto the entity together with the raw request
        // parameter map, so any query string key can take part in the conditions.
        QueryWrapper<PurchaseRequestEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestEnquiryItem, req.getParameterMap());
        // MyBatis-Plus pages start at 1, so for example pageNo=2 with pageSize=10 asks for rows 11
        // to 20.
        Page<PurchaseRequestEnquiryItem> page = new Page<PurchaseRequestEnquiryItem>(pageNo, pageSize);
        IPage<PurchaseRequestEnquiryItem> pageList = purchaseRequestEnquiryItemService.page(page, queryWrapper);
        // Returns the whole IPage, which carries the records together with the paging totals.
        return Result.ok(pageList);
    }

    /**
     *   添加
     *
     * @param purchaseRequestEnquiryItem
     * @return
     */
    @AutoLog(value = "采购申请询价行信息-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseRequestEnquiryItem purchaseRequestEnquiryItem) {
        // The response returns this same request object after the save call, so it shows any
        // values that call set on it.
        purchaseRequestEnquiryItemService.savePurchaseRequestEnquiryItem(purchaseRequestEnquiryItem);
        return Result.ok(purchaseRequestEnquiryItem);
    }

    /**
     *  编辑
     *
     * @param purchaseRequestEnquiryItems
     * @return
     */
    @AutoLog(value = "采购申请询价行信息-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody List<PurchaseRequestEnquiryItem> purchaseRequestEnquiryItems) {
        // Updates each entity in the list by its id in a single batch.
        purchaseRequestEnquiryItemService.updateBatchById(purchaseRequestEnquiryItems);
        // Edit returns code 3, while both delete endpoints return code 4.
        return super.commonSuccessResult(3);
    }

    /**
     *   通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购申请询价行信息-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        purchaseRequestEnquiryItemService.delPurchaseRequestEnquiryItem(id);
        return super.commonSuccessResult(4);
    }

    /**
     *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购申请询价行信息-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
        // A comma-separated value such as "a,b" becomes ["a","b"]. split drops trailing empty
        // parts, so "a,b," gives the same list. Arrays.asList yields a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseRequestEnquiryItemService.delBatchPurchaseRequestEnquiryItem(idList);
		return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // MyBatis-Plus getById returns null when no row matches, so an unknown id still produces
        // an ok Result, just with null data.
        PurchaseRequestEnquiryItem purchaseRequestEnquiryItem = purchaseRequestEnquiryItemService.getById(id);
        return Result.ok(purchaseRequestEnquiryItem);
    }
}
