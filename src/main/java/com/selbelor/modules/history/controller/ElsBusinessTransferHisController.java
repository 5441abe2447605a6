/*
 * Serves transfer history records over REST under /base/elsBusinessTransferHis, with each endpoint
 * guarded by its own Shiro permission and the read and delete endpoints logged through @AutoLog.
 * The list and single-record lookups confine results to the tenant returned by TenantContext.
 * Deletes hand their ids to the history service, and Excel export is delegated to the inherited
 * BaseController logic with a dedicated export service class.
 */
package com.selbelor.modules.history.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;
import com.selbelor.modules.history.excel.ElsBusinessTransferHisExportServiceImpl;
import com.selbelor.modules.history.service.ElsBusinessTransferHisService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
 * @desc 业务转办历史记录
 */
@Tag(name = "业务转办历史")
@RestController
@RequestMapping("/base/elsBusinessTransferHis")
public class ElsBusinessTransferHisController extends BaseController<ElsBusinessTransferHis, ElsBusinessTransferHisService> {

	/**
	 * Same service type the BaseController generic is bound to, injected separately for the calls
	 * made directly in this class.
	 */
	@Autowired
	private ElsBusinessTransferHisService elsBusinessTransferHisService;

	/**
	 * 分页列表查询
	 *
	 * @param elsBusinessTransferHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "业务转办历史-分页列表查询", operateType = 1)
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("history#elsBusinessTransferHis:list")
	public Result<?> queryPageList(ElsBusinessTransferHis elsBusinessTransferHis,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ElsBusinessTransferHis> queryWrapper = QueryGenerator.initQueryWrapper(elsBusinessTransferHis, req.getParameterMap());
		// The tenant equality is added after the generated filters, so the page only holds rows
		// whose els_account equals the current tenant.
		queryWrapper.lambda().eq(ElsBusinessTransferHis::getElsAccount, TenantContext.getTenant());
		// pageNo counts from 1; with pageNo 3 and pageSize 10 the page covers rows 21 to 30 of the
		// filtered, tenant-scoped result.
		Page<ElsBusinessTransferHis> page = new Page<ElsBusinessTransferHis>(pageNo, pageSize);
		IPage<ElsBusinessTransferHis> pageList = elsBusinessTransferHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "业务转办历史-通过id删除", operateType = 4)
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("history#elsBusinessTransferHis:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		elsBusinessTransferHisService.delElsTacticsTransferHis(id);
		// Passes 4, the same code given as operateType in the @AutoLog annotation above.
		return commonSuccessResult(4);
	}


	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "业务转办历史-批量删除", operateType = 4)
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("history#elsBusinessTransferHis:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated string: "a,b" gives [a, b] and "a,,b" keeps an empty entry.
		// Trailing commas are dropped by split, so "a,b," also gives [a, b]. Arrays.asList returns
		// a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		elsBusinessTransferHisService.delBatchElsTacticsTransferHis(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "业务转办历史-通过id查询", operateType = 1)
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("history#elsBusinessTransferHis:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Filtering by both id and the current tenant means an id belonging to another tenant
		// returns no record, and Result.ok then carries null data.
		ElsBusinessTransferHis elsBusinessTransferHis = elsBusinessTransferHisService.getOne(new QueryWrapper<ElsBusinessTransferHis>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsBusinessTransferHis);
	}

	@PostMapping("/exportXls")
	@RequiresPermissions("history#elsBusinessTransferHis:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The request body map is passed through unchanged, together with the export service
		// class, to the BaseController export, which produces the returned view.
		ModelAndView mv = super.exportXls(request,object,ElsBusinessTransferHisExportServiceImpl.class);
		return mv;
	}



}
