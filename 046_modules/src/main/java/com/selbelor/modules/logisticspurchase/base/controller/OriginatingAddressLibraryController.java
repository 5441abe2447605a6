/*
 * Exposes HTTP endpoints under /lpbase/originatingAddressLibrary to list, create, edit, delete,
 * view, freeze and thaw originating address records. Every handler is guarded by a Shiro
 * permission string and hands its work straight to the injected service, so the controller keeps
 * no state of its own beyond that service. The handlers that change data carry @AutoLog so their
 * calls are recorded, while the two read handlers do not. Every write returns the base class's
 * commonSuccessResult, except add, which sends the submitted entity back.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.logisticspurchase.base.entity.OriginatingAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.service.OriginatingAddressLibraryService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 起始地地址库
 */
@Tag(name = "起始地地址库")
@RestController
@RequestMapping("/lpbase/originatingAddressLibrary")
public class OriginatingAddressLibraryController extends BaseController<OriginatingAddressLibrary, OriginatingAddressLibraryService> {

    /**
     * The one service used by every handler here; Spring injects it, and no handler keeps any
     * other state between requests.
     */
    @Autowired
    private OriginatingAddressLibraryService originatingAddressLibraryService;

    /**
     * 分页列表查询
     *
     * @param originatingAddressLibrary
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpbase#originatingAddressLibrary:list")
    public Result<?> queryPageList(OriginatingAddressLibrary originatingAddressLibrary,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound entity fields and also from the raw request parameter
        // map, so QueryGenerator sees every query-string parameter, not only those that bind to
        // entity fields.
        QueryWrapper<OriginatingAddressLibrary> queryWrapper = QueryGenerator.initQueryWrapper(originatingAddressLibrary, req.getParameterMap());
        // Page numbers are 1-based as passed. With the defaults, a request without paging
        // parameters gets the first 10 rows, and pageNo=3 with pageSize=20 asks for rows 41 to 60.
        Page<OriginatingAddressLibrary> page = new Page<OriginatingAddressLibrary>(pageNo, pageSize);
        IPage<OriginatingAddressLibrary> pageList = originatingAddressLibraryService.page(page, queryWrapper);
        // The response wraps the IPage rather than a bare list, so the client receives the records
        // together with their paging metadata.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param originatingAddressLibrary
     * @return
     */
    @AutoLog(value = "起始地地址库-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("lpbase#originatingAddressLibrary:add")
    public Result<?> add(@RequestBody OriginatingAddressLibrary originatingAddressLibrary) {
        // Saving goes through the service's own saveOriginatingAddressLibrary rather than the
        // inherited generic save. An exception thrown there ends the request before any success
        // result is built.
        originatingAddressLibraryService.saveOriginatingAddressLibrary(originatingAddressLibrary);
        // Sends back the same object the service received, so any field the service set on it
        // while saving appears in the response.
        return Result.ok(originatingAddressLibrary);
    }

    /**
     * 编辑
     *
     * @param originatingAddressLibrary
     * @return
     */
    @AutoLog(value = "起始地地址库-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("lpbase#originatingAddressLibrary:add")
    public Result<?> edit(@RequestBody OriginatingAddressLibrary originatingAddressLibrary) {
        // Like add, this goes through a method specific to the service. This handler is guarded by
        // the same permission string as add, so whoever holds the add permission can also edit.
        originatingAddressLibraryService.updateOriginatingAddressLibrary(originatingAddressLibrary);
        // Unlike add, the response does not carry the updated record, only the base class's shared
        // success result built from code 3, which thaw and frozen also use.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "起始地地址库-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("lpbase#originatingAddressLibrary:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The id arrives as a required query parameter on a GET request, so Spring rejects a call
        // without it before this line runs.
        originatingAddressLibraryService.delOriginatingAddressLibrary(id);
        // Code 4 is shared with deleteBatch, so clients get the same success result whether they
        // delete one id or many.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "起始地地址库-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("lpbase#originatingAddressLibrary:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the ids exactly as given. "a,b" gives a and b; a trailing comma is dropped
        // ("a,b," still gives two); spaces are kept ("a, b" gives "a" and " b"); an empty string
        // gives a single empty id. Arrays.asList returns a fixed-size list, so the service cannot
        // add to it or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        // All ids go to the service in one call rather than one delete per id.
        originatingAddressLibraryService.delBatchOriginatingAddressLibrary(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("lpbase#originatingAddressLibrary:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById returns null when no row matches, so an unknown id still gets a success result
        // whose data is null rather than an error.
        OriginatingAddressLibrary originatingAddressLibrary = originatingAddressLibraryService.getById(id);
        return Result.ok(originatingAddressLibrary);
    }

    /**
     * @Description: 通过id解冻
     */
    @AutoLog(value = "起始地地址库-通过id解冻")
    @Operation(summary = "通过id解冻", description = "通过id解冻")
    @GetMapping(value = "/thaw")
    @RequiresPermissions("lpbase#originatingAddressLibrary:thaw")
    public Result<?> thaw(@RequestParam(name = "id") String id) {
        // Takes a single id, and what state changes is decided entirely inside the service.
        originatingAddressLibraryService.thawOriginatingAddressLibrary(id);
        return commonSuccessResult(3);
    }

    /**
     * @Description: 通过id冻结
     */
    @AutoLog(value = "起始地地址库-通过id冻结")
    @Operation(summary = "通过id冻结", description = "通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("lpbase#originatingAddressLibrary:frozen")
    public Result<?> frozen(@RequestParam(name = "id") String id) {
        // Mirrors thaw but is guarded by its own frozen permission, so the two actions can be
        // granted separately.
        originatingAddressLibraryService.frozenOriginatingAddressLibrary(id);
        return commonSuccessResult(3);
    }
}
