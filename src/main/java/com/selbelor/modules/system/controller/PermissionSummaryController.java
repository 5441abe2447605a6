/*
 * Exposes the permission summary records over HTTP under /account/authoritySummary: a paged list,
 * add, edit, delete by id, batch delete, lookup by id, and three spreadsheet exports. Every
 * endpoint is guarded by its own Shiro permission string, except that single and batch delete
 * share one. Data reads and writes go to the injected service, while the exports go to the
 * inherited exportXls method, with the export class argument choosing the report layout.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.system.entity.PermissionSummary;
import com.selbelor.modules.system.excel.PermissionSummaryByDataExportServiceImpl;
import com.selbelor.modules.system.excel.PermissionSummaryByRoleExportServiceImpl;
import com.selbelor.modules.system.excel.PermissionSummaryExportServiceImpl;
import com.selbelor.modules.system.service.PermissionSummaryService;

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
 * @Description: 权限总览
 */

@Api(tags = ("权限总览"))
@RestController
@RequestMapping("/account/authoritySummary")
public class PermissionSummaryController extends BaseController<PermissionSummary, PermissionSummaryService> {
	
	/**
	 * The service used for all queries and writes in this controller. It is injected separately
	 * from the one the BaseController type parameter names.
	 */
	@Autowired
	private PermissionSummaryService permissionSummaryService;
	
	/**
	 * 分页列表查询
	 *
	 * @param permissionSummary 权限总览
	 * @param pageNo     当前页数
	 * @param pageSize   页租大小
	 * @param req      请求
	 * @return com.selbelor.common.api.vo.Result<?>
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#permissionSummary:list")
	public Result<?> queryPageList(PermissionSummary permissionSummary,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from both the fields bound onto the entity and the raw request
		// parameter map, so the service sees every query-string parameter, including pageNo and
		// pageSize.
		QueryWrapper<PermissionSummary> queryWrapper = permissionSummaryService.setQueryWrapper(permissionSummary,req.getParameterMap());
		// The page number starts at 1. With the defaults, pageNo=1 and pageSize=10 select the
		// first ten rows, and pageNo=3 selects rows 21 to 30.
		Page<PermissionSummary> page = new Page<>(pageNo, pageSize);
		// Runs the filtered query for one page only. The returned IPage carries that page's
		// records along with the paging data.
		IPage<PermissionSummary> pageList = permissionSummaryService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加权限总览
	 *
	 * @param permissionSummary 权限总览
	 * @return com.selbelor.common.api.vo.Result<?>
	 */
	@AutoLog(value = "权限总览-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#permissionSummary:add")
	public Result<?> add(@RequestBody PermissionSummary permissionSummary) {
		// The add call receives the same instance that is echoed back on the next line.
		permissionSummaryService.add(permissionSummary);
		// Returns the request body object itself, so anything the add call set on that instance
		// appears in the response.
		return Result.ok(permissionSummary);
	}
	
	/**
	 * 编辑权限总览
	 *
	 * @param permissionSummary 权限总览
	 * @return com.selbelor.common.api.vo.Result<?>
	 */
	@AutoLog(value = "权限总览-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("system#permissionSummary:edit")
	public Result<?> edit(@RequestBody PermissionSummary permissionSummary) {
		// Unlike add, the edit result does not echo the entity. The response comes only from the
		// shared success helper.
		permissionSummaryService.edit(permissionSummary);
		return commonSuccessResult(3);
	}
	
	
	/**
	 * 通过id删除权限总览
	 *
	 * @param id 主键
	 * @return com.selbelor.common.api.vo.Result<?>
	 */
	@AutoLog(value = "权限总览-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#permissionSummary:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion is exposed through GET and takes one id, passed to the service unchanged.
		permissionSummaryService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除权限总览
	 *
	 * @param ids 主键数组
	 * @return com.selbelor.common.api.vo.Result<?>
	 */
	@AutoLog(value = "权限总览-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("system#permissionSummary:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// String.split drops trailing empty pieces, so "a,b," gives [a, b]. However, "a,,b" keeps
		// an empty middle id, and an empty ids value gives one empty string. The list from
		// Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		// All ids go to the service in a single call.
		permissionSummaryService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询权限总览
	 *
	 * @param id 主键
	 * @return com.selbelor.common.api.vo.Result<?>
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("system#permissionSummary:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// No not-found check is made here, so whatever getById returns for an unknown id is
		// wrapped as a success.
		PermissionSummary permissionSummary = (PermissionSummary) permissionSummaryService.getById(id);
		return Result.ok(permissionSummary);
	}
	
	/**
	 * 菜单权限报表导出
	 *
	 * @param request request
	 * @param object  object
	 */
	@AutoLog(value = "用户权限总览-导出",busModule = "用户权限总览-导出")
	@PostMapping(value = "/menuPermissionReportExportXls")
	@RequiresPermissions("system#permissionSummary:menuPermissionReportExportXls")
	public ModelAndView menuPermissionReportExportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Menu permission report. The request body map is passed through unchanged to the
		// inherited export, and the export class picks the report layout.
		return super.exportXls(request, object, PermissionSummaryExportServiceImpl.class);
	}
	
	/**
	 * 角色权限报表导出，报表列表格式有所区分
	 *
	 * @param request
	 * @param object
	 * @return org.springframework.web.servlet.ModelAndView
	 */
	@AutoLog(value = "用户权限总览-导出",busModule = "用户权限总览-导出")
	@PostMapping(value = "/roleReportExportXls")
	@RequiresPermissions("system#permissionSummary:roleReportExportXls")
	public ModelAndView roleReportExportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Role report. It shares the AutoLog label with the other two exports, and only the export
		// class and permission string differ.
		return super.exportXls(request, object, PermissionSummaryByRoleExportServiceImpl.class);
	}
	
	/**
	 * 数据权限报表导出，报表列表格式有所区分
	 *
	 * @param request
	 * @param object
	 * @return org.springframework.web.servlet.ModelAndView
	 */
	@AutoLog(value = "用户权限总览-导出",busModule = "用户权限总览-导出")
	@PostMapping(value = "/dataPermissionReportExportXls")
	@RequiresPermissions("system#permissionSummary:dataPermissionReportExportXls")
	public ModelAndView dataPermissionReportExportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Data permission report, built the same way as the other two exports but with its own
		// export class.
		return super.exportXls(request, object, PermissionSummaryByDataExportServiceImpl.class);
	}
	
}
