/*
 * Serves the purchase-side qualification admission records over REST. Every write endpoint follows
 * one path: it copies the request view's matching properties into a fresh SupplierPurchaseQuaHead
 * entity, then passes that entity and the view's two attachment lists to a single
 * SupplierPurchaseQuaHeadService method. Reads get the head row from the service and its
 * attachments from InvokeBaseRpcService, and queryById splits the attachments into two lists by
 * remark. That is the same two-list shape the write endpoints accept. The write endpoints are
 * transactional, so all service work for one request commits or rolls back together.
 */
package com.selbelor.modules.qualification.controller;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;
import com.selbelor.modules.qualification.service.SupplierPurchaseQuaHeadService;
import com.selbelor.modules.qualification.vo.SupplierPurchaseQuaHeadV0;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资质准入")
@RestController
@RequestMapping("/qualification/supplierPurchaseQuaHead")
public class SupplierPurchaseQuaHeadController extends BaseController<SupplierPurchaseQuaHead, SupplierPurchaseQuaHeadService> {

	/**
	 * Handles all head-row persistence; the base class is parameterised with this same service
	 * type.
	 */
	@Autowired
	private SupplierPurchaseQuaHeadService supplierPurchaseQuaHeadService;
	/**
	 * Remote service, used here only to fetch attachments by main record id.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 *
	 * @param supplierPurchaseQuaHead
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "qualification")
	public Result<?> queryPageList(SupplierPurchaseQuaHead supplierPurchaseQuaHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are built from the fields bound onto the query entity together with the raw
		// request parameter map.
		QueryWrapper<SupplierPurchaseQuaHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierPurchaseQuaHead, req.getParameterMap());
		// Without paging parameters the first page of 10 rows is requested, and pageNo counts from
		// 1.
		Page<SupplierPurchaseQuaHead> page = new Page<SupplierPurchaseQuaHead>(pageNo, pageSize);
		IPage<SupplierPurchaseQuaHead> pageList = supplierPurchaseQuaHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param supplierPurchaseQuaHeadPage
	 * @return
	 */
	@AutoLog(value = "资质准入-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@Transactional
	public Result<?> add(@RequestBody SupplierPurchaseQuaHeadV0 supplierPurchaseQuaHeadPage) {
		SupplierPurchaseQuaHead supplierPurchaseQuaHead = new SupplierPurchaseQuaHead();
		// Spring's copyProperties copies only properties with matching names and compatible types,
		// so the attachment lists are read from the view and passed to the service as separate
		// arguments.
		BeanUtils.copyProperties(supplierPurchaseQuaHeadPage, supplierPurchaseQuaHead);
		supplierPurchaseQuaHeadService.saveSupplierPurchaseQuaHead(supplierPurchaseQuaHead,supplierPurchaseQuaHeadPage.getPurchaseAttachmentList(),supplierPurchaseQuaHeadPage.getPurchaseAttachmentList2());
		// The response returns the same instance handed to the service, so it carries whatever
		// state the save left on it.
		return Result.ok(supplierPurchaseQuaHead);
	}

	/**
	 * 编辑
	 * @param supplierPurchaseQuaHeadPage
	 * @return
	 */
	@AutoLog(value = "资质准入-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@Transactional
	public Result<?> edit(@RequestBody SupplierPurchaseQuaHeadV0 supplierPurchaseQuaHeadPage) {
		SupplierPurchaseQuaHead supplierPurchaseQuaHead = new SupplierPurchaseQuaHead();
		BeanUtils.copyProperties(supplierPurchaseQuaHeadPage, supplierPurchaseQuaHead);
		supplierPurchaseQuaHeadService.updateSupplierPurchaseQuaHead(supplierPurchaseQuaHead,supplierPurchaseQuaHeadPage.getPurchaseAttachmentList(),supplierPurchaseQuaHeadPage.getPurchaseAttachmentList2());
		// Unlike add, edit returns a generic success result rather than the entity.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "资质准入-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@Transactional
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Because the method is transactional, a runtime exception from the service rolls back
		// everything it wrote for this id.
		supplierPurchaseQuaHeadService.delSupplierPurchaseQuaHead(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "资质准入-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@Transactional
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Comma-separated ids become a fixed-size list. For example, "a,b," yields [a, b] because
		// String.split drops trailing empty strings. A space after a comma stays part of the next
		// id.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierPurchaseQuaHeadService.delBatchSupplierPurchaseQuaHead(idList);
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
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The attachment lookup below uses the id of the loaded row, not the raw request
		// parameter.
		SupplierPurchaseQuaHead supplierPurchaseQuaHead = supplierPurchaseQuaHeadService.getById(id);
		List<PurchaseAttachmentDTO> purchaseAttachmentRecordList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(supplierPurchaseQuaHead.getId());
		List<PurchaseAttachmentDTO> attachment1 = new ArrayList<>();
		List<PurchaseAttachmentDTO> attachment2 = new ArrayList<>();
		SupplierPurchaseQuaHeadV0 supplierPurchaseQuaHeadV0 = new SupplierPurchaseQuaHeadV0();
		// Hutool's copy fills the view from the entity first, and the attachment lists are filled
		// in afterwards.
		BeanUtil.copyProperties(supplierPurchaseQuaHead,supplierPurchaseQuaHeadV0);
		// Both lists start empty and are always set below, so the response holds empty lists when
		// no attachments come back.
		if (!CollectionUtils.isEmpty(purchaseAttachmentRecordList)) {
			// remark 为 "1" 的附件归入第一组，其余归入第二组
			for (PurchaseAttachmentDTO attachment : purchaseAttachmentRecordList) {
				if ("1".equals(attachment.getRemark())) {
					attachment1.add(attachment);
				} else {
					attachment2.add(attachment);
				}
			}
		}
		supplierPurchaseQuaHeadV0.setPurchaseAttachmentList(attachment1);
		supplierPurchaseQuaHeadV0.setPurchaseAttachmentList2(attachment2);
		return Result.ok(supplierPurchaseQuaHeadV0);
	}
	/**
	 * Uses the same copy-then-delegate pattern as edit; what sending changes on the record is
	 * decided inside the service's sendSale.
	 */
	@ApiOperation(value = "通过id资质单发送给供应商", notes = "通过id查询")
    @PostMapping(value = "/sendSale")
    @Transactional
	public Result<?> sendSale(@RequestBody SupplierPurchaseQuaHeadV0 supplierPurchaseQuaHeadPage){
		SupplierPurchaseQuaHead supplierPurchaseQuaHead = new SupplierPurchaseQuaHead();
		BeanUtils.copyProperties(supplierPurchaseQuaHeadPage, supplierPurchaseQuaHead);
		supplierPurchaseQuaHeadService.sendSale(supplierPurchaseQuaHead,supplierPurchaseQuaHeadPage.getPurchaseAttachmentList(),supplierPurchaseQuaHeadPage.getPurchaseAttachmentList2());
		return commonSuccessResult(3);
	}

	/**
	 * Mirrors sendSale but calls the service's reject, and it passes the full view with both
	 * attachment lists rather than just an id.
	 */
	@ApiOperation(value = "通过id资质单驳回供应商", notes = "通过id查询")
	@PostMapping(value = "/reject")
	@Transactional
	public Result<?> reject(@RequestBody SupplierPurchaseQuaHeadV0 supplierPurchaseQuaHeadPage){
		SupplierPurchaseQuaHead supplierPurchaseQuaHead = new SupplierPurchaseQuaHead();
		BeanUtils.copyProperties(supplierPurchaseQuaHeadPage, supplierPurchaseQuaHead);
		supplierPurchaseQuaHeadService.reject(supplierPurchaseQuaHead,supplierPurchaseQuaHeadPage.getPurchaseAttachmentList(),supplierPurchaseQuaHeadPage.getPurchaseAttachmentList2());
		return commonSuccessResult(3);
	}



}
