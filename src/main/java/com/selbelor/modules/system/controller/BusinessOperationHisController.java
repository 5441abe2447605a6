/*
 * REST endpoints under /base/businessOperationHis for business operation history records. Listing
 * builds a MyBatis-Plus query from the bound entity and the raw request parameters, then pages it.
 * Add, edit and delete go through dedicated service methods, while paging and lookup by id use the
 * generic service methods. Write actions carry @AutoLog, and edit and delete reply through the
 * inherited commonSuccessResult.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.BusinessOperationHis;
import com.selbelor.modules.system.service.BusinessOperationHisService;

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

@Api(tags = "业务操作记录")
@RestController
@RequestMapping("/base/businessOperationHis")
public class BusinessOperationHisController extends BaseController<BusinessOperationHis, BusinessOperationHisService> {

    /**
     * Injected on its own even though the base controller is typed with the same service; every
     * handler here calls this field.
     */
    @Autowired
    private BusinessOperationHisService businessOperationHisService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(BusinessOperationHis businessOperationHis,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity's fields and the full parameter
        // map, which also holds pageNo and pageSize.
        QueryWrapper<BusinessOperationHis> queryWrapper = QueryGenerator.initQueryWrapper(businessOperationHis, req.getParameterMap());
        // MyBatis-Plus pages start at 1, so the defaults pageNo 1 and pageSize 10 select the first
        // ten matching rows.
        Page<BusinessOperationHis> page = new Page<>(pageNo, pageSize);
        // The returned page holds the rows for that page together with the total count.
        IPage<BusinessOperationHis> pageList = businessOperationHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "业务操作记录-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody BusinessOperationHis businessOperationHis) {
        businessOperationHisService.saveBusinessOperationHis(businessOperationHis);
        // The same object is returned, so whatever saveBusinessOperationHis set on it reaches the
        // caller.
        return Result.ok(businessOperationHis);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "业务操作记录-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody BusinessOperationHis businessOperationHis) {
        businessOperationHisService.updateBusinessOperationHis(businessOperationHis);
        // Unlike add, edit returns the inherited success reply instead of the record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "业务操作记录-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        businessOperationHisService.delBusinessOperationHis(id);
        // Single and batch delete pass the same code, so both reply alike.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "业务操作记录-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // For example "a,b," splits into ["a","b"], because split drops trailing empty parts,
        // while an empty ids string yields one empty id; Arrays.asList gives a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        businessOperationHisService.delBatchBusinessOperationHis(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById returns null when no row matches, and that null is passed to Result.ok as is.
        BusinessOperationHis businessOperationHis = businessOperationHisService.getById(id);
        return Result.ok(businessOperationHis);
    }
}
