/*
 * Serves two read-only GET endpoints over supplier organization records. Each builds a query from
 * the bound entity fields plus the raw request parameters through QueryGenerator and runs it
 * through the inherited service. The paged endpoint returns one page of matching rows. The
 * org-list endpoint loads every match and keeps one row per organization code. Both carry the same
 * data-view business type, and only the paged endpoint also requires a list permission.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supplier/supplierOrgInfo")
@Api(tags="供应商主数据1")
public class SupplierOrgInfoController extends BaseController<SupplierOrgInfo, SupplierOrgInfoService> {

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = {"supplier_master_data#supplierMasterData:list"})
    @PermissionDataView(businessType = "supplierOrgInfo")
    public Result<?> queryPageList(SupplierOrgInfo supplierOrgInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SupplierOrgInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierOrgInfo, req.getParameterMap());
        // Page numbers start at 1, so the defaults pageNo=1 and pageSize=10 give rows 1–10, and
        // pageNo=3 gives rows 21–30.
        Page<SupplierOrgInfo> page = new Page<>(pageNo, pageSize);
        // The returned IPage holds both the page's records and the total match count.
        IPage<SupplierOrgInfo> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 供应商组织信息查询，按组织编码去重
     */
    @ApiOperation(value = "供应商组织信息查询", notes = "供应商组织信息查询")
    @GetMapping(value = "/supplierOrgList")
    @PermissionDataView(businessType = "supplierOrgInfo")
    public Result<?> querySupplierOrgList(SupplierOrgInfo supplierOrgInfo,HttpServletRequest req) {
        QueryWrapper<SupplierOrgInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierOrgInfo, req.getParameterMap());
        List<SupplierOrgInfo> orgInfoList = service.list(queryWrapper);
        // The TreeSet compares only orgCode, so it drops any later row whose code equals one
        // already kept and sorts the kept rows by ascending code. For example, rows A(200),
        // B(100), C(200) yield [B, A]. A row with a null orgCode throws NullPointerException
        // inside the comparator.
        List<SupplierOrgInfo> resultOrgInfoList = orgInfoList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(SupplierOrgInfo::getOrgCode))), ArrayList::new));

        return Result.ok(resultOrgInfoList);
    }


}
