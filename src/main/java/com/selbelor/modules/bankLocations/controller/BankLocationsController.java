/*
 * Exposes HTTP endpoints under /bankLocations/bankLocations for paging, viewing, adding, editing
 * and deleting bank master records, each guarded by its own Shiro permission string. Every handler
 * passes its work to BankLocationsService: the list handler builds a MyBatis-Plus query from the
 * request, reads use page or getById, and writes call the service's add, edit, delete or
 * deleteBatch. Reads and add wrap the returned data in Result.ok, while edit and the deletes
 * return a shared success response from BaseController.
 */
package com.selbelor.modules.bankLocations.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.bankLocations.entity.BankLocations;
import com.selbelor.modules.bankLocations.service.BankLocationsService;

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
 * @Description: 银行主数据
 */
@Api(tags = "银行主数据")
@RestController
@RequestMapping("/bankLocations/bankLocations")

public class BankLocationsController extends BaseController<BankLocations, BankLocationsService> {

    /**
     * Every handler here calls this injected field.
     */
    @Autowired
    private BankLocationsService bankLocationsService;
    
    /**
     * 分页列表查询
     *
     * @param bankLocations
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("bankLocations#bankLocations:list")
    public Result<?> queryPageList(BankLocations bankLocations,@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator combines the bound example entity with the full raw request parameter
        // map, so query-string parameters can narrow the list.
        QueryWrapper<BankLocations> queryWrapper = QueryGenerator.initQueryWrapper(bankLocations, req.getParameterMap());
        // pageNo is 1-based and defaults to 1, with 10 rows per page; for example, pageNo=3 and
        // pageSize=10 asks for rows 21 to 30.
        Page<BankLocations> page = new Page<BankLocations>(pageNo, pageSize);
        // page returns the requested slice of matching rows together with the paging metadata the
        // client needs.
        IPage<BankLocations> pageList = bankLocationsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param bankLocations
     * @return
     */
    @AutoLog(value = "银行主数据-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("bankLocations#bankLocations:add")
    public Result<?> add(@RequestBody BankLocations bankLocations) {
        // The same instance is returned below, so any values filled in during the insert, such as
        // a generated key, reach the client.
        bankLocationsService.add(bankLocations);
        return Result.ok(bankLocations);
    }
    
    /**
     * 编辑
     *
     * @param bankLocations
     * @return
     */
    @AutoLog(value = "银行主数据-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("bankLocations#bankLocations:edit")
    public Result<?> edit(@RequestBody BankLocations bankLocations) {
        // edit throws when no row is updated, so the success result is reached only after a row
        // changed.
        bankLocationsService.edit(bankLocations);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "银行主数据-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("bankLocations#bankLocations:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service does not check how many rows were removed, so an unknown id still reaches
        // the success result.
        bankLocationsService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "银行主数据-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("bankLocations#bankLocations:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // For example, "a,b,c" gives [a, b, c]; split drops trailing empty strings, so "a,b,"
        // gives [a, b], while "a,,b" keeps an empty id in the middle. The list from Arrays.asList
        // is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        bankLocationsService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("bankLocations#bankLocations:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById yields null for an id with no row, and that null is passed to Result.ok
        // unchanged.
        BankLocations bankLocations = bankLocationsService.getById(id);
        return Result.ok(bankLocations);
    }
  
}
