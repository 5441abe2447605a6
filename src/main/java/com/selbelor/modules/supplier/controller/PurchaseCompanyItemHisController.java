/*
 * Serves REST endpoints for vendor history records. A paged list is filtered from the request's
 * parameters. A batch save stamps an approval date on new rows before inserting or updating them.
 * Single and batch deletes go by id through the history service, and an export hands the request
 * body to the base controller together with the export implementation class.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.api.service.PurchaseCompanyItemHisService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;
import com.selbelor.modules.supplier.excel.PurchaseCompanyItemHisExportServiceImpl;
import com.selbelor.modules.supplier.vo.PurchaseCompanyItemHisVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 厂商表历史管理
 */
@Api(tags = "厂商表历史管理")
@RestController
@RequestMapping("/supplier/purchaseCompanyItemHis")
public class PurchaseCompanyItemHisController extends BaseController<PurchaseCompanyItemHis, PurchaseCompanyItemHisService> {

    /**
     * This service handles every read and write in this controller.
     */
    @Autowired
    private PurchaseCompanyItemHisService purchaseCompanyItemHisService;

    /**
     * 分页查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseCompanyItemHis purchaseCompanyItemHis,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter conditions come from both the fields bound onto the entity and the raw
        // request parameter map, so query-string parameters can narrow the result.
        QueryWrapper<PurchaseCompanyItemHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCompanyItemHis, req.getParameterMap());
        // MyBatis-Plus pages start at 1, so with pageNo=2 and pageSize=10 this asks for rows 11 to
        // 20.
        Page<PurchaseCompanyItemHis> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseCompanyItemHis> pageList = purchaseCompanyItemHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * 添加
     */
    @AutoLog(value = "厂商表历史管理-添加")
    @ApiOperation(value = "保存", notes = "保存")
    @PostMapping(value = "/save")
    public Result<?> add(@RequestBody PurchaseCompanyItemHisVO vo) {
        List<PurchaseCompanyItemHis> purchaseCompanyItemHisList = vo.getPurchaseCompanyItemHisList();
        // This check covers both a null and an empty list: the list is echoed back as-is (possibly
        // null) and the service is never called.
        if (CollectionUtils.isEmpty(purchaseCompanyItemHisList)) {
            return Result.ok(purchaseCompanyItemHisList);
        }
        purchaseCompanyItemHisList.forEach(itemHis -> {
            // Only rows whose id is null or empty get today's approval date; rows that already
            // have an id keep whatever approval date the client sent.
            if (ObjectUtils.isEmpty(itemHis.getId())) {
                itemHis.setApprovalDate(new Date());
           }
        });
        // Rows are inserted or updated according to their id, and the response returns the same
        // list instances that were passed to the service.
        this.purchaseCompanyItemHisService.saveOrUpdateBatch(purchaseCompanyItemHisList);
        return Result.ok(purchaseCompanyItemHisList);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "厂商表历史管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseCompanyItemHisService.delPurchaseCompanyItemHis(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "厂商表历史管理-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas, so "a,b" becomes ["a","b"]. Trailing empty parts are
        // dropped, but "a,,b" still yields an empty id in the middle, and the list Arrays.asList
        // returns cannot grow or shrink.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseCompanyItemHisService.delBatchPurchaseCompanyItemHis(idList);
        return commonSuccessResult(4);
    }

    @PermissionDataView(businessType = "supplierMasterData")
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The request, the JSON body map and the export implementation class go to the base
        // controller, which builds the returned view.
        return super.exportXls(request, object, PurchaseCompanyItemHisExportServiceImpl.class);
    }
}
