/*
 * Serves the leave-application REST API under /manLeaveApply/purchaseManLeave: paged listing, add,
 * edit, leave cancellation (backHoliDay), single and batch delete, leave-day calculation, lookup
 * by id with attachments, attachment lookup and Excel export. The add, edit and backHoliDay
 * endpoints copy the incoming PurchaseManLeaveVO into a fresh PurchaseManLeave entity. They then
 * hand it, with the VO's attachment list, to a PurchaseManLeaveService method. Reads join the two
 * sides back together: the leave comes from PurchaseManLeaveService and its attachments from
 * PurchaseAttachmentService, looked up by the leave id. Each endpoint is gated by a Shiro
 * permission string, and the controller keeps no state between requests.
 */
package com.selbelor.modules.manLeaveApply.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;
import com.selbelor.modules.manLeaveApply.enumerate.LeaveTypeEnum;
import com.selbelor.modules.manLeaveApply.excel.PurchaseManLeaveExportServiceImpl;
import com.selbelor.modules.manLeaveApply.service.PurchaseManLeaveService;
import com.selbelor.modules.manLeaveApply.vo.PurchaseManLeaveVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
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
 * @Description: 请假申请
 */
@RestController
@RequestMapping("/manLeaveApply/purchaseManLeave")
@Api(tags="请假申请")
public class PurchaseManLeaveController extends BaseController<PurchaseManLeave, PurchaseManLeaveService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseManLeaveController.class);

	/**
	 * All leave reads and writes in this controller go through this field.
	 */
	@Autowired
	private PurchaseManLeaveService purchaseManLeaveService;
	/**
	 * Supplies the attachment child rows, looked up by the leave record's id.
	 */
	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;

	/**
	 * 分页列表查询
	 *
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
    @RequiresPermissions("manLeaveApply#purchaseManLeave:list")
    @PermissionDataView(businessType = "manLeaveApply")
	public Result<?> queryPageList(PurchaseManLeave purchaseManLeave,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
        // The filter is built from the bound entity and the raw request parameters. pageNo and
        // pageSize default to 1 and 10.
        QueryWrapper<PurchaseManLeave> queryWrapper = QueryGenerator.initQueryWrapper(purchaseManLeave, req.getParameterMap());
		Page<PurchaseManLeave> page = new Page<PurchaseManLeave>(pageNo, pageSize);
		IPage<PurchaseManLeave> pageList = purchaseManLeaveService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 */
	@AutoLog(busModule = "请假申请", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	@FormCommit
	@RequiresPermissions("manLeaveApply#purchaseManLeave:add")
	public Result<?> add(@RequestBody PurchaseManLeaveVO purchaseManLeavePage) {
		PurchaseManLeave purchaseManLeave = new PurchaseManLeave();
		// Spring BeanUtils copies matching properties only. The attachment list stays on the VO
		// and is passed to saveMain separately.
		BeanUtils.copyProperties(purchaseManLeavePage, purchaseManLeave);
		// Exchange leave needs an overtime date: a null or empty overtimeDate aborts with
		// ELSBootException before anything is saved. Other leave types skip this check.
		if(LeaveTypeEnum.EXCHANGE_LEAVE.getValue().equals(purchaseManLeave.getLeaveType()) && StringUtils.isEmpty(purchaseManLeave.getOvertimeDate())) {
			throw new ELSBootException("当前单据请假类型为调休，请填写调休日期");
		}
		purchaseManLeaveService.saveMain(purchaseManLeave, purchaseManLeavePage.getPurchaseAttachmentList());
		// The entity is returned after saveMain, so any fields the service sets on it while saving
		// appear in the response.
		return Result.ok(purchaseManLeave);
	}

	/**
	 * 计算请假天数
	 *
	 */
	@AutoLog(busModule = "请假申请", value = "计算请假天数")
	@ApiOperation(value = "计算请假天数", notes = "计算请假天数")
	@PostMapping("/computerHoliday")
	@RequiresPermissions("manLeaveApply#purchaseManLeave:add")
	public Result<?> computerHoliday(@RequestBody PurchaseManLeaveVO purchaseManLeavePage) {
		LoginUser loginUser = SysUtil.getLoginUser();
		// Only the leave type, start and end come from the body. The account comes from the
		// current login user, and the day count comes back as a string.
		String leaveDays = purchaseManLeaveService.daysNoHolidays(purchaseManLeavePage.getLeaveType(),purchaseManLeavePage.getLeaveStartDate(),purchaseManLeavePage.getLeaveEndDate(),loginUser.getElsAccount());
		return Result.ok(leaveDays);
	}

	/**
	 * 计算请假天数
	 *
	 */
	@AutoLog(busModule = "请假申请", value = "计算请假天数")
	@ApiOperation(value = "计算请假天数", notes = "计算请假天数")
	@GetMapping("/computerHoliday1")
	@RequiresPermissions("manLeaveApply#purchaseManLeave:add")
	public Result<?> computerHoliday1(@RequestParam(name = "leaveType") String leaveType,@RequestParam(name = "leaveStartDate") Date leaveStartDate,@RequestParam(name = "leaveEndDate") Date leaveEndDate) {
		LoginUser loginUser = SysUtil.getLoginUser();
		// Same calculation as computerHoliday, but the three inputs are required query parameters
		// that Spring must convert, the two dates into Date.
		String leaveDays = purchaseManLeaveService.daysNoHolidays(leaveType,leaveStartDate,leaveEndDate,loginUser.getElsAccount());
		return Result.ok(leaveDays);
	}

	/**
	 * 申请销假
	 *
	 */
	@AutoLog(busModule = "请假申请", value = "申请销假")
	@ApiOperation(value = "申请销假", notes = "申请销假")
	@PostMapping("/backHoliDay")
	@RequiresPermissions("manLeaveApply#purchaseManLeave:backHoliDay")
	public Result<?> backHoliDay(@RequestBody PurchaseManLeaveVO purchaseManLeavePage) {
		PurchaseManLeave purchaseManLeave = new PurchaseManLeave();
		BeanUtils.copyProperties(purchaseManLeavePage, purchaseManLeave);
		// Same copy step as add, handed to backHoliDay with the attachment list. This endpoint has
		// its own permission, separate from edit.
		purchaseManLeaveService.backHoliDay(purchaseManLeave, purchaseManLeavePage.getPurchaseAttachmentList());
		return Result.ok(purchaseManLeave);
	}
	
	/**
	 * 编辑
	 *
	 */
	@AutoLog(busModule = "请假申请", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	@FormCommit
	@RequiresPermissions("manLeaveApply#purchaseManLeave:edit")
	public Result<?> edit(@RequestBody PurchaseManLeaveVO purchaseManLeavePage) {
		PurchaseManLeave purchaseManLeave = new PurchaseManLeave();
		BeanUtils.copyProperties(purchaseManLeavePage, purchaseManLeave);
		// The attachments travel separately, as in add. The response is BaseController's
		// commonSuccessResult, not the entity.
		purchaseManLeaveService.updateMain(purchaseManLeave, purchaseManLeavePage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 */
	@AutoLog(busModule = "请假申请", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("manLeaveApply#purchaseManLeave:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseManLeaveService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 */
	@AutoLog(busModule = "请假申请", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("manLeaveApply#purchaseManLeave:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma-separated. String.split keeps inner empty pieces but drops trailing ones,
		// so "a,,b" gives a, an empty id and b, while "a,b," gives a and b.
		purchaseManLeaveService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("manLeaveApply#purchaseManLeave:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// If getById yields null for an unknown id, Spring's BeanUtils.copyProperties throws,
		// since its source must not be null.
		PurchaseManLeave purchaseManLeave = purchaseManLeaveService.getById(id);
		PurchaseManLeaveVO purchaseManLeaveVO = new PurchaseManLeaveVO();
		BeanUtils.copyProperties(purchaseManLeave, purchaseManLeaveVO);
		//子表数据
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
		purchaseManLeaveVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(purchaseManLeaveVO);
	}
	
	/**
	 * 通过请假申请id查询附件
	 *
	 */
	@ApiOperation(value = "通过请假申请id查询附件", notes = "通过请假申请id查询附件")
	@GetMapping("/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("manLeaveApply#purchaseManLeave:queryById")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id") String mainId) {
		// Same attachment lookup as queryById, without loading the leave itself, and under the
		// queryById permission.
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(mainId);
		return Result.ok(purchaseAttachmentList);
	}
	

   /**
    * 导出excel
    *
    * @param request
    */
    @PostMapping(value = "/exportXls")
	@PermissionDataView(value = "manLeaveApply")
    @RequiresPermissions("manLeaveApply#purchaseManLeave:exportXls")
    public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String, Object> object) {
        // Export is delegated to BaseController.exportXls, with PurchaseManLeaveExportServiceImpl
        // as the export class. The request and the body map are passed on as received.
        return super.exportXls(request, object, PurchaseManLeaveExportServiceImpl.class);
    }
}
