/*
 * Serves REST endpoints for price change heads: a paged, filterable list, add, edit, single and
 * batch delete, and lookup by id. The write and lookup endpoints hand a VO or ids straight to the
 * head service and wrap its outcome in a Result. A second paged query lists purchase information
 * records through a separate service, keeping only rows with an SAP record number. A private
 * helper pages an in-memory list by writing current page, size, total, page count and records into
 * a given IPage.
 */
package com.selbelor.modules.priceChange.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeHead;
import com.selbelor.modules.priceChange.service.PurchaseRecordsChangeHeadService;
import com.selbelor.modules.priceChange.vo.PurchaseRecordsChangeHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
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
 * @Description: 价格变更头
 */
@Api(tags = "价格变更头")
@RestController
@RequestMapping("/priceChange/purchaseRecordsChangeHead")
public class PurchaseRecordsChangeHeadController extends BaseController<PurchaseRecordsChangeHead, PurchaseRecordsChangeHeadService> {
    /**
     * Head service that handles every endpoint in this controller except queryList.
     */
    @Autowired
    private PurchaseRecordsChangeHeadService purchaseRecordsChangeHeadService;

    /**
     * Used only by queryList, to read purchase information records rather than change heads.
     */
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    /**
     * 分页列表查询
     *
     * @param purchaseRecordsChangeHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "priceChange")
    public Result<?> queryPageList(PurchaseRecordsChangeHead purchaseRecordsChangeHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from both the bound entity fields and the raw request parameter map, so any
        // query-string value can shape the condition.
        QueryWrapper<PurchaseRecordsChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRecordsChangeHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based; without request values this reads page 1 with 10 rows.
        Page<PurchaseRecordsChangeHead> page = new Page<PurchaseRecordsChangeHead>(pageNo, pageSize);
        IPage<PurchaseRecordsChangeHead> pageList = purchaseRecordsChangeHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "价格变更头-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody PurchaseRecordsChangeHeadVO headVO) {
        // The saved VO is returned so the client receives what the service produced, not just a
        // status.
        PurchaseRecordsChangeHeadVO change = purchaseRecordsChangeHeadService.savePurchaseRecordsChange(headVO);
        return Result.ok(change);
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "价格变更头-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    public Result<?> edit(@RequestBody PurchaseRecordsChangeHeadVO headVO) {
        purchaseRecordsChangeHeadService.updatePurchaseRecordsChange(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格变更头-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseRecordsChangeHeadService.delPurchaseRecordsChange(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "价格变更头-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // A value of "a,b" gives ["a","b"]; split drops trailing empty parts, and Arrays.asList
        // yields a fixed-size list that cannot be added to or removed from.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseRecordsChangeHeadService.delBatchPurchaseRecordsChange(idList);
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
        return Result.ok(purchaseRecordsChangeHeadService.queryById(id));
    }

    /**
     * 价格主数据列表查询
     *
     * @param req
     * @return
     */
    @ApiOperation(value = "价格主数据列表查询", notes = "价格主数据列表查询")
    @GetMapping(value = "/queryList")
    public Result<?> queryList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                               HttpServletRequest req, PurchaseInformationRecords purchaseInformationRecords) {
        QueryWrapper<PurchaseInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecords, req.getParameterMap());
        Page<PurchaseInformationRecords> page = new Page<>(pageNo, pageSize);
        // Added after the generated conditions, so it narrows whatever filters the request
        // supplied to rows whose sap_record_no is set.
        queryWrapper.isNotNull("sap_record_no");
        IPage<PurchaseInformationRecords> pageList = purchaseInformationRecordsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 计算分页
     *
     * @param page
     * @param pageList
     * @param <T>
     */
    private <T> void computPage(IPage<T> page, List<T> pageList) {

        // A null or empty list resets the page to page 1 of size 10 with total 0, ignoring the
        // requested page and size.
        if (pageList == null || pageList.size() == 0) {
            page.setCurrent(1);
            page.setSize(10);
            page.setPages(1);
            page.setTotal(0);
            page.setRecords(new ArrayList<>());
            return;
        }

        // Guards the division below against a zero or negative page size.
        if (page.getSize() < 1) {
            page.setSize(10);
        }

        if (page.getCurrent() < 1) {
            page.setCurrent(1);
        }

        int size = pageList.size();
        page.setTotal(size);

        // Ceiling division: 25 items at size 10 gives (25 + 9) / 10 = 3 pages.
        page.setPages((size + page.getSize() - 1) / page.getSize());

        // Clamps a page past the end to the last page: 25 items, size 10, current 5 gives 50 > 25,
        // so current becomes 3; for current 3 it also holds but sets the same value.
        if (page.getSize() * page.getCurrent() > size) {
            page.setCurrent(page.getPages());
        }

        // For 25 items, size 10, current 3: start 20, end min(30, 25) = 25; subList returns a view
        // backed by pageList, not a copy.
        long pageStart = page.getSize() * (page.getCurrent() - 1);
        long pageEnd = Math.min(page.getSize() * page.getCurrent(), size);
        page.setRecords(pageList.subList((int) pageStart, (int) pageEnd));
    }
}
