/*
 * REST endpoints under /elsSupplierSubAccount that list supplier sub-account records page by page
 * and export them to Excel. Both endpoints build a MyBatis-Plus QueryWrapper from the bound entity
 * and the raw request parameters through QueryGenerator, then query the service. The list endpoint
 * returns a page wrapped in Result.ok. The export endpoint passes the full result list to
 * ELSEntityExcelView through a ModelAndView.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.ElsSupplierSubAccount;
import com.selbelor.modules.system.service.ElsSupplierSubAccountService;

import io.swagger.annotations.Api;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 用户子账户
 */
@Api(tags = "供应商子账号用户管理")
@RestController
@RequestMapping("/elsSupplierSubAccount")
public class ElsSupplierSubAccountController {

	@Autowired
	private ElsSupplierSubAccountService ElsSupplierSubAccountService;

	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public Result<?> queryPageList(ElsSupplierSubAccount ElsSupplierSubAccount, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

		// QueryGenerator receives both the bound entity and the whole parameter map, so filter
		// conditions can come from request parameters as well as entity fields.
		QueryWrapper<ElsSupplierSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(ElsSupplierSubAccount, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10 when the request omits them.
		Page<ElsSupplierSubAccount> page = new Page(pageNo, pageSize);
		IPage<ElsSupplierSubAccount> pageList = ElsSupplierSubAccountService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 导出excel
	 */
	@AutoLog(value = "用户账户-导出Excel", operateType = 6)
	@GetMapping("/exportXls")
	public ModelAndView exportXls(ElsSupplierSubAccount ElsSupplierSubAccount, HttpServletRequest req) {
		QueryWrapper<ElsSupplierSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(ElsSupplierSubAccount, req.getParameterMap());
		// selections is a comma-separated id list. For example, "a,b" adds id IN ("a","b") on top
		// of the other filters, while a missing or empty value exports every matching row.
		String selections = req.getParameter("selections");
		if (!ConvertUtils.isEmpty(selections)) {
			queryWrapper.in("id", Arrays.asList(selections.split(",")));
		}
		// list is unpaged, so the export contains every row the wrapper matches, not just one
		// page.
		List<ElsSupplierSubAccount> pageList = ElsSupplierSubAccountService.list(queryWrapper);
		ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
		mv.addObject("fileName", "供应商帐号列表");
		mv.addObject("entity", ElsSupplierSubAccount.class);
		// The export params carry the current user's real name and pass the request's
		// defineColumnCode through unchanged.
		mv.addObject("params", new ExportParams("供应商帐号数据", "导出人:" + SysUtil.getUserRealName(), "导出信息", req.getParameter("defineColumnCode")));
		mv.addObject("data", pageList);
		return mv;
	}
}
