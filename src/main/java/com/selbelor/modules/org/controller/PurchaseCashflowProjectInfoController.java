/*
 * Serves PurchaseCashflowProjectInfo records over HTTP under /org/purchaseCashflowProject. A GET
 * list endpoint returns one filtered page of records. A GET levelList endpoint returns the
 * service's hierarchical listing without paging. A POST add endpoint saves a JSON body. Every
 * endpoint delegates to the injected PurchaseCashflowProjectInfoService and wraps what it gets
 * back in a Result.
 */
package com.selbelor.modules.org.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.org.entity.PurchaseCashflowProjectInfo;
import com.selbelor.modules.org.service.PurchaseCashflowProjectInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 收支项目信息表
 */
@Api(tags="收支项目信息表")
@RestController
@RequestMapping("/org/purchaseCashflowProject")
public class PurchaseCashflowProjectInfoController extends BaseController<PurchaseCashflowProjectInfo, PurchaseCashflowProjectInfoService> {
	/**
	 * The list, levelList and add endpoints all reach the service through this field.
	 */
	@Autowired
	private PurchaseCashflowProjectInfoService purchaseCashflowProjectInfoService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(PurchaseCashflowProjectInfo purchaseCashflowProjectInfo,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// The entity bound from the query string and the raw parameter map are both handed to
		// QueryGenerator, which builds the filter conditions from them.
		QueryWrapper<PurchaseCashflowProjectInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCashflowProjectInfo, req.getParameterMap());
		// Paging is 1-based with defaults of 1 and 10, so a request with no paging parameters gets
		// the first ten matching rows.
		Page<PurchaseCashflowProjectInfo> page = new Page<PurchaseCashflowProjectInfo>(pageNo, pageSize);
		IPage<PurchaseCashflowProjectInfo> pageList = purchaseCashflowProjectInfoService.page(page, queryWrapper);
		// The IPage is returned as is, so the client receives the page rows together with their
		// paging details.
		return Result.ok(pageList);
	}

	/**
	 * 层级列表查询
	 */
	@ApiOperation(value = "层级列表", notes = "层级列表")
	@GetMapping("/levelList")
	public Result<?> queryLevelList(PurchaseCashflowProjectInfo projectInfo) {
		// Fields bound from the query string go straight to the service, which decides how they
		// shape the level list; unlike /list there is no paging, and the parameter map is not
		// used.
		return Result.ok(purchaseCashflowProjectInfoService.queryLevelList(projectInfo));
	}

	/**
	 *   添加
	 */
	@AutoLog(value = "收支项目信息表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody PurchaseCashflowProjectInfo purchaseCashflowProjectInfo) {
		// Whatever the save call returns is dropped, and the entity object is echoed back,
		// including any changes the service made to it.
		purchaseCashflowProjectInfoService.savePurchaseCashflowProjectInfo(purchaseCashflowProjectInfo);
		return Result.ok(purchaseCashflowProjectInfo);
	}

}
