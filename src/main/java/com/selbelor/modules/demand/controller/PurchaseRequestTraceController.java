/*
 * REST endpoints that let a caller read purchase request trace records, either as a page filtered
 * by request parameters or as one record looked up by a single ID. Both handlers limit their query
 * to rows whose account column equals getElsAccount(), so a caller sees only its own account's
 * traces. The queries go through the service's MyBatis-Plus paging and single-row lookup. Each
 * handler wraps its result in Result.ok.
 */
package com.selbelor.modules.demand.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.demand.entity.PurchaseRequestTrace;
import com.selbelor.modules.demand.service.PurchaseRequestTraceService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.io.Serializable;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 采购申请追踪
*/
@RestController
@RequestMapping("/enquiry/purchaseRequestTrace")
@Tag(name = "采购申请追踪")
public class PurchaseRequestTraceController extends BaseController<PurchaseRequestTrace, PurchaseRequestTraceService> {

	/**
	 * 分页列表查询
	 *
	 * @param purchaseRequestTrace
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("purchaseRequestTrace:list")
	public Result<?> queryPageList(PurchaseRequestTrace purchaseRequestTrace,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper's conditions come from the fields bound onto the purchaseRequestTrace
		// argument and from the raw request parameter map.
		QueryWrapper<PurchaseRequestTrace> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestTrace, req.getParameterMap());
		// The account condition is added after the generated conditions, so no request parameter
		// can widen the result to other accounts.
		queryWrapper.lambda().eq(ParentEntity::getElsAccount,getElsAccount());
		// pageNo counts from 1, so pageNo=3 with pageSize=10 asks for rows 21 to 30 of the
		// filtered result.
		Page<PurchaseRequestTrace> page = new Page<>(pageNo, pageSize);
		// The returned page holds both the rows and the total count for the filtered query.
		IPage<PurchaseRequestTrace> pageList = this.service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过traceId查询
	 * @param traceId
	 * @return
	 */
	@Operation(summary = "通过traceId查询", description = "通过traceId查询")
	@GetMapping(value = "/queryByTraceId")
	@RequiresPermissions("purchaseRequestTrace:view")
	public Result<?> queryByTraceId(@RequestParam(name = "traceId") String traceId) {
		// The traceId parameter is matched against the request item ID column, and the account
		// filter is applied as well.
		PurchaseRequestTrace requestTrace = this.service.getOne(new LambdaQueryWrapper<PurchaseRequestTrace>()
				.eq(PurchaseRequestTrace::getRequestItemId, traceId)
				.eq(ParentEntity::getElsAccount, getElsAccount()));
		// When no row matches, the response still reports success, with empty data.
		return Result.ok(requestTrace);
	}

}
