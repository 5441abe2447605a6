/*
 * REST endpoints for purchase SPCN records: paged listing, add, edit, single and batch delete, a
 * detail view, confirm, refuse, and ERP pull and push. Each endpoint is guarded by a Shiro
 * permission string, and most hand their work straight to PurchaseSpcnService. queryById builds a
 * view object from three sources: the head record scoped to the current tenant, its order details,
 * and attachments fetched over RPC. Confirm and refuse both copy the request view into a fresh
 * entity and make the same confirmOperation call. Any difference in their outcome therefore comes
 * from the request body, not from which endpoint was hit.
 */
package com.selbelor.modules.spcn.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;
import com.selbelor.modules.spcn.service.SpcnOrderDetailService;
import com.selbelor.modules.spcn.vo.PurchaseSpcnVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 采购SPCN主表
 */
@Tag(name = "SPCN")
@RestController
@RequestMapping("/spcn/purchaseSpcn")
@BusinessModule(module = "spcn")
public class PurchaseSpcnController extends BaseController<PurchaseSpcn, PurchaseSpcnService> {
	@Autowired
	private PurchaseSpcnService purchaseSpcnService;
	@Autowired
	private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;
	@Autowired
	private SpcnOrderDetailService spcnOrderDetailService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseSpcn
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("spcn#purchaseSpcnHead:list")
	@PermissionDataView(businessType = "spcn")
	public Result<?> queryPageList(PurchaseSpcn purchaseSpcn,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Query conditions come from QueryGenerator, built from the bound entity and the full
		// request parameter map.
		QueryWrapper<PurchaseSpcn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSpcn, req.getParameterMap());
		// MyBatis-Plus pages start at 1. For example, pageNo=3 and pageSize=10 select rows 21 to
		// 30 of the filtered result.
		Page<PurchaseSpcn> page = new Page<PurchaseSpcn>(pageNo, pageSize);
		IPage<PurchaseSpcn> pageList = purchaseSpcnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseSpcn
	 * @return
	 */
	@SrmValidated
	@AutoLog("采购SPCN-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("spcn#purchaseSpcnHead:add")
	@PermissionDataOpt(businessType = "spcn", beanClass = PurchaseSpcnService.class)
	public Result<?> add(@RequestBody PurchaseSpcn purchaseSpcn) {
		// Returns the same object that was passed to the service, so any value the service set on
		// it (such as a generated id) is sent back.
		purchaseSpcnService.savePurchaseSpcn(purchaseSpcn);
		return Result.ok(purchaseSpcn);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseSpcn
	 * @return
	 */
	@SrmValidated
	@AutoLog("采购SPCN-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("spcn#purchaseSpcnHead:edit")
	@PermissionDataOpt(businessType = "spcn", beanClass = PurchaseSpcnService.class)
	public Result<?> edit(@RequestBody PurchaseSpcn purchaseSpcn) {
		purchaseSpcnService.updatePurchaseSpcn(purchaseSpcn);
		// Edit, confirm and refuse all reply with success code 3, while both delete endpoints use
		// 4.
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("采购SPCN-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("spcn#purchaseSpcnHead:delete")
	@PermissionDataOpt(businessType = "spcn", beanClass = PurchaseSpcnService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseSpcnService.delPurchaseSpcn(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("采购SPCN-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("spcn#purchaseSpcnHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas with no trimming. For example, "a,b" gives ["a","b"], but "a, b"
		// gives ["a"," b"].
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseSpcnService.delBatchPurchaseSpcn(idList);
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
	@RequiresPermissions("spcn#purchaseSpcnHead:query")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The lookup is limited to the current tenant's els_account. For an id belonging to
		// another tenant it returns null, and Spring's copyProperties then rejects the null source
		// with an IllegalArgumentException.
		PurchaseSpcn purchaseSpcn = purchaseSpcnService.getOne(new QueryWrapper<PurchaseSpcn>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseSpcnVO spcnVO = new PurchaseSpcnVO();
		BeanUtils.copyProperties(purchaseSpcn, spcnVO);
		// Order details and attachments are fetched by the requested id alone. The tenant filter
		// applies only to the head lookup above.
		List<SpcnOrderDetail> orderDetailList = spcnOrderDetailService.queryByMainId(id);
		spcnVO.setOrderDetailList(orderDetailList);
		List<PurchaseAttachmentDTO> attachments = ecnInvokeBaseRpcService.purcahseSelectByMainId(id);
		spcnVO.setAttachments(attachments);
		return Result.ok(spcnVO);
	}

	/**
	 * 确认
	 *
	 * @param spcnVO
	 * @return
	 */
	@SrmValidated
	@AutoLog("采购SPCN-确认")
	@Operation(summary = "确认", description = "确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("spcn#purchaseSpcnHead:confirm")
	@PermissionDataOpt(businessType = "spcn", beanClass = PurchaseSpcnService.class)
	public Result<?> confirm(@RequestBody PurchaseSpcnVO spcnVO) {
		PurchaseSpcn spcn = new PurchaseSpcn();
		// Only properties with matching names and types are copied onto the entity. The
		// attachments are passed separately because they travel on the view object.
		BeanUtils.copyProperties(spcnVO, spcn);
		purchaseSpcnService.confirmOperation(spcn, spcnVO.getAttachments());
		return commonSuccessResult(3);
	}

	/**
	 * 拒绝
	 *
	 * @param spcnVO
	 * @return
	 */
	@SrmValidated
	@AutoLog("采购SPCN-拒绝")
	@Operation(summary = "拒绝", description = "拒绝")
	@PostMapping(value = "/refused")
	@RequiresPermissions("spcn#purchaseSpcnHead:refused")
	@PermissionDataOpt(businessType = "spcn", beanClass = PurchaseSpcnService.class)
	public Result<?> refused(@RequestBody PurchaseSpcnVO spcnVO) {
		PurchaseSpcn spcn = new PurchaseSpcn();
		BeanUtils.copyProperties(spcnVO, spcn);
		// This is the same call that confirm makes, with the same argument shape.
		purchaseSpcnService.confirmOperation(spcn, spcnVO.getAttachments());
		return commonSuccessResult(3);
	}

	@Operation(summary = "获取ERP数据", description = "获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("spcn#purchaseSpcnHead:getDataByErp")
	public Result<?> getDataByErp() {
		// Starts the ERP pull and returns an empty success. Whatever the pull produces stays
		// inside the service.
		purchaseSpcnService.getDataByErp();
		return Result.ok();
	}

	@Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("spcn#purchaseSpcnHead:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// The comma-separated ids are passed through as a raw string, whereas deleteBatch splits
		// its ids here in the controller.
		purchaseSpcnService.pushDataToErp(ids);
		return Result.ok();
	}

}
