/*
 * Exposes read and delete endpoints for business-transfer history records, all bound to GET under
 * /base/elsBusinessTransferHis. Each handler passes its parameters straight to the injected
 * service and wraps the outcome in a Result. No handler creates or edits records. Both delete
 * handlers call the service's own delete methods, then reuse the base controller's
 * commonSuccessResult with code 4, the same value their AutoLog annotations give as operateType.
 */
package com.selbelor.modules.history.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;
import com.selbelor.modules.history.service.ElsBusinessTransferHisService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务转办历史
 *
 */
@Api(tags = "业务转办历史")
@RestController
@RequestMapping("/base/elsBusinessTransferHis")
public class ElsBusinessTransferHisController extends BaseController<ElsBusinessTransferHis, ElsBusinessTransferHisService> {
    /**
     * Injected on its own, separate from the service type bound through BaseController's generics;
     * every handler below calls this field.
     */
    @Autowired
    private ElsBusinessTransferHisService elsBusinessTransferHisService;


    /**
     * 分页列表查询
     *
     * @param elsBusinessTransferHis
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "业务转办历史-分页列表查询", operateType = 1)
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsBusinessTransferHis elsBusinessTransferHis,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters are built from both the fields bound into the entity and the raw request
        // parameter map.
        QueryWrapper<ElsBusinessTransferHis> queryWrapper = QueryGenerator.initQueryWrapper(elsBusinessTransferHis, req.getParameterMap());
        // pageNo is 1-based and defaults to 1 with a page size of 10, so pageNo=3&pageSize=10 asks
        // for records 21 to 30.
        Page<ElsBusinessTransferHis> page = new Page<ElsBusinessTransferHis>(pageNo, pageSize);
        IPage<ElsBusinessTransferHis> pageList = elsBusinessTransferHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "业务转办历史-通过id删除", operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsBusinessTransferHisService.delElsTacticsTransferHis(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "业务转办历史-批量删除", operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is split on commas, so "a,b" yields two ids; trailing commas add nothing because
        // split drops trailing empty strings, while "a,,b" passes an empty id in the middle.
        // Arrays.asList gives a fixed-size list, so adding to it or removing from it downstream
        // would throw.
        List<String> idList = Arrays.asList(ids.split(","));
        elsBusinessTransferHisService.delBatchElsTacticsTransferHis(idList);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "业务转办历史-通过id查询", operateType = 1)
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById yields null when no record matches, and that null is still wrapped in a
        // successful Result.
        ElsBusinessTransferHis elsBusinessTransferHis = elsBusinessTransferHisService.getById(id);
        return Result.ok(elsBusinessTransferHis);
    }

}
