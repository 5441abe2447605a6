/*
 * Exposes REST endpoints for archive attachment heads and their attachment info records, each
 * guarded by a Shiro permission string. Except for single delete, which goes to the info service,
 * every call hands its work to TenderProjectArchiveAttachmentHeadService. Add and edit split the
 * TenderProjectArchiveAttachmentHeadVo body into a head entity plus its info list, while transfer
 * and archive pass the whole VO on. Reads either page heads and turn them into view objects, or
 * list archive info by subpackage or project id; the supplement variants return plain info
 * entities. The controller keeps no state besides its two injected services.
 */
package com.selbelor.modules.tender.archive.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentHeadService;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentInfoService;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadView;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadVo;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentInfoVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 文件归档主表
 */
@Api(tags = "文件归档主表")
@RestController
@RequestMapping("/tender/archive/tenderProjectArchiveAttachmentHead")
public class TenderProjectArchiveAttachmentHeadController extends BaseController<TenderProjectArchiveAttachmentHead, TenderProjectArchiveAttachmentHeadService> {
	@Autowired
	private TenderProjectArchiveAttachmentHeadService tenderProjectArchiveAttachmentHeadService;
	/**
	 * Used only by the single delete endpoint; every other endpoint goes through the head service.
	 */
	@Autowired
	private TenderProjectArchiveAttachmentInfoService tenderProjectArchiveAttachmentinfoService;

	/**
	 * 分页列表查询
	 *
	 * @param tenderProjectArchiveAttachmentHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead,
		@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
		@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
		HttpServletRequest req) {
		// Filters come from the bound entity fields together with the raw request parameters, so a
		// query string such as pageNo=2&pageSize=20 also selects the page.
		QueryWrapper<TenderProjectArchiveAttachmentHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectArchiveAttachmentHead, req.getParameterMap());
		Page<TenderProjectArchiveAttachmentHead> page = new Page<>(pageNo, pageSize);
		IPage<TenderProjectArchiveAttachmentHead> pageList = tenderProjectArchiveAttachmentHeadService.page(page, queryWrapper);
		IPage<TenderProjectArchiveAttachmentHeadView> viewPage = new Page<>();
		// Only the current page's records are converted to view objects, so at most pageSize heads
		// are handed to the service.
		List<TenderProjectArchiveAttachmentHeadView> resultPageList = tenderProjectArchiveAttachmentHeadService.queryProjectArchiveInfo(pageList.getRecords());
		// A null result is replaced so that the response's records are never null.
		if (resultPageList == null) {
			resultPageList = Collections.EMPTY_LIST;
		}
		// The copy brings over paging metadata and also the entity records, which is why
		// setRecords must run afterwards; in the reverse order the view page would end up holding
		// entities.
		BeanUtils.copyProperties(pageList, viewPage);
		viewPage.setRecords(resultPageList);
		return Result.ok(viewPage);
	}

	/**
	 *   添加
	 *
	 * @param headVo
	 * @return
	 */
	@AutoLog(value = "文件归档信息-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:add")
	@SrmValidated
	public Result<?> add(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {
		// SysUtil.copyProperties builds the head entity from the VO's head fields, and the info
		// list is passed to the service as a separate argument.
		TenderProjectArchiveAttachmentHead archiveAttachmentHead = SysUtil.copyProperties(headVo, TenderProjectArchiveAttachmentHead.class);
		List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = headVo.getArchiveAttachmentInfoList();
		tenderProjectArchiveAttachmentHeadService.add(archiveAttachmentHead, archiveAttachmentInfoList);
		return Result.ok(3);
	}

	/**
	 *  编辑
	 *
	 * @param headVo
	 * @return
	 */
	@AutoLog(value = "文件归档信息-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {
		// Same split as add; the service receives the head and its info list separately.
		TenderProjectArchiveAttachmentHead archiveAttachmentHead = SysUtil.copyProperties(headVo, TenderProjectArchiveAttachmentHead.class);
		List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = headVo.getArchiveAttachmentInfoList();
		tenderProjectArchiveAttachmentHeadService.edit(archiveAttachmentHead, archiveAttachmentInfoList);
		return this.commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "文件归档信息-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/deleteInfoById")
	@RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:deleteInfoById")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The single id is wrapped in a list and deleted through the attachment info service, so
		// this removes one info record rather than a head.
		tenderProjectArchiveAttachmentinfoService.deleteBatchByIds(Arrays.asList(id));
		return this.commonSuccessResult(4);
	}

	/**
	 *   批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "文件归档信息-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas without trimming, so "a,b" becomes [a, b] while "a, b" yields the
		// second id with a leading space.
		List<String> idList = Arrays.asList(ids.split(","));
		tenderProjectArchiveAttachmentHeadService.deleteBatch(idList);
		return this.commonSuccessResult(4);
	}

	/**
	 * 通过分包id查询
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value = "通过分包id查询", notes = "通过分包id查询")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
	public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
		// Both query endpoints require the shared tenderProject:queryById permission plus one of
		// the two tender roles, not an archive-specific permission.
		List<TenderProjectArchiveAttachmentInfoVo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryBySubpackageId(subpackageId);
		return Result.ok(infoVoList);
	}

	/**
	 * 通过项目id查询
	 *
	 * @param projectId
	 * @return
	 */
	@ApiOperation(value = "通过项目id查询", notes = "通过项目id查询")
	@GetMapping(value = "/queryByProjectId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
	public Result<?> queryByProjectId(@RequestParam(name = "projectId") String projectId) {
		List<TenderProjectArchiveAttachmentInfoVo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryByProjectId(projectId);
		return Result.ok(infoVoList);
	}

	/**
	 *   移交
	 *
	 * @param headVo
	 * @return
	 */
	@AutoLog(value = "文件归档信息-移交")
	@ApiOperation(value = "移交", notes = "移交")
	@PostMapping(value = "/transfer")
	@RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:transfer")
	@SrmValidated
	public Result<?> transfer(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {
		// Unlike add and edit, the whole VO goes to the service, with no conversion to an entity
		// here.
		tenderProjectArchiveAttachmentHeadService.transfer(headVo);
		return this.commonSuccessResult(3);
	}

	/**
	 *   归档
	 *
	 * @param headVo
	 * @return
	 */
	@AutoLog(value = "文件归档信息-归档")
	@ApiOperation(value = "归档", notes = "归档")
	@PostMapping(value = "/archive")
	@RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:archive")
	@SrmValidated
	public Result<?> archive(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {
		tenderProjectArchiveAttachmentHeadService.archive(headVo);
		return this.commonSuccessResult(3);
	}

	/**
	 * 通过分包id查询补充材料
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value = "通过分包id查询补充材料", notes = "通过分包id查询补充材料")
	@GetMapping(value = "/queryBySubpackageIdSupplement")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
	public Result<?> queryBySubpackageIdSupplement(@RequestParam(name = "subpackageId") String subpackageId) {
		// Returns the info entities themselves rather than the InfoVo type returned by
		// queryBySubpackageId.
		List<TenderProjectArchiveAttachmentInfo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryBySubpackageIdSupplement(subpackageId);
		return Result.ok(infoVoList);
	}

	/**
	 * 通过项目id查询补充材料
	 *
	 * @param projectId
	 * @return
	 */
	@ApiOperation(value = "通过项目id查询", notes = "通过项目id查询")
	@GetMapping(value = "/queryByProjectIdSupplement")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
	public Result<?> queryByProjectIdSupplement(@RequestParam(name = "projectId") String projectId) {
		// Mirrors queryBySubpackageIdSupplement but keyed on the project id, also returning plain
		// info entities.
		List<TenderProjectArchiveAttachmentInfo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryByProjectIdSupplement(projectId);
		return Result.ok(infoVoList);
	}

}
