/*
 * Exposes seal records over HTTP under /esign/elsSeals; each endpoint first passes a Shiro
 * permission check that succeeds if the caller holds any one of the listed permissions, then hands
 * the work to ElsSealsService. List endpoints build their conditions from the request parameters
 * through QueryGenerator, then add a tenant condition read from TenantContext on that request.
 * Records are scoped in two ways. The plain list filters on els_account, the owning account. The
 * replaceAdd and replaceList pair instead stamps and filters created_account, so records added on
 * behalf of another account can be found again by the account that created them.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esign.entity.ElsSeals;
import com.selbelor.modules.electronsign.esign.service.ElsSealsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 签章管理
 */
@Api(tags = "签章管理")
@RestController
@RequestMapping("/esign/elsSeals")
public class ElsSealsController extends BaseController<ElsSeals, ElsSealsService> {

	@Autowired
	private ElsSealsService elsSealsService;

	/**
	 * 分页列表查询
	 *
	 * @param elsSeals
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions(value = { "esign#purchaseEsignSeals:list", "esign#saleEsignSeals:list",
			"esign#saleEsignSeals:replaceList" }, logical = Logical.OR)
	public Result<?> queryPageList(ElsSeals elsSeals, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

		// QueryGenerator turns the bound entity and the raw parameter map into conditions. The
		// tenant equality added below is joined to them with AND, so results always stay within
		// the current tenant's els_account.
		QueryWrapper<ElsSeals> queryWrapper = QueryGenerator.initQueryWrapper(elsSeals, req.getParameterMap());
		// With the defaults, page 1 of size 10 returns rows 1–10; pageNo=3 with pageSize=10 covers
		// rows 21–30.
		Page<ElsSeals> page = new Page<ElsSeals>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// MyBatis-Plus page() runs a count and a limited select, and returns both the records and
		// the total for the client's pager.
		IPage<ElsSeals> pageList = elsSealsService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param elsSeals
	 * @return
	 */
	@AutoLog(value = "签章管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions(value = { "esign#purchaseEsignSeals:add", "esign#purchaseEsignSeals:edit" }, logical = Logical.OR)
	public Result<?> add(@RequestBody ElsSeals elsSeals) {
		// The response carries the same instance that was passed to the service, so it shows
		// whatever the service set on it while saving.
		elsSealsService.saveElsSeals(elsSeals);
		return Result.ok(elsSeals);
	}

	/**
	 * 编辑
	 *
	 * @param elsSeals
	 * @return
	 */
	@AutoLog(value = "签章管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions(value = { "esign#saleEsignSeals:add", "esign#saleEsignSeals:edit", "esign#purchaseEsignSeals:add",
			"esign#purchaseEsignSeals:edit" }, logical = Logical.OR)
	public Result<?> edit(@RequestBody ElsSeals elsSeals) {
		elsSealsService.updateElsSeals(elsSeals);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "签章管理-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions(value = { "esign#purchaseEsignSeals:delete", "esign#saleEsignSeals:delete" }, logical = Logical.OR)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		elsSealsService.delElsSeals(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "签章管理-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions(value = { "esign#purchaseEsignSeals:delete", "esign#saleEsignSeals:delete" }, logical = Logical.OR)
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// The ids are split on commas: "a,b" gives ["a","b"], and "a,,b" gives ["a","","b"]. A
		// trailing comma adds nothing, because String.split drops trailing empty strings.
		// Arrays.asList returns a fixed-size list backed by the split array.
		List<String> idList = Arrays.asList(ids.split(","));
		elsSealsService.delBatchElsSeals(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "签章管理-通过id查询")
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions(value = { "esign#purchaseEsignSeals:detail", "esign#saleEsignSeals:detail2",
			"esign#saleEsignSeals:detail" }, logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// MyBatis-Plus getById returns null when no row matches, so an unknown id still yields an
		// ok result with a null body.
		ElsSeals elsSeals = elsSealsService.getById(id);
		return Result.ok(elsSeals);
	}

	@AutoLog(value = "签章管理-上传E签宝")
	@ApiOperation(value = "上传E签宝", notes = "上传E签宝")
	@PostMapping(value = "/uploadToEsign")
	@RequiresPermissions(value = { "esign#saleEsignSeals:add", "esign#saleEsignSeals:edit" }, logical = Logical.OR)
	public Result<?> uploadToEsign(@RequestBody ElsSeals elsSeals) {
		// The service builds the Result itself, so it alone decides whether the upload is reported
		// as success or failure.
		return elsSealsService.uploadToEsign(elsSeals);

	}

	/**
	 * @Description:e签宝-代添加接口
	 */
	@AutoLog("(e签宝)企业认证-代添加")
	@ApiOperation(value = "代添加", notes = "代添加")
	@PostMapping(value = "/replaceAdd")
	@SrmValidated
	@RequiresPermissions(value = { "esign#saleEsignSeals:add", "esign#saleEsignSeals:edit",
			"esign#purchaseEsignSeals:add", "esign#purchaseEsignSeals:edit" }, logical = Logical.OR)
	public Result<?> replaceAdd(@RequestBody ElsSeals elsSeals) {
		// The creator must be stamped before saving, because replaceList selects on
		// created_account; a record saved without it would never appear there.
		elsSeals.setCreatedAccount(TenantContext.getTenant());
		elsSealsService.saveElsSeals(elsSeals);
		return Result.ok(elsSeals);
	}

	/**
	 * @Description:代查询签章列表
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/replaceList")
	@RequiresPermissions("esign#saleEsignSeals:replaceList")
	public Result<?> replaceList(ElsSeals elsSeals, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

		QueryWrapper<ElsSeals> queryWrapper = QueryGenerator.initQueryWrapper(elsSeals, req.getParameterMap());
		// This filters on the creator rather than the owner, so it lists every record this tenant
		// added for any account.
		queryWrapper.eq("created_account", TenantContext.getTenant());
		Page<ElsSeals> page = new Page<ElsSeals>(pageNo, pageSize);
		IPage<ElsSeals> pageList = elsSealsService.page(page, queryWrapper);

		return Result.ok(pageList);
	}
}
