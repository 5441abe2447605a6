/*
 * Serves the sale-side (supplier) qualification records over REST: paged listing, editing, lookup
 * by id and the supplier's reply. Writes copy the request view into a new SupplierSaleQuaHead
 * entity and pass it, with the view's two SaleAttachmentDTO lists, to SupplierSaleQuaHeadService.
 * queryById reads the head row from the service and its attachments from InvokeBaseRpcService. It
 * splits them into two lists by remark, matching the two lists that edit and callBackPurchase
 * accept. None of these methods is annotated transactional, so each service call runs under
 * whatever transaction handling the service itself applies.
 */
package com.selbelor.modules.qualification.controller;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierSaleQuaHead;
import com.selbelor.modules.qualification.service.SupplierSaleQuaHeadService;
import com.selbelor.modules.qualification.vo.SupplierSaleQuaHeadV0;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "销售端资质准入")
@RestController
@RequestMapping("/quality/supplierSaleQuaHead")
public class SupplierSaleQuaHeadController extends BaseController<SupplierSaleQuaHead, SupplierSaleQuaHeadService> {

	/**
	 * Handles all head-row persistence for the sale side.
	 */
	@Autowired
	private SupplierSaleQuaHeadService supplierSaleQuaHeadService;
	/**
	 * Remote service, used here only to fetch sale attachments by main record id.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierSaleQuaHead
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SupplierSaleQuaHead supplierSaleQuaHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound query entity together with the raw request parameter map.
		QueryWrapper<SupplierSaleQuaHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierSaleQuaHead, req.getParameterMap());
		// Without paging parameters this requests page 1 with 10 rows.
		Page<SupplierSaleQuaHead> page = new Page<SupplierSaleQuaHead>(pageNo, pageSize);
		IPage<SupplierSaleQuaHead> pageList = supplierSaleQuaHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 编辑
	 * @param supplierSaleQuaHeadPage
	 * @return
	 */
	@AutoLog(value = "销售端资质准入-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SupplierSaleQuaHeadV0 supplierSaleQuaHeadPage) {
		SupplierSaleQuaHead supplierSaleQuaHead = new SupplierSaleQuaHead();
		// Only same-named, compatible properties are copied, so the two attachment lists reach the
		// service as separate arguments.
		BeanUtils.copyProperties(supplierSaleQuaHeadPage, supplierSaleQuaHead);
		supplierSaleQuaHeadService.updateSupplierSaleQuaHead(supplierSaleQuaHead,supplierSaleQuaHeadPage.getSaleAttachmentList(),supplierSaleQuaHeadPage.getSaleAttachmentList2());
		return commonSuccessResult(3);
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
		SupplierSaleQuaHead supplierSaleQuaHead = supplierSaleQuaHeadService.getById(id);
		// The lookup uses the id of the loaded row rather than the request parameter.
		List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(supplierSaleQuaHead.getId());
		List<SaleAttachmentDTO> attachment1 = new ArrayList<>();
		List<SaleAttachmentDTO> attachment2 = new ArrayList<>();
		SupplierSaleQuaHeadV0 supplierSaleQuaHeadV0 = new SupplierSaleQuaHeadV0();
		// Hutool's copy fills the view from the entity before the attachment lists are added.
		BeanUtil.copyProperties(supplierSaleQuaHead,supplierSaleQuaHeadV0);
		// Both lists start empty and are always set afterwards, so the response never leaves the
		// attachment fields unset.
		if (!CollectionUtils.isEmpty(saleAttachmentDTOList)) {
			// remark 为 "1" 的附件归入第一组，其余归入第二组
			for (SaleAttachmentDTO attachment : saleAttachmentDTOList) {
				if ("1".equals(attachment.getRemark())) {
					attachment1.add(attachment);
				} else {
					attachment2.add(attachment);
				}
			}
		}
		supplierSaleQuaHeadV0.setSaleAttachmentList(attachment1);
		supplierSaleQuaHeadV0.setSaleAttachmentList2(attachment2);
		return Result.ok(supplierSaleQuaHeadV0);
	}
	@ApiOperation(value = "通过id供应商回复资质信息", notes = "通过id查询")
    @PostMapping(value = "/callBackPurchase")
	public Result<?> callBackPurchase(@RequestBody SupplierSaleQuaHeadV0 supplierSaleQuaHeadPage){
		// Same copy-then-delegate pattern as edit; the service's callBackPurchase decides what the
		// reply changes on the record.
		SupplierSaleQuaHead supplierSaleQuaHead = new SupplierSaleQuaHead();
		BeanUtils.copyProperties(supplierSaleQuaHeadPage, supplierSaleQuaHead);
		supplierSaleQuaHeadService.callBackPurchase(supplierSaleQuaHead,supplierSaleQuaHeadPage.getSaleAttachmentList(),supplierSaleQuaHeadPage.getSaleAttachmentList2());
		// Returns the same generic success result as edit rather than the updated entity.
		return commonSuccessResult(3);
	}



}
