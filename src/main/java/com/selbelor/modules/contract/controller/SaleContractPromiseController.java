/*
 * Serves HTTP endpoints for fulfillment records: a paged list, two kinds of create, edit, single
 * and batch delete, a detail view, publish, confirm and return. Every endpoint is guarded by a
 * Shiro permission and hands the work to SaleContractPromiseService. Edit and publish take a VO
 * holding both header fields and an item list, copy the header into an entity, and pass both to
 * updateMain. The detail view joins the header with the items that SalePromiseItemService loads by
 * the same id.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.service.SalePromiseItemService;
import com.selbelor.modules.contract.vo.SaleContractPromiseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Extends BaseController typed on the entity and its service, which supplies commonSuccessResult
 * used by several endpoints below.
 */
@Api(tags = "供应商履约")
@RestController
@RequestMapping("/contract/saleContractPromise")
public class SaleContractPromiseController extends BaseController<SaleContractPromise, SaleContractPromiseService> {
    /**
     * Handles every header-level operation in this controller, including list, save, update,
     * delete, publish, confirm and return.
     */
    @Autowired
    private SaleContractPromiseService saleContractPromiseService;
    /**
     * Used only by queryById, to load the item lines that belong to one header id.
     */
    @Autowired
    private SalePromiseItemService salePromiseItemService;

    /**
       * 分页列表查询
       *
     * @param saleContractPromise
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractPromise#saleContractPromise:list")
    public Result<?> queryPageList(SaleContractPromise saleContractPromise,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Both the bound entity and the raw request parameter map are passed in, so filter
        // conditions can come from either source.
        QueryWrapper<SaleContractPromise> queryWrapper = QueryGenerator.initQueryWrapper(saleContractPromise, req.getParameterMap());
        // Missing paging parameters default to page 1 with 10 rows; MyBatis-Plus pages are
        // 1-based, so pageNo=3 with pageSize=10 asks for rows 21 to 30.
        Page<SaleContractPromise> page = new Page<SaleContractPromise>(pageNo, pageSize);
        IPage<SaleContractPromise> pageList = saleContractPromiseService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
       *   添加
       *
     * @param saleContractPromise
     * @return
     */
    @AutoLog(value = "供应商履约-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/createPromise")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:createPromise")
    public Result<?> createPromise(@RequestBody SaleContractPromise saleContractPromise) {
        // The same instance is returned below, so any field the service sets on it, such as a
        // generated id, is visible in the response.
        saleContractPromiseService.createPromise(saleContractPromise);
        return Result.ok(saleContractPromise);
    }

    /**
     * Behaves like createPromise except that it calls saveSaleContractPromise and requires a
     * separate permission key.
     */
    @AutoLog(value = "供应商履约-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:add")
    public Result<?> add(@RequestBody SaleContractPromise saleContractPromise) {
        saleContractPromiseService.saveSaleContractPromise(saleContractPromise);
        return Result.ok(saleContractPromise);
    }

    /**
       *  编辑
       *
     * @param saleContractPromise
     * @return
     */
    @AutoLog(value = "供应商履约-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:edit")
    public Result<?> edit(@RequestBody SaleContractPromiseVO saleContractPromise) {
        // BeanUtils copies only properties whose names and types match; the item list is read from
        // the VO and handed to updateMain on its own.
        SaleContractPromise promise = new SaleContractPromise();
        BeanUtils.copyProperties(saleContractPromise, promise);
        saleContractPromiseService.updateMain(promise, saleContractPromise.getPurchasePromiseItemList());
        return super.commonSuccessResult(3);
    }

    /**
       *   通过id删除
       *
     * @param id
     * @return
     */
    @AutoLog(value = "供应商履约-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractPromise#saleContractPromise:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleContractPromiseService.delSaleContractPromise(id);
        return super.commonSuccessResult(4);
    }

    /**
       *  批量删除
       *
     * @param ids
     * @return
     */
    @AutoLog(value = "供应商履约-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractPromise#saleContractPromise:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splitting "a,b," gives ["a","b"] because trailing empty strings are dropped, while an
        // empty ids string gives one empty id; Arrays.asList returns a fixed-size list, so the
        // service cannot add to or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        saleContractPromiseService.delBatchSaleContractPromise(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 查看
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractPromise#saleContractPromise:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no record has this id, getById returns null and Spring's copyProperties then throws,
        // because it requires a non-null source.
        SaleContractPromise saleContractPromise = saleContractPromiseService.getById(id);
        SaleContractPromiseVO saleContractPromiseVO = new SaleContractPromiseVO();
        BeanUtils.copyProperties(saleContractPromise, saleContractPromiseVO);
        // Items are looked up by the request id rather than by a field of the loaded header.
        List<SalePromiseItem> purchasePromiseItemList = salePromiseItemService.selectByMainId(id);
        saleContractPromiseVO.setPurchasePromiseItemList(purchasePromiseItemList);
        return Result.ok(saleContractPromiseVO);
    }

    /**
     * 发布
     *
     * @param saleContractPromise
     * @return
     */
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:publish")
    public Result<?> publish(@RequestBody SaleContractPromiseVO saleContractPromise) {
        SaleContractPromise promise = new SaleContractPromise();
        // The header and items are saved through updateMain first, so any edits made before
        // publishing are stored; publish then receives the whole VO, item list included.
        BeanUtils.copyProperties(saleContractPromise, promise);
        saleContractPromiseService.updateMain(promise, saleContractPromise.getPurchasePromiseItemList());
        saleContractPromiseService.publish(saleContractPromise);
        return super.commonSuccessResult(3);
    }

    @ApiOperation(value = "确认", notes = "确认")
    @GetMapping(value = "/confirmed")
    @RequiresPermissions("contractPromise#saleContractPromise:confirmed")
    public Result<?> confirmed(@RequestParam(name = "id") String id) {
        // The record is loaded before confirmed is called, so the service receives the stored
        // state and not client-supplied fields; an unknown id passes null through.
        SaleContractPromise byId = saleContractPromiseService.getById(id);
        saleContractPromiseService.confirmed(byId);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id退回
     */
    @AutoLog(value = "退回", busModule = "合同管理")
    @ApiOperation(value = "通过id退回", notes = "通过id退回")
    @GetMapping("/refund")
    @RequiresPermissions("contractPromise#saleContractPromise:refund")
    public Result<?> refund(@RequestParam(name = "id", required = true) String id, @SrmLength(max = 1000, scopeTitle = "退回备注", scopeI18key = "") @RequestParam(name = "refundRemark") String refundRemark){
        // The remark is a required parameter and is declared with a maximum length of 1000 through
        // SrmLength, checked before the service is called.
        saleContractPromiseService.refundMain(id, refundRemark);
        return super.commonSuccessResult(3);
   }

}
