/*
 * Exposes HTTP endpoints to page through, add, edit, delete and fetch the freeze and thaw
 * application records of the material source list. Each handler only shapes the request and the
 * reply. Add, edit, delete and deleteBatch go through the service's own methods, which wrap the
 * MyBatis-Plus mapper. List and queryById use the inherited IService page and getById. The write
 * endpoints carry Shiro permission checks and @AutoLog entries, and edit and delete reply through
 * the base controller's commonSuccessResult.
 */
package com.selbelor.modules.materialSourceApply.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.materialSourceApply.entity.PurchaseMaterialSourceApply;
import com.selbelor.modules.materialSourceApply.service.PurchaseMaterialSourceApplyService;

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
 * @Description: 货源清单冻结解冻申请表
 */
@Api(tags = "货源清单冻结解冻申请表")
@RestController
@RequestMapping("/materialSourceApply/purchaseMaterialSourceApply")
public class PurchaseMaterialSourceApplyController extends BaseController<PurchaseMaterialSourceApply, PurchaseMaterialSourceApplyService> {

    @Autowired
    private PurchaseMaterialSourceApplyService purchaseMaterialSourceApplyService;
    /**
     * @description 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseMaterialSourceApply purchaseMaterialSourceApply,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity fields plus the raw request parameter map, so pageNo
        // and pageSize are also in the map passed to QueryGenerator.
        QueryWrapper<PurchaseMaterialSourceApply> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialSourceApply, req.getParameterMap());
        // pageNo is 1-based, so a request with no paging parameters asks for the first 10 records.
        Page<PurchaseMaterialSourceApply> page = new Page<>(pageNo, pageSize);
        // The IPage returned holds both the page's records and the total count, and it is wrapped
        // as it is in the result.
        IPage<PurchaseMaterialSourceApply> pageList = purchaseMaterialSourceApplyService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * @description 添加
     */
    @AutoLog(value = "货源清单冻结解冻申请表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("materialSourceApply#purchaseMaterialSourceApply:add")
    public Result<?> add(@RequestBody PurchaseMaterialSourceApply purchaseMaterialSourceApply) {
        // Returning the request body sends back any id that the insert writes into the entity.
        purchaseMaterialSourceApplyService.add(purchaseMaterialSourceApply);
        return Result.ok(purchaseMaterialSourceApply);
    }
    /**
     * @description 编辑
     */
    @AutoLog(value = "货源清单冻结解冻申请表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("materialSourceApply#purchaseMaterialSourceApply:edit")
    public Result<?> edit(@RequestBody PurchaseMaterialSourceApply purchaseMaterialSourceApply) {
        // The service throws when updateById changes no row, so an edit against a stale or unknown
        // id never reaches the success reply.
        purchaseMaterialSourceApplyService.edit(purchaseMaterialSourceApply);
        return super.commonSuccessResult(3);
    }
    /**
     * @description 通过id删除
     */
    @AutoLog(value = "货源清单冻结解冻申请表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("materialSourceApply#purchaseMaterialSourceApply:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseMaterialSourceApplyService.delete(id);
        return super.commonSuccessResult(4);
    }
    /**
     * @description 批量删除
     */
    @AutoLog(value = "货源清单冻结解冻申请表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("materialSourceApply#purchaseMaterialSourceApply:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the list exactly as sent: "a,b" gives ["a","b"], while "a,,b" keeps an empty id
        // between them, and String.split drops trailing commas.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMaterialSourceApplyService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * @description 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById gives null for an unknown id, and that null is still wrapped in a success
        // result.
        PurchaseMaterialSourceApply purchaseMaterialSourceApply =  purchaseMaterialSourceApplyService.getById(id);
        return Result.ok(purchaseMaterialSourceApply);
    }

}
