/*
 * Exposes REST endpoints for per-account custom column definitions: paged listing, lookup by table
 * code with a fallback to the system-level account "100000", flat field lists for the advanced
 * query, plus add, edit, delete, get, and Excel import and export. Listing endpoints build a
 * QueryWrapper from the bound entity and request parameters, then add sort and account conditions
 * before calling the service. Several endpoints read or set the tenant on TenantContext, and the
 * fallback paths depend on the tenant value in force when a query runs.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.service.ColumnDefineService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 系统自定义列
 */
@Api(tags = "系统自定义列")
@RestController
@RequestMapping("/columnDefine")
public class ColumnDefineController extends BaseController<ColumnDefine, ColumnDefineService> {
	/**
	 * Injected service that every endpoint here uses for its queries, saves and deletes.
	 */
	@Autowired
	private ColumnDefineService columnDefineService;
	
	/**
	 * 分页列表查询
	 *
	 * @param columnDefine
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="系统自定义列-分页列表查询", notes="系统自定义列-分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ColumnDefine columnDefine,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
	    // The generated conditions come from the bound entity fields and the raw request
	    // parameters together.
	    QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
		Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo, pageSize);
		queryWrapper.orderByAsc("sort_order");
		// The account condition is added after the generated ones, so it is ANDed with them and
		// limits rows to the tenant currently held by TenantContext.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 根据表单编码查询表定义的列
	 * @param columnDefine
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="系统自定义列-根据tableCode查询", notes="系统自定义列-根据tableCode查询")
	@GetMapping(value = "/listByTableCode")
	public Result<?> queryListByTableCode(ColumnDefine columnDefine,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, 
								   HttpServletRequest req) {
		// A blank table code is rejected before any query runs, so the fallback below never runs
		// without a table code.
		if(StringUtils.isBlank(columnDefine.getTableCode())) {
			throw new ELSBootException("表格编码参数不能为空!");
		}
	    QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
		Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo, pageSize);
		queryWrapper.orderByAsc("sort_order");
		IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
		// The fallback is chosen whenever the requested page has no records, which also happens
		// when pageNo is past the last page: with 3 matching rows and pageSize 10, pageNo 2 is
		// empty and triggers the retry.
		if(pageList.getRecords().isEmpty()) {
			// 企业未定义时回退到系统级账号的定义
			TenantContext.setTenant("100000");
			// The wrapper is rebuilt after the tenant is changed, so the second query differs from
			// the first only in the tenant context set just above; the same page object is reused.
			queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
			queryWrapper.orderByAsc("sort_order");
			pageList = columnDefineService.page(page, queryWrapper);
			if(pageList.getRecords().isEmpty()) {
				// Reached only when neither the current account nor account "100000" has rows on
				// the requested page.
				throw new ELSBootException("未找到企业及系统级列自定义信息.");
			}
		}
		return Result.ok(pageList);
	}
	
	/**
	 * 根据表单编码查询表定义的列（列表不分页）
	 * @param tableCode
	 * @return
	 */
	@ApiOperation(value="通过tableCode查询(高级查询使用)", notes="通过tableCode查询(高级查询使用)")
	@GetMapping(value = "/queryListByTableCode")
	public Result<?> queryListByTableCode(@RequestParam(name = "tableCode", required = true) String tableCode) {
		QueryWrapper<ColumnDefine> queryWrapper = new QueryWrapper<ColumnDefine>();
		
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("table_code", tableCode);
		// IFNULL maps a null column_Label to '0', so rows whose label is null or '0' are kept and
		// any other label, such as '1', is excluded.
		queryWrapper.eq("IFNULL(column_Label,'0')", "0");
		queryWrapper.orderByAsc("sort_order");
		List<ColumnDefine> defineList = columnDefineService.list(queryWrapper);
		if(defineList.isEmpty()) {
			// clear() drops every condition and the ordering, so each one is added again with only
			// the account changed to "100000"; an empty result here is returned as an empty array
			// rather than an error.
			queryWrapper.clear();
			queryWrapper.eq("els_account", "100000");
			queryWrapper.eq("table_code", tableCode);
			queryWrapper.eq("IFNULL(column_Label,'0')", "0");
			queryWrapper.orderByAsc("sort_order");
			defineList = columnDefineService.list(queryWrapper);
		}
		JSONArray result = new JSONArray();
		for (ColumnDefine define : defineList) {
			JSONObject object = new JSONObject();
			// Only the part before the first underscore is sent: "price_1" becomes "price", and a
			// code without an underscore is sent whole.
			object.put("fieldCode",define.getColumnCode().split("_")[0]);
			object.put("fieldName",define.getColumnName());
			// A blank field type falls back to "input", so every entry has a usable type.
			object.put("fieldType", StrUtil.isBlank(define.getFieldType()) ? "input":define.getFieldType());
			object.put("dictCode", define.getDictCode());
			result.add(object);
		}
		return Result.ok(result);
	}
	
	/**
	 * 分页列表查询
	 *
	 * @param columnDefine
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="100000号系统自定义列-分页列表查询", notes="100000号系统自定义列-分页列表查询")
	@GetMapping(value = "/sysList")
	public Result<?> querySysPageList(ColumnDefine columnDefine,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The tenant is set before the wrapper is built and the page is queried, so this listing
		// uses account "100000" whatever the caller's own account is.
		TenantContext.setTenant("100000");
	    QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
		Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo, pageSize);
		queryWrapper.orderByAsc("sort_order");
		IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param columnDefine
	 * @return
	 */
	@AutoLog(value = "系统自定义列-添加", logType = 2, operateType = 2)
	@ApiOperation(value="系统自定义列-添加", notes="系统自定义列-添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ColumnDefine columnDefine) {
		// The success code passed below matches this endpoint's AutoLog operateType, as it does in
		// edit and the delete endpoints.
		columnDefineService.save(columnDefine);
		return commonSuccessResult(2);
	}
	
	/**
	 *  编辑
	 *
	 * @param columnDefine
	 * @return
	 */
	@AutoLog(value = "系统自定义列-编辑", logType = 2, operateType = 3)
	@ApiOperation(value="系统自定义列-编辑", notes="系统自定义列-编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ColumnDefine columnDefine) {
		// updateById locates the row by the id carried in the request body.
		columnDefineService.updateById(columnDefine);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "系统自定义列-通过id删除", logType = 2, operateType = 4)
	@ApiOperation(value="系统自定义列-通过id删除", notes="系统自定义列-通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Removes the single row with this primary key.
		columnDefineService.removeById(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "系统自定义列-批量删除", logType = 2, operateType = 4)
	@ApiOperation(value="系统自定义列-批量删除", notes="系统自定义列-批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// A comma-separated string such as "a,b,c" becomes ["a","b","c"]; Arrays.asList gives a
		// fixed-size list that is handed straight to the service.
		List<String> idList = Arrays.asList(ids.split(","));
		columnDefineService.removeByIds(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="系统自定义列-通过id查询", notes="系统自定义列-通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The record returned by the service is wrapped in Result.ok as it stands, with no account
		// check here.
		ColumnDefine columnDefine = columnDefineService.getById(id);
		return Result.ok(columnDefine);
	}
	
	/**
	 * 导出excel
	 *
	 * @param request
	 * @param columnDefine
	 */
	@AutoLog(value = "系统自定义列-导出Excel", logType = 2, operateType = 6)
	@RequestMapping(value = "/exportXls", method = RequestMethod.GET)
	public ModelAndView exportXls(HttpServletRequest request, ColumnDefine columnDefine) {
		// Delegates to the base controller, passing the bound entity as the filter, the entity
		// class, and the sheet title.
		return super.exportXls(request, columnDefine, ColumnDefine.class, "系统自定义列");
	}
	
	/**
	 * 通过excel导入数据
	 *
	 * @param request
	 * @param response
	 * @return
	 */
	@AutoLog(value = "系统自定义列-导入Excel", logType = 2, operateType = 5)
	@RequestMapping(value = "/importExcel", method = RequestMethod.POST)
	public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
		// Delegates the upload handling and row mapping to the base controller for ColumnDefine.
		return super.importExcel(request, response, ColumnDefine.class);
	}
	
	/**
	 * 删除校验
	 * @param column_Code
	 * @return
	 */
	private String checkDelete(String column_Code) {
		// Returns "success" whatever column code is passed.
		return "success";
	}
	
	
	/**
	 * 保存校验
	 * @param els_account
	 * @param column_Code
	 * @return
	 */
	private String checkExist(String els_account,String column_Code) {
		// Returns "success" whatever account and column code are passed.
		return "success";
	}
	
}
