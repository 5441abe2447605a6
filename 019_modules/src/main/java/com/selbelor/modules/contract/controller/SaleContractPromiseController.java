/*
 * Serves the REST endpoints for supplier promise records, each a header with a list of promise
 * items: paged listing, two ways to create, edit, delete, lookup, publish, confirm and return. A
 * single-record lookup filters on both the id and the current tenant's els_account. Edit returns
 * that lookup, so the client gets the stored header and items. Edit and publish copy the posted VO
 * onto a fresh entity and save it with its item list through updateMain. Publish then passes the
 * VO on to the service's publish step.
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
import com.selbelor.config.mybatis.TenantContext;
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
 * @Description: 供应商履约
 */
@Api(tags = "供应商履约")
@RestController
@RequestMapping("/contract/saleContractPromise")
public class SaleContractPromiseController extends BaseController<SaleContractPromise, SaleContractPromiseService> {

    private static final Logger log = LoggerFactory.getLogger(SaleContractPromiseController.class);

    @Autowired
    private SaleContractPromiseService saleContractPromiseService;
    /**
     * Used only in queryById, to load a header's items.
     */
    @Autowired
    private SalePromiseItemService salePromiseItemService;


    /**
     * Filters come from the bound entity fields plus the raw request parameters, and the page
     * defaults are 1 and 10.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractPromise#saleContractPromise:list")
    public Result<?> queryPageList(SaleContractPromise saleContractPromise,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleContractPromise> queryWrapper = QueryGenerator.initQueryWrapper(saleContractPromise, req.getParameterMap());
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
    @AutoLog(busModule = "供应商履约", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/createPromise")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:createPromise")
    public Result<?> createPromise(@RequestBody SaleContractPromise saleContractPromise) {
        // The creation rules live in the service, and the response echoes the same object with
        // whatever the service set on it.
        saleContractPromiseService.createPromise(saleContractPromise);
        return Result.ok(saleContractPromise);
    }

    /**
     *   添加
     *
     * @param saleContractPromise
     * @return
     */
    @AutoLog(busModule = "供应商履约", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:add")
    public Result<?> add(@RequestBody SaleContractPromise saleContractPromise) {
        // Works like createPromise, but goes through saveSaleContractPromise and needs a separate
        // permission.
        saleContractPromiseService.saveSaleContractPromise(saleContractPromise);
        return Result.ok(saleContractPromise);
    }

    /**
     * @Description: 编辑
     */
    @AutoLog(busModule = "供应商履约", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:edit")
    public Result<?> edit(@RequestBody SaleContractPromiseVO saleContractPromise) {
        SaleContractPromise purchaseContractPromise = new SaleContractPromise();
        BeanUtils.copyProperties(saleContractPromise, purchaseContractPromise);
        // The VO's items travel under the purchasePromiseItemList property, and updateMain
        // receives them alongside the header.
        saleContractPromiseService.updateMain(purchaseContractPromise, saleContractPromise.getPurchasePromiseItemList());
        String id = purchaseContractPromise.getId();
        // Re-reads the record so the reply holds the saved header and items.
        return queryById(id);
    }

    /**
     *   通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商履约", value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractPromise#saleContractPromise:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        saleContractPromiseService.delSaleContractPromise(id);
        return commonSuccessResult(4);
    }

    /**
     *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "供应商履约", value = "批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractPromise#saleContractPromise:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Ids come comma separated, so "a,b" gives two ids.
        List<String> idList = Arrays.asList(ids.split(","));
        saleContractPromiseService.delBatchSaleContractPromise(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractPromise#saleContractPromise:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // The tenant condition means an id from another account finds nothing. A null result then
        // makes BeanUtils.copyProperties throw, because it rejects a null source.
        SaleContractPromise saleContractPromise = saleContractPromiseService.getOne(new QueryWrapper<SaleContractPromise>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleContractPromiseVO saleContractPromiseVO = new SaleContractPromiseVO();
        BeanUtils.copyProperties(saleContractPromise, saleContractPromiseVO);
        // Items are looked up by the requested id, not by the loaded header's id.
        List<SalePromiseItem> purchasePromiseItemList = salePromiseItemService.selectByMainId(id);
        saleContractPromiseVO.setPurchasePromiseItemList(purchasePromiseItemList);

        return Result.ok(saleContractPromiseVO);
    }

    /**
     * @Description: 发布
     */
    @AutoLog(busModule = "供应商履约", value = "发布")
    @ApiOperation(value="发布", notes="发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("contractPromise#saleContractPromise:publish")
    public Result<?> publish(@RequestBody SaleContractPromiseVO saleContractPromise) {
        SaleContractPromise purchaseContractPromise = new SaleContractPromise();
        BeanUtils.copyProperties(saleContractPromise, purchaseContractPromise);
        // Saves the posted header and items first, so publish runs on the latest data.
        saleContractPromiseService.updateMain(purchaseContractPromise, saleContractPromise.getPurchasePromiseItemList());
        // The service receives the VO itself, not the copied entity.
        saleContractPromiseService.publish(saleContractPromise);
        return commonSuccessResult(3);
    }

    /**
     * @Description: 确认
     */
    @AutoLog(busModule = "供应商履约", value = "确认")
    @ApiOperation(value="确认", notes="确认")
    @GetMapping(value = "/confirmed")
    @RequiresPermissions("contractPromise#saleContractPromise:confirmed")
    public Result<?> confirmed(@RequestParam(name="id") String id) {
        // Loads the record within the current tenant; if none matches, null is passed on to
        // confirmed.
        SaleContractPromise byId = saleContractPromiseService.getOne(new QueryWrapper<SaleContractPromise>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        saleContractPromiseService.confirmed(byId);
        return commonSuccessResult(3);
    }

    /**
     * @Description: 退回
     */
    @AutoLog(busModule = "合同管理", value = "退回")
    @ApiOperation(value="通过id退回", notes="通过id退回")
    @GetMapping(value = "/refund")
    @RequiresPermissions("contractPromise#saleContractPromise:refund")
    public Result<?> refund(@RequestParam(name = "id", required = true) String id,
    @RequestParam(name = "refundRemark") @SrmLength(max = 1000, scopeTitle = "退回备注", scopeI18key = "") String refundRemark) {
        // SrmLength limits refundRemark to 1000 characters before it reaches the service.
        saleContractPromiseService.refundMain(id, refundRemark);
        return commonSuccessResult(3);
    }

}
