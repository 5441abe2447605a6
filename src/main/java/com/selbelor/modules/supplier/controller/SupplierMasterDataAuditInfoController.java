/*
 * Exposes HTTP endpoints to list, add, edit, delete, batch-delete and fetch supplier
 * extended-information audit records. Each endpoint requires a Shiro permission, and add and edit
 * are also validated and logged. Writes are delegated to SupplierMasterDataAuditInfoService. Reads
 * are built here as MyBatis-Plus query wrappers, and edit returns the row re-read through
 * queryById.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.service.SupplierMasterDataAuditInfoService;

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
 * @Description: 供应商拓展信息审批数据
 */
@Tag(name = "供应商拓展信息审批数据")
@RestController
@RequestMapping("/supplier/supplierMasterDataAuditInfo")
public class SupplierMasterDataAuditInfoController extends BaseController<SupplierMasterDataAuditInfo, SupplierMasterDataAuditInfoService> {
	/**
	 * Injected service used by every endpoint in this controller.
	 */
	@Autowired
	private SupplierMasterDataAuditInfoService supplierMasterDataAuditInfoService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierMasterDataAuditInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:list")
    public Result<?> queryPageList(SupplierMasterDataAuditInfo supplierMasterDataAuditInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity fields plus the raw request parameters; with the
        // defaults, page 1 of size 10 is returned.
        QueryWrapper<SupplierMasterDataAuditInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterDataAuditInfo, req.getParameterMap());
        Page<SupplierMasterDataAuditInfo> page = new Page<>(pageNo, pageSize);
        // The service pages the wrapper exactly as built above, with no condition added in this
        // method.
        IPage<SupplierMasterDataAuditInfo> pageList = supplierMasterDataAuditInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 * 添加
	 *
	 * @param supplierMasterDataAuditInfo
	 * @return
	 */
    @SrmValidated
    @AutoLog("供应商拓展信息审批数据-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:add")
    public Result<?> add(@RequestBody SupplierMasterDataAuditInfo supplierMasterDataAuditInfo) {
        // The request object itself is returned, so any fields the service filled in while saving
        // are visible to the caller.
        supplierMasterDataAuditInfoService.saveSupplierMasterDataAuditInfo(supplierMasterDataAuditInfo);
        return Result.ok(supplierMasterDataAuditInfo);
    }

	/**
	 * 编辑
	 *
	 * @param supplierMasterDataAuditInfo
	 * @return
	 */
    @SrmValidated
    @AutoLog("供应商拓展信息审批数据-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:edit")
    public Result<?> edit(@RequestBody SupplierMasterDataAuditInfo supplierMasterDataAuditInfo) {
        // After the update, the response is re-read by id, so it reflects the stored row and not
        // the submitted body.
        supplierMasterDataAuditInfoService.updateSupplierMasterDataAuditInfo(supplierMasterDataAuditInfo);
        String id = supplierMasterDataAuditInfo.getId();
        // Because queryById adds a tenant condition, an id from another tenant produces a null
        // body here even after the update call.
        return queryById(id);
    }

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("供应商拓展信息审批数据-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion by a single id is delegated to the service; the numeric argument picks
        // BaseController's success message.
        supplierMasterDataAuditInfoService.delSupplierMasterDataAuditInfo(id);
        return commonSuccessResult(4);
    }

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("供应商拓展信息审批数据-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Comma-separated input, for example "x,y", becomes the list [x, y]; spaces are not
        // trimmed, so " y" stays as written.
        List<String> idList = Arrays.asList(ids.split(","));
        supplierMasterDataAuditInfoService.delBatchSupplierMasterDataAuditInfo(idList);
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
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches on both id and the current tenant's els_account; when nothing matches, the body
        // is null.
        SupplierMasterDataAuditInfo supplierMasterDataAuditInfo = supplierMasterDataAuditInfoService.getOne(new QueryWrapper<SupplierMasterDataAuditInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(supplierMasterDataAuditInfo);
    }

}
