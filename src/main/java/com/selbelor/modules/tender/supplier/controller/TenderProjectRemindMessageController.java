/*
 * Exposes HTTP endpoints for TenderProjectRemindMessage records. They cover a paged list filtered
 * from the request's parameters, create, edit, single delete, comma-separated batch delete, and a
 * lookup by id restricted to the current tenant. Writes go straight to
 * TenderProjectRemindMessageService. Edit then reuses queryById, so its response is the record as
 * re-read under the tenant filter, not the submitted body.
 */
package com.selbelor.modules.tender.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.supplier.entity.TenderProjectRemindMessage;
import com.selbelor.modules.tender.supplier.service.TenderProjectRemindMessageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 保证金催款消息
 */
@Api(tags="保证金催款消息")
@RestController
@RequestMapping("/tender/supplier/tenderProjectRemindMessage")
public class TenderProjectRemindMessageController extends BaseController<TenderProjectRemindMessage, TenderProjectRemindMessageService> {

	@Autowired
	private TenderProjectRemindMessageService tenderProjectRemindMessageService;

	/**
	 * 分页列表查询
	 *
	 * @param tenderProjectRemindMessage
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(TenderProjectRemindMessage tenderProjectRemindMessage,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions are built from the bound entity together with the raw request
		// parameter map; how each parameter maps to a condition is decided inside QueryGenerator.
		QueryWrapper<TenderProjectRemindMessage> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectRemindMessage, req.getParameterMap());
		// pageNo is 1-based and defaults to 1, and pageSize defaults to 10, so a request with no
		// paging parameters gets the first ten matching rows.
		Page<TenderProjectRemindMessage> page = new Page<>(pageNo, pageSize);
		// Unlike queryById, no els_account condition is added here beyond what QueryGenerator
		// builds.
		IPage<TenderProjectRemindMessage> pageList = tenderProjectRemindMessageService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param tenderProjectRemindMessage
	 * @return
	 */
	@AutoLog(value = "保证金催款消息-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#biddingHall:operational")
	@SrmValidated
	public Result<?> add(@RequestBody TenderProjectRemindMessage tenderProjectRemindMessage) {
		tenderProjectRemindMessageService.add(tenderProjectRemindMessage);
		// The same object handed to the service is returned, so any field the service fills in
		// during add shows up in the response.
		return Result.ok(tenderProjectRemindMessage);
	}

	/**
	 * 编辑
	 *
	 * @param tenderProjectRemindMessage
	 * @return
	 */
	@AutoLog(value = "保证金催款消息-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#biddingHall:operational")
	@SrmValidated
	public Result<?> edit(@RequestBody TenderProjectRemindMessage tenderProjectRemindMessage) {
		tenderProjectRemindMessageService.edit(tenderProjectRemindMessage);
		String id = tenderProjectRemindMessage.getId();
		// Re-reads through queryById, which adds the tenant filter. If the edited id belongs to
		// another tenant, the response carries no record even though edit ran.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "保证金催款消息-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#biddingHall:operational")
	public Result<?> delete(@RequestParam(name="id", required=true) String id) {
		tenderProjectRemindMessageService.delete(id);
		// The success reply comes from the base controller's shared helper rather than Result.ok.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "保证金催款消息-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#biddingHall:operational")
	public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
		// String.split drops trailing empty pieces, so "a,b," gives [a, b], but an inner gap as in
		// "a,,b" yields an empty id. Arrays.asList returns a fixed-size list backed by that array.
		List<String> idList = Arrays.asList(ids.split(","));
		tenderProjectRemindMessageService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
		// Matches on both id and els_account equal to TenantContext's tenant. A record owned by
		// another tenant is therefore not found, and Result.ok is returned with null data instead
		// of an error.
		TenderProjectRemindMessage tenderProjectRemindMessage = tenderProjectRemindMessageService.getOne(new QueryWrapper<TenderProjectRemindMessage>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(tenderProjectRemindMessage);
	}

}
