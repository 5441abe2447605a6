/*
 * Exposes REST endpoints for ERP contact records: a paged and filtered list, add, edit, delete by
 * one id or by a comma-separated list of ids, and lookup by id. Each endpoint requires its own
 * Shiro permission string, and the four that change data are also marked with @AutoLog. Each
 * handler passes its input to the injected service and wraps the outcome in Result. Both delete
 * endpoints are mapped to GET, so the ids arrive as query parameters.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.ErpContactsInfo;
import com.selbelor.modules.supplier.service.ErpContactsInfoService;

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
 * @Description: ERP联系人信息
 */
@Api(tags = "ERP联系人信息")
@RestController
@RequestMapping("/com.selbelor.modules.supplier/erpContactsInfo")
public class ErpContactsInfoController extends BaseController<ErpContactsInfo, ErpContactsInfoService> {
    /**
     * Every handler below calls the service through this field.
     */
    @Autowired
    private ErpContactsInfoService erpContactsInfoService;

    /**
     * 分页列表查询
     *
     * @param erpContactsInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
	@RequiresPermissions("com.selbelor.modules.supplier#erpContactsInfo:list")
    public Result<?> queryPageList(ErpContactsInfo erpContactsInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are built from two sources: the entity bound from request parameters
        // and the full raw parameter map.
        QueryWrapper<ErpContactsInfo> queryWrapper = QueryGenerator.initQueryWrapper(erpContactsInfo, req.getParameterMap());
        // MyBatis-Plus pages start at 1, so with pageNo=2 and pageSize=10 the query asks for rows
        // 11 to 20; the defaults give the first ten rows.
        Page<ErpContactsInfo> page = new Page<ErpContactsInfo>(pageNo, pageSize);
        // The returned IPage holds the records of the page together with its paging fields.
        IPage<ErpContactsInfo> pageList = erpContactsInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param erpContactsInfo
     * @return
     */
    @AutoLog("ERP联系人信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
	@RequiresPermissions("com.selbelor.modules.supplier#erpContactsInfo:add")
    public Result<?> add(@RequestBody ErpContactsInfo erpContactsInfo) {
        erpContactsInfoService.add(erpContactsInfo);
        // The response carries the same object that was passed to the service, so any field the
        // service sets on it during add reaches the caller.
        return Result.ok(erpContactsInfo);
    }

    /**
     * 编辑
     *
     * @param erpContactsInfo
     * @return
     */
    @AutoLog("ERP联系人信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
	@RequiresPermissions("com.selbelor.modules.supplier#erpContactsInfo:edit")
    public Result<?> edit(@RequestBody ErpContactsInfo erpContactsInfo) {
        erpContactsInfoService.edit(erpContactsInfo);
		// Unlike add, edit answers with the base controller's shared success result and not with
		// the entity.
		return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("ERP联系人信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
	@RequiresPermissions("com.selbelor.modules.supplier#erpContactsInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        erpContactsInfoService.delete(id);
        // Both delete endpoints return the same shared success result.
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("ERP联系人信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
	@RequiresPermissions("com.selbelor.modules.supplier#erpContactsInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on bare commas and not trimmed: "a,b" gives [a, b], "a, b" gives [a, " b"]
        // and "a,b," gives [a, b]. The list from Arrays.asList has a fixed size.
        List<String> idList = Arrays.asList(ids.split(","));
        erpContactsInfoService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
	@RequiresPermissions("com.selbelor.modules.supplier#erpContactsInfo:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus getById returns null when no row matches, and that null goes straight into
        // Result.ok.
        ErpContactsInfo erpContactsInfo = erpContactsInfoService.getById(id);
        return Result.ok(erpContactsInfo);
    }

}
