/*
 * Exposes HTTP endpoints to list, create, edit, delete and read notices, each guarded by a Shiro
 * permission string. Write requests carry a SaleNoticeVO. Its matching fields are copied onto a
 * SaleNotice entity, and its attachment list is passed separately to SaleNoticeService, which
 * stores the notice locally and the attachments through InvokeBaseRpcService. Single-notice reads
 * filter on both id and els_account against TenantContext's current tenant. They then fetch
 * attachments over RPC by notice id.
 */
package com.selbelor.modules.notice.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.modules.notice.vo.SaleNoticeVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购公告
 */
@RestController
@RequestMapping("/notice/saleNotice")
@Tag(name="采购公告")
@Slf4j
public class SaleNoticeController extends BaseController<SaleNotice, SaleNoticeService> {

	@Autowired
	private SaleNoticeService saleNoticeService;
	/**
	 * Used here only to read attachments by notice id; attachment writes go through the service.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param saleNotice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("saleNotice#SaleNotice:list")
	public Result<?> queryPageList(SaleNotice saleNotice,
							@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
							@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
							HttpServletRequest req) {
		// Conditions are built from the bound SaleNotice together with the full request parameter
		// map, so list filters come from the query string.
		QueryWrapper<SaleNotice> queryWrapper = QueryGenerator.initQueryWrapper(saleNotice, req.getParameterMap());
		// pageNo is 1-based; when either parameter is absent the page defaults to page 1 with 10
		// rows.
		Page<SaleNotice> page = new Page<SaleNotice>(pageNo, pageSize);
		IPage<SaleNotice> pageList = saleNoticeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleNoticePage
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("saleNotice#SaleNotice:add")
	public Result<?> add(@RequestBody SaleNoticeVO saleNoticePage) {
		// BeanUtils copies only properties whose names and types match, so the attachment list is
		// handed to the service on its own.
		SaleNotice saleNotice = new SaleNotice();
		BeanUtils.copyProperties(saleNoticePage, saleNotice);
		saleNoticeService.saveMain(saleNotice, saleNoticePage.getSaleAttachmentList());
		// The same entity instance passed to saveMain is returned, so any values set on it during
		// the insert are included in the response.
		return Result.ok(saleNotice);
	}

	/**
	 * 编辑
	 *
	 * @param saleNoticePage
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("saleNotice#SaleNotice:edit")
	public Result<?> edit(@RequestBody SaleNoticeVO saleNoticePage) {
		SaleNotice saleNotice = new SaleNotice();
		BeanUtils.copyProperties(saleNoticePage, saleNotice);
		// updateMain returns without changes when the id is not found for the current tenant, and
		// the response below is the same success result either way.
		saleNoticeService.updateMain(saleNotice, saleNoticePage.getSaleAttachmentList());
		// commonSuccessResult comes from BaseController; 3 is passed here and 4 by both delete
		// endpoints.
		return commonSuccessResult(3);

	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("saleNotice#SaleNotice:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The service removes the notice's attachments over RPC before the row itself, and does
		// nothing for an id outside the current tenant.
		saleNoticeService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("saleNotice#SaleNotice:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is split on commas with no trimming, e.g. "a,b" becomes [a, b] while "a, b" becomes
		// [a, " b"].
		saleNoticeService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("saleNotice#SaleNotice:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The els_account condition limits the lookup to the current tenant's notices.
		SaleNotice saleNotice = saleNoticeService.getOne(new QueryWrapper<SaleNotice>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		SaleNoticeVO saleNoticeVO = new SaleNoticeVO();
		BeanUtils.copyProperties(saleNotice, saleNoticeVO);
		// Attachments are fetched by the request id rather than by the loaded entity's id.
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleNoticeVO.setSaleAttachmentList(saleAttachmentList);
		return Result.ok(saleNoticeVO);
	}

	/**
	 * 通过采购公告id查询附件列表
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过采购公告id查询附件列表", description = "通过采购公告id查询附件列表")
	@GetMapping(value = "/querySaleAttachmentByMainId")
	@RequiresPermissions("saleNotice#SaleNotice:list")
	public Result<?> querySaleAttachmentListByMainId(@RequestParam(name = "id") String id) {
		// Confirms the notice exists for the current tenant before asking for attachments, so an
		// id from another tenant yields an empty list instead of its attachments.
		if (saleNoticeService.count(new QueryWrapper<SaleNotice>().eq("id", id).eq("els_account", TenantContext.getTenant())) <= 0) {
			return Result.ok(Collections.emptyList());
		}
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		return Result.ok(saleAttachmentList);
	}

}
