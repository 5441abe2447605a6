/*
 * Exposes HTTP endpoints for change applications and their attachments, each guarded by a Shiro
 * permission string. Writes arrive as a PurchaseChangeApplyVO: its same-named properties are
 * copied into a fresh PurchaseChangeApply, and the attachment list is passed separately to
 * saveMain or updateMain, so the service keeps the main record and its attachments together. Reads
 * go the other way: queryById loads the entity, copies it into a VO and adds the attachments
 * fetched by the same id. Listing pages a query wrapper built from the request, and Excel export
 * is handed to the base controller with ChangeApplyExportServiceImpl as the data source.
 */
package com.selbelor.modules.changeApply.controller;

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
import com.selbelor.modules.changeApply.entity.PurchaseChangeApply;
import com.selbelor.modules.changeApply.excel.ChangeApplyExportServiceImpl;
import com.selbelor.modules.changeApply.service.PurchaseChangeApplyService;
import com.selbelor.modules.changeApply.vo.PurchaseChangeApplyVO;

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
 * @Description: 异动申请
 */
@RestController
@RequestMapping("/changeApply/purchaseChangeApply")
@Api(tags="异动申请")
public class PurchaseChangeApplyController extends BaseController<PurchaseChangeApply, PurchaseChangeApplyService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseChangeApplyController.class);

	/**
	 * Handles the main record and receives the attachment list on add and edit.
	 */
	@Autowired
	private PurchaseChangeApplyService purchaseChangeApplyService;
	/**
	 * Used here only to read attachments by main record id; attachment writes go through the
	 * change-apply service.
	 */
	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;


	 /**
	  * 分页列表查询
	  *
	  * @param purchaseChangeApply
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	 @ApiOperation(value="分页列表查询", notes="分页列表查询")
	 @GetMapping(value = "/list")
	 @RequiresPermissions("changeApply#purchaseChangeApply:list")
	 @PermissionDataView(businessType = "changeApply")
	 public Result<?> queryPageList(PurchaseChangeApply purchaseChangeApply,
								  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								  HttpServletRequest req) {
		 // The filter is built from the fields bound into purchaseChangeApply together with the
		 // raw request parameter map.
		 QueryWrapper<PurchaseChangeApply> queryWrapper = QueryGenerator.initQueryWrapper(purchaseChangeApply, req.getParameterMap());
		 // MyBatis-Plus pages are 1-based, so pageNo=3 with pageSize=10 asks for rows 21 to 30;
		 // omitted values fall back to page 1 and size 10.
		 Page<PurchaseChangeApply> page = new Page<PurchaseChangeApply>(pageNo, pageSize);
		 IPage<PurchaseChangeApply> pageList = purchaseChangeApplyService.page(page, queryWrapper);
		 return Result.ok(pageList);
	 }
	
	/**
	 *   添加
	 *
	 * @param purchaseChangeApplyPage
	 * @return
	 */
	@AutoLog(busModule = "异动申请",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("changeApply#purchaseChangeApply:add")
	@FormCommit
	public Result<?> add(@RequestBody PurchaseChangeApplyVO purchaseChangeApplyPage) {
		PurchaseChangeApply purchaseChangeApply = new PurchaseChangeApply();
		// Copies only properties whose names match on both objects; the attachment list is handed
		// over on its own in the next call.
		BeanUtils.copyProperties(purchaseChangeApplyPage, purchaseChangeApply);
		purchaseChangeApplyService.saveMain(purchaseChangeApply, purchaseChangeApplyPage.getPurchaseAttachmentList());
		// Returns the same entity object that was passed to saveMain, so the response shows
		// whatever saveMain set on it.
		return Result.ok(purchaseChangeApply);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseChangeApplyPage
	 * @return
	 */
	@AutoLog(busModule = "异动申请",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("changeApply#purchaseChangeApply:edit")
	@FormCommit
	public Result<?> edit(@RequestBody PurchaseChangeApplyVO purchaseChangeApplyPage) {
		PurchaseChangeApply purchaseChangeApply = new PurchaseChangeApply();
		BeanUtils.copyProperties(purchaseChangeApplyPage, purchaseChangeApply);
		purchaseChangeApplyService.updateMain(purchaseChangeApply, purchaseChangeApplyPage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "异动申请",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("changeApply#purchaseChangeApply:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		purchaseChangeApplyService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "异动申请",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("changeApply#purchaseChangeApply:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// The id string is split on commas without trimming: "a,b," gives ["a","b"], "a, b" gives
		// ["a"," b"], and an empty string gives a single empty id.
		this.purchaseChangeApplyService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("changeApply#purchaseChangeApply:queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// An unknown id leaves this null, and BeanUtils.copyProperties then throws because it
		// rejects a null source.
		PurchaseChangeApply purchaseChangeApply = purchaseChangeApplyService.getById(id);
		PurchaseChangeApplyVO purchaseChangeApplyVO = new PurchaseChangeApplyVO();
		BeanUtils.copyProperties(purchaseChangeApply,purchaseChangeApplyVO);
		// Attachments are matched on the same id as the main record, so the VO holds the record
		// and its attachments together.
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
		purchaseChangeApplyVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(purchaseChangeApplyVO);
	}

	/**
	 * 通过异动申请id查询附件
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过异动申请id查询附件", notes="通过异动申请id查询附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("changeApply#purchaseChangeApply:queryById")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name="id",required=true) String id) {
		// Looks up attachments by main id alone, without checking that the main record exists; an
		// unknown id gives whatever selectByMainId returns for it.
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
		return Result.ok(purchaseAttachmentList);
	}

	/**
	 * The request body map is passed unchanged to the base exportXls, which reads its rows from
	 * ChangeApplyExportServiceImpl.
	 */
	@PostMapping("/exportXls")
	@PermissionDataView(value = "changeApply")
	@RequiresPermissions("changeApply#purchaseChangeApply:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		return super.exportXls(request, object, ChangeApplyExportServiceImpl.class);
	}
}
