/*
 * Exposes REST endpoints under /forecast/saleReplenishRequestHead for sale replenishment request
 * heads and their item lines, each guarded by a Shiro permission string. Writes arrive as a head
 * VO that carries an item list; the controller copies the VO's matching properties into a fresh
 * head entity and passes head and list together to the head service. Reads go the other way: a
 * head is loaded by id, copied into a VO, and its items are fetched by the head id through the
 * item service. Publishing saves the submitted content first and only then publishes it.
 */
package com.selbelor.modules.forecast.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestHead;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestItem;
import com.selbelor.modules.forecast.service.SaleReplenishRequestHeadService;
import com.selbelor.modules.forecast.service.SaleReplenishRequestItemService;
import com.selbelor.modules.forecast.vo.SaleInventorySharingVO;
import com.selbelor.modules.forecast.vo.SaleReplenishRequestHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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

/**
 * @Description: 销售补货申请头
 */
@RestController
@RequestMapping("/forecast/saleReplenishRequestHead")
@Api(tags = "销售补货申请头")
public class SaleReplenishRequestHeadController extends BaseController<SaleReplenishRequestHead,SaleReplenishRequestHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SaleReplenishRequestHeadController.class);
    /**
     * Spring injects this head service here; the base controller is also typed with the same
     * service class.
     */
    @Autowired
    private SaleReplenishRequestHeadService saleReplenishRequestHeadService;
    /**
     * Used only for reading item lines by head id; item writes go through the head service's main
     * methods.
     */
    @Autowired
    private SaleReplenishRequestItemService saleReplenishRequestItemService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("forecast#saleReplenishRequestHead:list")
    public Result<?> queryPageList(SaleReplenishRequestHead saleReplenishRequestHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the entity bound from query parameters plus the whole raw
        // parameter map, so filters can come from either source.
        QueryWrapper<SaleReplenishRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(saleReplenishRequestHead, req.getParameterMap());
        // MyBatis-Plus pages start at 1: with pageNo 2 and pageSize 10 the query covers records 11
        // to 20.
        Page<SaleReplenishRequestHead> page = new Page<SaleReplenishRequestHead>(pageNo, pageSize);
        IPage<SaleReplenishRequestHead> pageList = saleReplenishRequestHeadService.page(page, queryWrapper);
        // The page object carries both the records and the paging totals back to the caller.
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(busModule =  "销售补货申请头",value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("forecast#saleReplenishRequestHead:add")
    public Result<?> add(@RequestBody SaleReplenishRequestHeadVO saleReplenishRequestHeadPage) {
        SaleReplenishRequestHead saleReplenishRequestHead = new SaleReplenishRequestHead();
        // Only properties with matching names and compatible types are copied, so the VO's item
        // list is passed on separately below.
        BeanUtils.copyProperties(saleReplenishRequestHeadPage, saleReplenishRequestHead);
        // Head and items are handed over in one call so the service can store them together.
        saleReplenishRequestHeadService.saveMain(saleReplenishRequestHead,saleReplenishRequestHeadPage.getReplenishRequestItemList());
        // The same head instance passed to saveMain is returned, so any values saveMain sets on it
        // appear in the response.
        return Result.ok(saleReplenishRequestHead);
    }

    /**
     * 编辑
     */
    @AutoLog(busModule =  "销售补货申请头",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("forecast#saleReplenishRequestHead:edit")
    public Result<?> edit(@RequestBody SaleReplenishRequestHeadVO saleReplenishRequestHeadPage) {
        SaleReplenishRequestHead saleReplenishRequestHead = new SaleReplenishRequestHead();
        BeanUtils.copyProperties(saleReplenishRequestHeadPage, saleReplenishRequestHead);
        // Edit reuses the same copy-then-delegate pattern as add, but calls updateMain and returns
        // a status result instead of the head.
        saleReplenishRequestHeadService.updateMain(saleReplenishRequestHead, saleReplenishRequestHeadPage.getReplenishRequestItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule =  "销售补货申请头",value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("forecast#saleReplenishRequestHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Delegates to deleteMain, which takes only the head id; items are not removed from this
        // controller.
        saleReplenishRequestHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(busModule =  "销售补货申请头",value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("forecast#saleReplenishRequestHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas, for example "a1,b2" gives ["a1", "b2"]; Java's split drops
        // trailing empty pieces, so "a1,b2," also gives two ids.
        saleReplenishRequestHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        // Single and batch delete return the same success code.
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("forecast#saleReplenishRequestHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The cast narrows the base service's generic getById result to the head type.
        SaleReplenishRequestHead saleReplenishRequestHead = (SaleReplenishRequestHead) saleReplenishRequestHeadService.getById(id);
        SaleReplenishRequestHeadVO saleReplenishRequestHeadVO = new SaleReplenishRequestHeadVO();
        BeanUtils.copyProperties(saleReplenishRequestHead,saleReplenishRequestHeadVO);
        // Items are looked up by the request id rather than by a field of the loaded head.
        List<SaleReplenishRequestItem> saleReplenishRequestItemList = saleReplenishRequestItemService.selectByMainId(id);
        // The VO is filled in two steps, head fields first and then the item list, so the response
        // holds both.
        saleReplenishRequestHeadVO.setReplenishRequestItemList(saleReplenishRequestItemList);
        return Result.ok(saleReplenishRequestHeadVO);
    }

    /**
     * 通过销售补货申请头id查询
     */
    @ApiOperation(value = "通过销售补货申请头id查询销售补货申请行明细", notes = "通过销售补货申请头id查询销售补货申请行明细")
    @GetMapping(value = "/querySaleReplenishRequestItemByMainId")
    @RequiresPermissions("forecast#saleReplenishRequestHead:list")
    public Result<?> querySaleReplenishRequestItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item lines, without the head, for callers that already have the head.
        List<SaleReplenishRequestItem> saleReplenishRequestItemList = saleReplenishRequestItemService.selectByMainId(id);
        return Result.ok(saleReplenishRequestItemList);
    }

    /**
     * Takes inventory-sharing data and returns the request VO built by the service as it is.
     */
    @ApiOperation(value = "库存转补货申请", notes = "库存转补货申请")
    @PostMapping(value = "/inventoryToReplenish")
    @RequiresPermissions("forecast#saleReplenishRequestHead:inventoryToReplenish")
    public Result<?> inventoryToReplenish(@RequestBody SaleInventorySharingVO saleReplenishRequestHeadVO) {
        SaleReplenishRequestHeadVO saleReplenishRequestHead = saleReplenishRequestHeadService.inventoryToReplenish(saleReplenishRequestHeadVO);
        return Result.ok(saleReplenishRequestHead);
    }

    /**
     * 发布：先保存当前内容，再发布
     */
    @AutoLog(busModule =  "销售补货申请头",value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @SrmValidated
    @PostMapping(value = "/publish")
    @RequiresPermissions("forecast#saleReplenishRequestHead:publish")
    public Result<?> publish(@RequestBody SaleReplenishRequestHeadVO saleReplenishRequestHeadVO) {
        SaleReplenishRequestHead saleReplenishRequestHead = new SaleReplenishRequestHead();
        BeanUtils.copyProperties(saleReplenishRequestHeadVO, saleReplenishRequestHead);
        // Saving first makes publish act on the content just submitted rather than on what was
        // stored before.
        saleReplenishRequestHeadService.updateMain(saleReplenishRequestHead, saleReplenishRequestHeadVO.getReplenishRequestItemList());
        // Both calls receive the same head instance and the same item list, so whatever updateMain
        // sets on them is visible here.
        saleReplenishRequestHeadService.publish(saleReplenishRequestHead,saleReplenishRequestHeadVO.getReplenishRequestItemList());
        // Publish returns the same success code as edit.
        return commonSuccessResult(3);
    }
}
