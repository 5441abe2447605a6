/*
 * Exposes REST endpoints for paged listing, creating, editing, deleting and viewing resignation
 * applications and their attachments, plus Excel export and an admin email trigger. Each write
 * endpoint copies the incoming VO onto a new entity with Spring BeanUtils and passes it to the
 * resignation service, which does the persistence; add and edit also pass the VO's attachment
 * list. Reads load the main record through the same service and load attachments through the
 * attachment service, keyed by the application id. A Shiro permission string guards every
 * endpoint, and the inherited base controller builds the success results and the export view.
 */
package com.selbelor.modules.resignationApply.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.resignationApply.entity.PurchaseResignationApply;
import com.selbelor.modules.resignationApply.excel.PurchaseResignationApplyExcelServiceImpl;
import com.selbelor.modules.resignationApply.service.PurchaseResignationApplyService;
import com.selbelor.modules.resignationApply.vo.PurchaseResignationApplyVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
import org.springframework.web.servlet.ModelAndView;

/**
 * Extends BaseController, typed with this entity and its service, and reuses its exportXls and
 * commonSuccessResult.
 */
@RestController
@RequestMapping("/resignationApply/purchaseResignationApply")
@Api(tags="辞职申请")
public class PurchaseResignationApplyController extends BaseController<PurchaseResignationApply, PurchaseResignationApplyService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseResignationApplyController.class);

	@Autowired
	private PurchaseResignationApplyService purchaseResignationApplyService;

	/**
	 * In this controller the attachment service is only read from; on add and edit, attachments go
	 * to the resignation service instead.
	 */
	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseResignationApply
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("resignationApply#purchaseResignationApply:list")
	@PermissionDataView(businessType = "resignationApply")
	public Result<?> queryPageList(PurchaseResignationApply purchaseResignationApply,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// The conditions come from both the entity bound from request parameters and the full
		// parameter map, and QueryGenerator decides how they become SQL.
		QueryWrapper<PurchaseResignationApply> queryWrapper = QueryGenerator.initQueryWrapper(purchaseResignationApply,
				req.getParameterMap());
		// MyBatis-Plus pages start at 1, so the defaults return rows 1–10, and pageNo=3 with
		// pageSize=10 returns rows 21–30.
		Page<PurchaseResignationApply> page = new Page<PurchaseResignationApply>(pageNo, pageSize);
		// The returned IPage holds the current page's records together with paging totals, and it
		// is serialized as-is.
		IPage<PurchaseResignationApply> pageList = purchaseResignationApplyService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseResignationApplyPage
	 * @return
	 */
	@AutoLog(busModule = "辞职申请",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@FormCommit
	@RequiresPermissions("resignationApply#purchaseResignationApply:add")
	public Result<?> add(@RequestBody PurchaseResignationApplyVO purchaseResignationApplyPage) {
		PurchaseResignationApply purchaseResignationApply = new PurchaseResignationApply();
		// Only properties whose names and types match are copied onto the entity, so the
		// attachment list is read from the VO and passed separately.
		BeanUtils.copyProperties(purchaseResignationApplyPage, purchaseResignationApply);
		// The same entity object is returned afterward, so any values that saveMain sets on it,
		// such as a generated id, appear in the response.
		purchaseResignationApplyService.saveMain(purchaseResignationApply, purchaseResignationApplyPage.getPurchaseAttachmentList());
		return Result.ok(purchaseResignationApply);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseResignationApplyPage
	 * @return
	 */
	@AutoLog(busModule = "辞职申请", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@FormCommit
	@RequiresPermissions("resignationApply#purchaseResignationApply:edit")
	public Result<?> edit(@RequestBody PurchaseResignationApplyVO purchaseResignationApplyPage) {
		PurchaseResignationApply purchaseResignationApply = new PurchaseResignationApply();
		BeanUtils.copyProperties(purchaseResignationApplyPage, purchaseResignationApply);
		// The attachment list from the VO goes to updateMain with the entity, and the caller gets
		// a generic success result rather than the entity.
		purchaseResignationApplyService.updateMain(purchaseResignationApply, purchaseResignationApplyPage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}


	@AutoLog(busModule = "辞职申请", value = "补充交接人")
	@ApiOperation(value = "补充交接人", notes = "补充交接人")
	@PostMapping(value = "/fillHandoverPerson")
	@RequiresPermissions("resignationApply#purchaseResignationApply:edit")
	public Result<?> fillHandoverPerson(@RequestBody PurchaseResignationApplyVO purchaseResignationApplyPage) {
		PurchaseResignationApply purchaseResignationApply = new PurchaseResignationApply();
		BeanUtils.copyProperties(purchaseResignationApplyPage, purchaseResignationApply);
		// No attachment list is passed here, so this endpoint changes only what fillHandoverPerson
		// takes from the entity.
		purchaseResignationApplyService.fillHandoverPerson(purchaseResignationApply);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "辞职申请", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("resignationApply#purchaseResignationApply:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Uses deleteMain rather than the inherited single-row removal, so the service handles any
		// related records.
		purchaseResignationApplyService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "辞职申请", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("resignationApply#purchaseResignationApply:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are comma-separated, so "a,b,c" becomes three ids; "a,,b" yields an empty string
		// between them, and trailing empty parts are dropped.
		purchaseResignationApplyService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("resignationApply#purchaseResignationApply:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		PurchaseResignationApply purchaseResignationApply = purchaseResignationApplyService.getById(id);
		PurchaseResignationApplyVO purchaseResignationApplyVO = new PurchaseResignationApplyVO();
		// Spring's copyProperties rejects a null source, so an id with no record ends in an
		// exception rather than an empty result.
		BeanUtils.copyProperties(purchaseResignationApply,purchaseResignationApplyVO);
		// Attachments are looked up by the requested id, the same key
		// queryPurchaseAttachmentListByMainId uses, and are attached to the VO.
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
		purchaseResignationApplyVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(purchaseResignationApplyVO);
	}

	/**
	 * 通过辞职申请id查询附件
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过辞职申请id查询附件", notes="通过辞职申请id查询附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("resignationApply#purchaseResignationApply:queryById")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id")String id) {
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
		return Result.ok(purchaseAttachmentList);
	}

	/**
	 * 通过id邮件通知关闭账号
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id邮件通知关闭账号", notes="通过id邮件通知关闭账号")
	@GetMapping(value = "/sendEmailToAmdinBySystem")
	@RequiresPermissions("resignationApply#purchaseResignationApply:sendEmailToAmdinBySystem")
	public Result<?> sendEmailToAmdinBySystem(@RequestParam(name = "id")String id) {
		// All work happens in the service; the response carries only an empty-string payload.
		purchaseResignationApplyService.sendEmailToAmdinBySystem(id);
		return Result.ok("");
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(value = "resignationApply")
	@RequiresPermissions("resignationApply#purchaseResignationApply:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The export implementation class is passed so the base controller knows how to build the
		// sheet; the request map carries the export parameters.
		return super.exportXls(request, object, PurchaseResignationApplyExcelServiceImpl.class);
	}
}
