/*
 * Exposes HTTP endpoints under /alliance/myReceiptsHead for receipt-head records: a paged list
 * scoped to the caller's tenant, tab counts, creating a record, running a calculation, confirming
 * one record by id, and loading a detail view. Each handler gets the tenant or current user from
 * methods inherited from BaseController. It passes the work to the injected MyReceiptsHeadService
 * and wraps what comes back in Result. No request data is kept between calls; the service is the
 * only shared collaborator.
 */
package com.selbelor.modules.alliance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.alliance.entity.MyReceiptsHead;
import com.selbelor.modules.alliance.service.MyReceiptsHeadService;
import com.selbelor.modules.alliance.vo.MyReceiptsHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 我的收入头
 */
@RestController
@RequestMapping("/alliance/myReceiptsHead")
@Api(tags="我的收入头")
public class MyReceiptsHeadController extends BaseController<MyReceiptsHead, MyReceiptsHeadService> {
	private static final Logger log = LoggerFactory.getLogger(MyReceiptsHeadController.class);

	@Autowired
	private MyReceiptsHeadService myReceiptsHeadService;
	
	/**
	 * 分页列表查询
	 *
	 * @param myReceiptsHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "promotionAlliance")
	public Result<?> queryPageList(MyReceiptsHead myReceiptsHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the bound entity fields and the raw request parameters; the
		// tenant and sub-account conditions below are added on top of whatever this produces.
		QueryWrapper<MyReceiptsHead> queryWrapper = QueryGenerator.initQueryWrapper(myReceiptsHead, req.getParameterMap());
		// pageNo and pageSize fall back to 1 and 10 when absent, so a bare request returns the
		// first ten rows.
		Page<MyReceiptsHead> page = new Page<MyReceiptsHead>(pageNo, pageSize);
		String tab = "";
		// Only the first value of a repeated tab parameter is used; a missing parameter leaves tab
		// as the empty string.
		String[] tabs = req.getParameterMap().get("tab");
		if(tabs != null && tabs.length > 0 ) {
			tab = tabs[0];
		}
		// Every branch filters by the caller's tenant. A blank tab (missing, empty or whitespace)
		// lists all of the tenant's rows.
		if(StringUtils.isBlank(tab)){
			queryWrapper.eq("els_account",getTenantId());
		} else {
			queryWrapper.eq("els_account",getTenantId());
			queryWrapper.eq("sub_account",getCurrentUser().getSubAccount());
		}
		// Uses the service's paging with the combined wrapper, so the returned page holds rows and
		// totals already limited to this tenant.
		IPage<MyReceiptsHead> pageList = myReceiptsHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 页签列表
	 * @param head 查询条件Vo类
	 * @param req  请求参数
	 * @return 返回结果
	 */
	@ApiOperation(value = "页签列表", notes="页签列表")
	@GetMapping(value = "/tabs")
	@PermissionDataView(businessType = "promotionAlliance")
	public Result<?> queryTabsCount(MyReceiptsHead head, HttpServletRequest req) {
		// The raw request is passed through so the service can read its own parameters when
		// computing the per-tab counts.
		List<CountVO> result = myReceiptsHeadService.queryTabsCount(head,req);
		return Result.ok(result);
	}

	
	/**
	 *   添加
	 *
	 * @param myReceiptsHead
	 * @return
	 */
	@AutoLog(busModule ="我的收入头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody MyReceiptsHead myReceiptsHead) {
		// Overwrites any subAccount sent in the body with the current user's, so a record is
		// always stamped with its creator.
		myReceiptsHead.setSubAccount(getCurrentUser().getSubAccount());
		myReceiptsHeadService.save(myReceiptsHead);
		// Returns the same instance that was saved, so any values set during save are visible to
		// the client.
		return Result.ok(myReceiptsHead);
	}

	/**
	 *   计算
	 */
	@AutoLog(busModule ="我的收入头", value = "计算")
	@ApiOperation(value="计算", notes="计算")
	@GetMapping(value = "/update")
	public Result<?> updateExpenditure() {
		// Takes no parameters; what gets recalculated is decided entirely inside the service.
		myReceiptsHeadService.updateExpenditure();
		return commonSuccessResult(3);
	}

	/**
	 *   核销
	 */
	@AutoLog(busModule ="我的收入头", value = "核销")
	@ApiOperation(value="核销", notes="核销")
	@GetMapping(value = "/confirm")
	public Result<?> confirmExpenditure(@RequestParam(name = "id") String id) {
		// Confirms the single record named by the required id parameter; a request without id is
		// rejected before this runs.
		myReceiptsHeadService.confirmExpenditure(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Returns the service's detail view object rather than the bare entity.
		MyReceiptsHeadVO vo = myReceiptsHeadService.getDetails(id);
		return Result.ok(vo);
	}

}
