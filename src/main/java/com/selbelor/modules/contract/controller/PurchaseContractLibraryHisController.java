/*
 * Exposes HTTP endpoints under /contract/purchaseContractLibraryHis to page through, add, edit,
 * delete and fetch clause history records. Each handler binds the request, makes a single call on
 * the injected service and wraps the result in a Result, so the controller does no checks of its
 * own beyond parameter binding. Its permissions reuse the contractLibrary#purchaseContractLibrary
 * strings of the clause library, so a user granted an action on the library holds the same action
 * on its history. Only the two delete endpoints carry @AutoLog, and neither sets a busModule.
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
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;
import com.selbelor.modules.contract.service.PurchaseContractLibraryHisService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 条款历史库
 */
@Api(tags = "条款历史库")
@RestController
@RequestMapping("/contract/purchaseContractLibraryHis")
public class PurchaseContractLibraryHisController extends BaseController<PurchaseContractLibraryHis, PurchaseContractLibraryHisService> {

    /**
     * Performs every read and write here: paging and lookup use its inherited page and getById,
     * the rest call its named history methods.
     */
    @Autowired
    private PurchaseContractLibraryHisService purchaseContractLibraryHisService;


    /**
     * 分页列表查询
     *
     * @param purchaseContractLibraryHis
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:list")
    public Result<?> queryPageList(PurchaseContractLibraryHis purchaseContractLibraryHis,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from QueryGenerator using the bound history entity plus every request
        // parameter, pageNo and pageSize included.
        QueryWrapper<PurchaseContractLibraryHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractLibraryHis, req.getParameterMap());
        // pageNo is 1-based; with the defaults 1 and 10 the first ten matching history rows come
        // back, and pageNo=2 with pageSize=10 covers rows 11 to 20.
        Page<PurchaseContractLibraryHis> page = new Page<PurchaseContractLibraryHis>(pageNo, pageSize);
        IPage<PurchaseContractLibraryHis> pageList = purchaseContractLibraryHisService.page(page, queryWrapper);
        // The IPage returns both the records and the paging totals.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseContractLibraryHis
     * @return
     */
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:add")
    public Result<?> add(@RequestBody PurchaseContractLibraryHis purchaseContractLibraryHis) {
        purchaseContractLibraryHisService.savePurchaseContractLibraryHis(purchaseContractLibraryHis);
        // Returns the same instance passed to the service, so fields it fills during saving show
        // up in the response; add is not logged through @AutoLog.
        return Result.ok(purchaseContractLibraryHis);
    }

    /**
     * 编辑
     *
     * @param purchaseContractLibraryHis
     * @return
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:edit")
    public Result<?> edit(@RequestBody PurchaseContractLibraryHis purchaseContractLibraryHis) {
        purchaseContractLibraryHisService.updatePurchaseContractLibraryHis(purchaseContractLibraryHis);
        // Returns the base controller's shared success result selected by the argument rather than
        // the edited record, and like add it has no @AutoLog.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseContractLibraryHisService.delPurchaseContractLibraryHis(id);
        // Shares the success result argument used by batch delete.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // "x,y" yields [x, y]; a trailing comma is dropped, "x,,y" yields an empty middle id, and
        // an empty string yields one empty id. The resulting list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseContractLibraryHisService.delBatchPurchaseContractLibraryHis(idList);
        // Same success result as the single delete, regardless of how many ids were given.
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
    @RequiresPermissions("contractLibrary#purchaseContractLibrary:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        PurchaseContractLibraryHis purchaseContractLibraryHis = purchaseContractLibraryHisService.getById(id);
        // When no history row has this id, getById gives null and the response carries that null
        // as its data.
        return Result.ok(purchaseContractLibraryHis);
    }

}
