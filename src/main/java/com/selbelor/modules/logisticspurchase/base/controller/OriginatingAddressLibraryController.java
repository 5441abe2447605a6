/*
 * Serves REST endpoints under /lpbase/originatingAddressLibrary for originating address records:
 * paged listing, add, edit, delete by one id or many, lookup by id, freeze and thaw. Each endpoint
 * requires its own Shiro permission string. Each handler binds the request input, calls the
 * injected service once and wraps the outcome in a Result. Writes, deletes and freeze state go
 * through dedicated service methods, while reads use the generic page and getById. Write replies
 * come from the inherited commonSuccessResult with a numeric code. Nothing is kept between calls
 * beyond the injected service.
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
 * @description: 起始地地址库
 */
@Api(tags = "起始地地址库")
@RestController
@RequestMapping("/lpbase/originatingAddressLibrary")
public class OriginatingAddressLibraryController extends BaseController<OriginatingAddressLibrary, OriginatingAddressLibraryService> {


    /**
     * Injected service that every handler in this controller calls directly.
     */
    @Autowired
    private OriginatingAddressLibraryService originatingAddressLibraryService;

    /**
     * @description: 分页列表查询
     * @param originatingAddressLibrary
     * @param pageNo
     * @param pageSize
     * @param req
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpbase#originatingAddressLibrary:list")
    public Result<?> queryPageList(OriginatingAddressLibrary originatingAddressLibrary,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The generator gets both the entity bound from query parameters and the raw parameter
        // map, so it sees every request parameter, including ones with no matching entity field.
        QueryWrapper<OriginatingAddressLibrary> queryWrapper = QueryGenerator.initQueryWrapper(originatingAddressLibrary, req.getParameterMap());
        // Page numbers start at 1, so pageNo 3 with pageSize 10 covers records 21 to 30. When both
        // parameters are omitted the first ten records come back.
        Page<OriginatingAddressLibrary> page = new Page<OriginatingAddressLibrary>(pageNo, pageSize);
        // The returned page holds the requested slice of records and is passed to the reply
        // unchanged.
        IPage<OriginatingAddressLibrary> pageList = originatingAddressLibraryService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * @description: 起始地地址库-添加
     * @param originatingAddressLibrary
     * @return
     */
    @AutoLog("起始地地址库-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("lpbase#originatingAddressLibrary:add")
    public Result<?> add(@RequestBody OriginatingAddressLibrary originatingAddressLibrary) {
        // Saving uses the service's dedicated save method rather than the generic one. The same
        // request object is then echoed back, carrying whatever the service set on it.
        originatingAddressLibraryService.saveOriginatingAddressLibrary(originatingAddressLibrary);
        return Result.ok(originatingAddressLibrary);
    }

    /**
     * @description: 起始地地址库-编辑
     * @param originatingAddressLibrary
     * @return
     */
    @AutoLog("起始地地址库-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("lpbase#originatingAddressLibrary:add")
    public Result<?> edit(@RequestBody OriginatingAddressLibrary originatingAddressLibrary) {
        // The reply carries no record, only code 3, which the thaw and freeze endpoints also use.
        originatingAddressLibraryService.updateOriginatingAddressLibrary(originatingAddressLibrary);
        return commonSuccessResult(3);
    }

    /**
     * @description: 起始地地址库-通过id删除
     * @param id
     * @return
     */
    @AutoLog("起始地地址库-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("lpbase#originatingAddressLibrary:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // A single delete goes through the service's dedicated delete method and replies with code
        // 4, like the batch delete.
        originatingAddressLibraryService.delOriginatingAddressLibrary(id);
        return commonSuccessResult(4);
    }

    /**
     * @description: 起始地地址库-批量删除
     * @param ids
     * @return
     */
    @AutoLog("起始地地址库-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("lpbase#originatingAddressLibrary:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // "a,b,c" gives three ids. "a,,b" gives an empty id in the middle, a trailing comma adds
        // nothing, and an empty parameter gives one empty id. Arrays.asList returns a fixed-size
        // list, so elements cannot be added to or removed from it.
        List<String> idList = Arrays.asList(ids.split(","));
        originatingAddressLibraryService.delBatchOriginatingAddressLibrary(idList);
        return commonSuccessResult(4);
    }

    /**
     * @description: 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("lpbase#originatingAddressLibrary:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // For an unknown id getById returns null, and the reply is still built with Result.ok,
        // carrying null.
        OriginatingAddressLibrary originatingAddressLibrary = originatingAddressLibraryService.getById(id);
        return Result.ok(originatingAddressLibrary);
    }

    /**
     * @description: 起始地地址库-通过id解冻
     * @param id
     * @return
     */
    @AutoLog("起始地地址库-通过id解冻")
    @ApiOperation(value = "通过id解冻", notes = "通过id解冻")
    @GetMapping(value = "/thaw")
    @RequiresPermissions("lpbase#originatingAddressLibrary:thaw")
    public Result<?> thaw(@RequestParam(name = "id") String id) {
        // Thaw takes a single id and calls its own service method; the record is not read here
        // first.
        originatingAddressLibraryService.thawOriginatingAddressLibrary(id);
        return commonSuccessResult(3);
    }

    /**
     * @description: 起始地地址库-通过id冻结
     * @param id
     * @return
     */
    @AutoLog("起始地地址库-通过id冻结")
    @ApiOperation(value = "通过id冻结", notes = "通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("lpbase#originatingAddressLibrary:frozen")
    public Result<?> frozen(@RequestParam(name = "id") String id) {
        // Freeze mirrors thaw, with its own permission and the same code 3 reply.
        originatingAddressLibraryService.frozenOriginatingAddressLibrary(id);
        return commonSuccessResult(3);
    }

}
