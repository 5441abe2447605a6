/*
 * Serves the sale notice REST endpoints for paged listing, create, edit, single and batch delete,
 * and two reads by id. Writes copy the posted SaleNoticeVO onto a SaleNotice entity. They then
 * hand that entity and the VO's attachment list to SaleNoticeService, which stores both. Both
 * reads by id restrict the notice lookup to the current tenant through the els_account column
 * taken from TenantContext. Attachments are fetched separately over InvokeBaseRpcService, using
 * the notice id as the main id.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@Api(tags="采购公告")
public class SaleNoticeController extends BaseController<SaleNotice, SaleNoticeService> {
	private static final Logger log = LoggerFactory.getLogger(SaleNoticeController.class);
	/**
	 * Same service type as the base controller's generic parameter; used here for page queries and
	 * for the notice-plus-attachment writes.
	 */
	@Autowired
	private SaleNoticeService saleNoticeService;
	/**
	 * Remote base-module client, and the only source of attachment lists in this controller, keyed
	 * by the notice id.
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
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("saleNotice#SaleNotice:list")
	public Result<?> queryPageList(SaleNotice saleNotice,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from both the bound SaleNotice fields and the raw request parameter map, so
		// list criteria can be sent as ordinary query parameters.
		QueryWrapper<SaleNotice> queryWrapper = QueryGenerator.initQueryWrapper(saleNotice, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: the defaults pageNo=1 and pageSize=10 return the first
		// ten matching rows, while pageNo=3 returns rows 21 to 30.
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
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("saleNotice#SaleNotice:add")
	public Result<?> add(@RequestBody SaleNoticeVO saleNoticePage) {
		SaleNotice saleNotice = new SaleNotice();
		// Only properties whose names and types match are copied, so the attachment list stays on
		// the VO and is passed to the service as its own argument.
		BeanUtils.copyProperties(saleNoticePage, saleNotice);
		saleNoticeService.saveMain(saleNotice, saleNoticePage.getSaleAttachmentList());
		// Answers with the entity instance the service received, not with the posted VO.
		return Result.ok(saleNotice);
	}

	/**
	 * 编辑
	 *
	 * @param saleNoticePage
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("saleNotice#SaleNotice:edit")
	public Result<?> edit(@RequestBody SaleNoticeVO saleNoticePage) {
		SaleNotice saleNotice = new SaleNotice();
		BeanUtils.copyProperties(saleNoticePage, saleNotice);
		saleNoticeService.updateMain(saleNotice, saleNoticePage.getSaleAttachmentList());
		// Unlike add, no record is returned; the caller gets the base controller's shared success
		// result.
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("saleNotice#SaleNotice:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Only the id is passed; any removal of dependent attachment data is left to delMain.
		saleNoticeService.delMain(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("saleNotice#SaleNotice:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits the comma-separated string as it is: "a,b,c" yields three ids, String.split drops
		// the trailing empty part of "a,b,", but "a,,b" passes an empty id in the middle.
		saleNoticeService.delBatchMain(Arrays.asList(ids.split(",")));
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("saleNotice#SaleNotice:view")
	public Result<?> queryById(@RequestParam(name="id")    String id) {
		// 采购公告
		SaleNotice saleNotice = saleNoticeService
				.getOne(new QueryWrapper<SaleNotice>().eq("id", id)
						.eq("els_account", TenantContext.getTenant()));
		// The VO is filled from the tenant-scoped notice found above; the attachment list is not
		// part of the entity and is set below.
		SaleNoticeVO saleNoticeVO = new SaleNoticeVO();
		BeanUtils.copyProperties(saleNotice, saleNoticeVO);
		// 附件列表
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
	@ApiOperation(value="通过采购公告id查询附件列表", notes="通过采购公告id查询附件列表")
	@GetMapping(value = "/querySaleAttachmentByMainId")
	@RequiresPermissions("saleNotice#SaleNotice:list")
	public Result<?> querySaleAttachmentListByMainId(@RequestParam(name="id")String id) {
		SaleNotice saleNotice = saleNoticeService
				.getOne(new QueryWrapper<SaleNotice>().eq("id", id)
						.eq("els_account", TenantContext.getTenant()));
		// A notice that is absent or belongs to another tenant yields an empty list, and in that
		// case the attachment service is not called.
		if (saleNotice == null) {
			return Result.ok(Collections.emptyList());
		}
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		return Result.ok(saleAttachmentList);
	}

}
