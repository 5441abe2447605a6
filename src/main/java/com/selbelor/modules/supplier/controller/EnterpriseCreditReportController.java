/*
 * Exposes enterprise credit report endpoints under /supplier/enterpriseCreditReport and keeps
 * reports from two sources apart by the value stored in the fbk2 column. List and lookup queries
 * are narrowed to the current tenant's els_account, read from TenantContext, so the tenant must be
 * set before these handlers run. Add, refresh and delete calls pass the request body or ids
 * straight to EnterpriseCreditReportService, which holds the logic for each source. The controller
 * only picks the service method and wraps the outcome in a Result.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.EnterpriseCreditReport;
import com.selbelor.modules.supplier.enumerate.CreditReportSourceEnum;
import com.selbelor.modules.supplier.service.EnterpriseCreditReportService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 企业征信报告
 */
@Tag(name="企业征信报告")
@RestController
@RequestMapping("/supplier/enterpriseCreditReport")
public class EnterpriseCreditReportController extends BaseController<EnterpriseCreditReport, EnterpriseCreditReportService> {
	/**
	 * Every handler in this controller calls through this injected service field.
	 */
	@Autowired
    private EnterpriseCreditReportService enterpriseCreditReportService;
	
	/**
	 * 分页列表查询
	 */
	@Operation(summary="天眼查-分页列表查询", description="天眼查-分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(EnterpriseCreditReport enterpriseCreditReport,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds conditions from the bound entity and the raw request parameters. The lines below
		// add more conditions, which MyBatis-Plus joins with AND.
		QueryWrapper<EnterpriseCreditReport> queryWrapper = QueryGenerator.initQueryWrapper(enterpriseCreditReport, req.getParameterMap());
		// Restricts results to rows whose els_account equals the current tenant, on top of any
		// filters the request built.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		//查询为天眼查的企业征信报告
		queryWrapper.eq("fbk2", CreditReportSourceEnum.TIANYANCHA.getValue());
		// Page numbers start at 1, so pageNo=2 with pageSize=10 asks for rows 11 to 20 of the
		// filtered set, and the defaults give the first ten.
		Page<EnterpriseCreditReport> page = new Page<>(pageNo, pageSize);
		// The returned IPage carries the page's records along with total and page counts, and
		// Result.ok sends it to the client unchanged.
		IPage<EnterpriseCreditReport> pageList = enterpriseCreditReportService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	 /**
	  * 分页列表查询
	  * @param enterpriseCreditReport 企业征信报告
	  * @param pageNo 页码
	  * @param pageSize 每页条数
	  * @param req 请求
	  */
	 @Operation(summary="信用中国-分页列表查询", description="信用中国-分页列表查询")
	 @GetMapping(value = "/creditInChinalist")
	 public Result<?> creditInChinalist(EnterpriseCreditReport enterpriseCreditReport,
										@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										HttpServletRequest req) {
		 // Same query as queryPageList, with the same tenant filter; only the source value
		 // required in fbk2 differs.
		 QueryWrapper<EnterpriseCreditReport> queryWrapper = QueryGenerator.initQueryWrapper(enterpriseCreditReport, req.getParameterMap());
		 queryWrapper.eq("els_account",TenantContext.getTenant());
		 //查询为信用中国的企业征信报告
		 queryWrapper.eq("fbk2", CreditReportSourceEnum.CREDIT_IN_CHINA.getValue());
		 Page<EnterpriseCreditReport> page = new Page<>(pageNo, pageSize);
		 IPage<EnterpriseCreditReport> pageList = enterpriseCreditReportService.page(page, queryWrapper);
		 return Result.ok(pageList);
	 }
	
	/**
	 *   添加
	 */
	@AutoLog(value = "天眼查-企业征信报告-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody EnterpriseCreditReport enterpriseCreditReport) {
		// The request entity itself is returned after the service call, so any fields the service
		// sets on it reach the client.
		enterpriseCreditReportService.saveEnterpriseCreditReport(enterpriseCreditReport);
		return Result.ok(enterpriseCreditReport);
	}

	 /**
	  *   添加
	  *
	  * @param enterpriseCreditReport 信用中国-企业征信报告
	  * @return 企业征信报告
	  */
	 @AutoLog(value = "信用中国-企业征信报告-添加")
	 @Operation(summary="添加", description="添加")
	 @PostMapping(value = "/creditInChinaAdd")
	 public Result<?> creditInChinaAdd(@RequestBody EnterpriseCreditReport enterpriseCreditReport) {
		 // Uses the service's separate credit-in-China save method rather than
		 // saveEnterpriseCreditReport, and again echoes the request entity back.
		 enterpriseCreditReportService.saveCreditInChinaReport(enterpriseCreditReport);
		 return Result.ok(enterpriseCreditReport);
	 }

     /**
      *   刷新
      * @param enterpriseCreditReport 信用中国 企业征信报告
      */
     @AutoLog(value = "信用中国-企业征信报告-刷新")
     @Operation(summary="刷新", description="刷新")
     @PostMapping(value = "/creditInChinaUpdate")
     public Result<?> creditInChinaUpdate(@RequestBody EnterpriseCreditReport enterpriseCreditReport) {
         enterpriseCreditReportService.creditInChinaUpdate(enterpriseCreditReport);
         // Unlike the add endpoints, refresh returns only the base controller's common success
         // result built with 3, not the updated entity.
         return commonSuccessResult(3);
     }

	/**
	 *   刷新
	 */
	@AutoLog(value = "天眼查-企业征信报告-刷新")
	@Operation(summary="刷新", description="刷新")
	@PostMapping(value = "/update")
	public Result<?> update(@RequestBody EnterpriseCreditReport enterpriseCreditReport) {
		// Same refresh shape as creditInChinaUpdate, but through the service's TIANYANCHA-side
		// update method.
		enterpriseCreditReportService.updateEnterpriseCreditReport(enterpriseCreditReport);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 */
	@AutoLog(value = "企业征信报告-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The bare id goes to the service's own delete method, and success is reported with the
		// common result built with 4.
		enterpriseCreditReportService.delEnterpriseCreditReport(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *   批量删除
	 *
	 * @param ids 逗号分隔的id
	 */
	@AutoLog(value = "企业征信报告-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// split drops trailing empty strings but keeps inner ones, so "a,,b" yields [a, "", b] and
		// an empty ids value yields one empty id. Arrays.asList gives a fixed-size list, so adding
		// or removing entries on it throws.
		List<String> idList = Arrays.asList(ids.split(","));
		enterpriseCreditReportService.delBatchEnterpriseCreditReport(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matching on both id and tenant means an id from another tenant finds no row. getOne then
		// yields null, which Result.ok returns as null data.
		EnterpriseCreditReport enterpriseCreditReport = enterpriseCreditReportService.getOne(new QueryWrapper<EnterpriseCreditReport>()
				.eq("id", id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(enterpriseCreditReport);
	}
}
