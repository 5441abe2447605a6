/*
 * Serves REST endpoints under /local/bulkMaterialPrice for bulk material price rows. It passes
 * each request straight to BulkMaterialPriceService. Only the paged list adds its own filtering,
 * by the current tenant. Writes and deletes go through the service's dedicated methods rather than
 * the generic save or remove, so any rules they apply live there.
 */
package com.selbelor.modules.thirddata.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;
import com.selbelor.modules.thirddata.service.BulkMaterialPriceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "大宗材料价格")
@RestController
@RequestMapping("/local/bulkMaterialPrice")
public class LocalBulkMaterialPriceController extends BaseController<BulkMaterialPrice, BulkMaterialPriceService> {

    @Resource
    private BulkMaterialPriceService bulkMaterialPriceService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(BulkMaterialPrice bulkMaterialPrice,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity fields and the raw request
        // parameters.
        QueryWrapper<BulkMaterialPrice> queryWrapper = QueryGenerator.initQueryWrapper(bulkMaterialPrice, req.getParameterMap());
        // The tenant condition is added after the generated ones, so results stay limited to the
        // current tenant's els_account whatever the request sends.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Pages count from 1. For example, pageNo=3 and pageSize=10 return rows 21 to 30 of the
        // filtered result.
        Page<BulkMaterialPrice> page = new Page<>(pageNo, pageSize);
        IPage<BulkMaterialPrice> pageList = bulkMaterialPriceService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "大宗材料价格-新增")
    @ApiOperation(value = "新增", notes = "新增")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody BulkMaterialPrice bulkMaterialPrice) {
        bulkMaterialPriceService.saveBulkMaterialPrice(bulkMaterialPrice);
        // Returns the same object that was passed to the service, so any fields the service set on
        // it are included in the response.
        return Result.ok(bulkMaterialPrice);
    }

    @AutoLog(value = "大宗材料价格-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> deleteBatch(@RequestBody BulkMaterialPrice bulkMaterialPrice) {
        bulkMaterialPriceService.updateBulkMaterialPrice(bulkMaterialPrice);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "大宗材料价格-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @PostMapping(value = "/deleteBatch")
    @RequiresPermissions(value = "bulkMaterialPrice:delete")
    public Result<?> edit(@RequestBody List<BulkMaterialPrice> bulkMaterialPrice) {
        // Only the ids of the posted entities are used. A null element in the list makes getId
        // throw. An empty list passes an empty id list on to the service.
        List<String> ids = bulkMaterialPrice.stream().map(BaseEntity::getId).collect(Collectors.toList());
        bulkMaterialPriceService.delBatchBulkMaterialPrice(ids);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById yields null when no row matches, and that null is then wrapped in a success
        // result.
        BulkMaterialPrice bulkMaterialPrice = bulkMaterialPriceService.getById(id);
        return Result.ok(bulkMaterialPrice);
    }

    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = "bulkMaterialPrice:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        bulkMaterialPriceService.delBulkMaterialPrice(id);
        return commonSuccessResult(4);
    }

}
