/*
 * Exposes HTTP endpoints for supplier access groups: paged listing, lookup by id, add, edit,
 * single and batch delete, Excel export and a code tree. Each handler is guarded by a Shiro
 * permission string, forwards to the injected SupplierAccessGroupService and wraps the outcome in
 * Result. The list and tree endpoints build their filter the same way, from the entity Spring
 * binds from query parameters plus the raw parameter map passed to QueryGenerator. Write handlers
 * carry AutoLog and reads do not.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierAccessGroup;
import com.selbelor.modules.supplier.excel.SupplierAccessGroupExportServiceImpl;
import com.selbelor.modules.supplier.service.SupplierAccessGroupService;
import com.selbelor.modules.supplier.vo.TreeSupplierAccessGroupNode;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 供应商准入分组
 */
@Api(tags="供应商准入分组")
@RestController
@RequestMapping("/supplier/supplierAccessGroup")
public class SupplierAccessGroupController extends BaseController<SupplierAccessGroup, SupplierAccessGroupService>{
	/**
	 * Injected service behind every handler except export, which goes through the inherited
	 * exportXls instead.
	 */
	@Autowired
	private SupplierAccessGroupService supplierAccessGroupService;
	
	/**
	 * 分页列表查询
	 *
	 * @param supplierAccessGroup
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier#supplierAccessGroup:list")
	public Result<?> queryPageList(SupplierAccessGroup supplierAccessGroup,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter draws on two sources: the fields Spring bound onto the entity and the raw
		// parameter map, which also still holds pageNo and pageSize.
		QueryWrapper<SupplierAccessGroup> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessGroup, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so the defaults pageNo=1 and pageSize=10 ask for rows
		// 1–10, and pageNo=3 asks for rows 21–30.
		Page<SupplierAccessGroup> page = new Page<SupplierAccessGroup>(pageNo, pageSize);
		// The returned IPage carries this page's records together with the total match count, and
		// it is sent back whole.
		IPage<SupplierAccessGroup> pageList = supplierAccessGroupService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierAccessGroup
	 * @return
	 */
	@AutoLog(value = "供应商准入分组-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier#supplierAccessGroup:add")
	public Result<?> add(@RequestBody SupplierAccessGroup supplierAccessGroup) {
		supplierAccessGroupService.add(supplierAccessGroup);
		// Returns the same instance that was handed to add, so any field the service sets on it
		// appears in the response.
		return Result.ok(supplierAccessGroup);
	}

	/**
	 * 编辑
	 *
	 * @param supplierAccessGroup
	 * @return
	 */
	@AutoLog(value = "供应商准入分组-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier#supplierAccessGroup:edit")
	public Result<?> edit(@RequestBody SupplierAccessGroup supplierAccessGroup) {
		supplierAccessGroupService.edit(supplierAccessGroup);
		// Unlike add, edit does not echo the entity; it answers with the inherited
		// commonSuccessResult.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商准入分组-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier#supplierAccessGroup:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		supplierAccessGroupService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商准入分组-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier#supplierAccessGroup:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Unlike the bank and contacts controllers, ids arrive here as one comma-separated query
		// string. For example, "a1,b2,c3" becomes [a1, b2, c3]. split drops trailing empty parts
		// but keeps inner ones, so "a1,,b2" yields an empty-string id. Arrays.asList returns a
		// fixed-size list, so the service must not add to it or remove from it.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierAccessGroupService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier#supplierAccessGroup:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// There is no not-found check: whatever getById returns, null included, is wrapped in
		// Result.ok.
		SupplierAccessGroup supplierAccessGroup = supplierAccessGroupService.getById(id);
		return Result.ok(supplierAccessGroup);

	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@GetMapping(value = "/exportXls")
	@RequiresPermissions("supplier#supplierAccessGroup:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// Only the export class token differs from the other controllers' export endpoints; object
		// carries every query parameter into the inherited exportXls.
		return super.exportXls(request, object, SupplierAccessGroupExportServiceImpl.class);
	}

	/**
	 * 获取分组编码
	 *
	 * @param supplierAccessGroup
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "获取分组编码", notes = "获取分组编码")
	@GetMapping(value = "/getCodeTree")
	@RequiresPermissions("supplier#supplierAccessGroup:view")
	public Result<?> getMaterialCodeTree(SupplierAccessGroup supplierAccessGroup, HttpServletRequest req) {
		// The filter is built exactly as in the list endpoint, but the matches go to getCodeTree
		// and come back as a list of TreeSupplierAccessGroupNode rather than a page. This endpoint
		// shares the view permission with queryById.
		QueryWrapper<SupplierAccessGroup> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessGroup, req.getParameterMap());
		List<TreeSupplierAccessGroupNode> treeList = supplierAccessGroupService.getCodeTree(queryWrapper);
		return Result.ok(treeList);
	}
}
