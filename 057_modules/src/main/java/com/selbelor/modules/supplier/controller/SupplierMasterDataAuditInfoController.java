/*
 * Serves tenant-scoped REST endpoints for supplier master-data audit records. Paged listing and
 * lookup by id filter on els_account matching TenantContext.getTenant(). Add, edit, single delete
 * and batch delete delegate to SupplierMasterDataAuditInfoService and are annotated with AutoLog.
 * Edit answers by reading the record back through queryById, so the reply reflects the stored,
 * tenant-filtered row. Every endpoint requires a Shiro permission.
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

@Api(tags = "供应商拓展信息审批数据")
@RestController
@RequestMapping("/supplier/supplierMasterDataAuditInfo")
public class SupplierMasterDataAuditInfoController extends BaseController<SupplierMasterDataAuditInfo, SupplierMasterDataAuditInfoService> {
	/**
	 * Used by every endpoint in this controller.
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
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:list")
    public Result<?> queryPageList(SupplierMasterDataAuditInfo supplierMasterDataAuditInfo,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity and the request parameters, and the tenant
        // condition is added on top of them.
        QueryWrapper<SupplierMasterDataAuditInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterDataAuditInfo, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // With the defaults of pageNo 1 and pageSize 10, the first ten matching rows are returned.
        Page<SupplierMasterDataAuditInfo> page = new Page<SupplierMasterDataAuditInfo>(pageNo, pageSize);
        IPage<SupplierMasterDataAuditInfo> pageList = supplierMasterDataAuditInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
	
	/**
	 *   添加
	 *
	 * @param supplierMasterDataAuditInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog("供应商拓展信息审批数据-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:add")
    public Result<?> add(@RequestBody SupplierMasterDataAuditInfo supplierMasterDataAuditInfo) {
        // The request object is returned as-is, carrying whatever the service set on it while
        // saving.
        supplierMasterDataAuditInfoService.saveSupplierMasterDataAuditInfo(supplierMasterDataAuditInfo);
		return Result.ok(supplierMasterDataAuditInfo);
	}
	
	/**
	 *  编辑 
	 *
	 * @param supplierMasterDataAuditInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog("供应商拓展信息审批数据-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:edit")
    public Result<?> edit(@RequestBody SupplierMasterDataAuditInfo supplierMasterDataAuditInfo) {
        supplierMasterDataAuditInfoService.updateSupplierMasterDataAuditInfo(supplierMasterDataAuditInfo);
		// The id comes from the submitted body.
		String id = supplierMasterDataAuditInfo.getId();
        // Re-reading applies the tenant filter, so the response is null data if the id belongs to
        // another tenant.
        return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
    @AutoLog("供应商拓展信息审批数据-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		supplierMasterDataAuditInfoService.delSupplierMasterDataAuditInfo(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
    @AutoLog("供应商拓展信息审批数据-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplier#supplierMasterDataAuditInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// "x,y" becomes [x, y]. Trailing commas add nothing, but consecutive commas produce
		// empty-string ids.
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
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier#supplierMasterDataAuditInfo:view")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// getOne matches on both id and tenant, so a row of another tenant is never returned, and
		// a missing row gives an ok result with null.
		SupplierMasterDataAuditInfo supplierMasterDataAuditInfo = supplierMasterDataAuditInfoService.getOne(
			new QueryWrapper<SupplierMasterDataAuditInfo>()
                    .eq("id", id)
                    .eq("els_account",
                    TenantContext.getTenant())
		);
		return Result.ok(supplierMasterDataAuditInfo);
	}

}
