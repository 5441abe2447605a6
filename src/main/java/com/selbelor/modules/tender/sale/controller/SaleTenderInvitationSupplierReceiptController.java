/*
 * Exposes a supplier's tender invitation receipts, scoped to the current tenant as the supplier
 * account. The paged list hides receipts still in NEW status and adds each returned receipt's
 * subpackage status using one batch lookup. The single lookups fetch by subpackage or by id, and
 * the id lookup also fills in the subpackage number. Edit, confirm and reject delegate to the
 * receipt service, and edit replies by re-reading the record through queryById, so the reply shows
 * the stored state.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.collection.CollectionUtil;

import org.springframework.util.CollectionUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.enumerate.TenderInvitationSupplierReceiptStatusEnum;
import com.selbelor.modules.tender.sale.vo.TenderInvitationSupplierReceiptVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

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
 * @Description: 供应商邀请回执名单
 */
@Api(tags="供应商邀请回执名单")
@RestController
@RequestMapping("/tender/sale/tenderInvitationSupplierReceipt")
public class SaleTenderInvitationSupplierReceiptController extends BaseController<TenderInvitationSupplierReceipt, TenderInvitationSupplierReceiptService> {

	@Autowired
    private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;

	@Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

	/**
	 * 分页列表查询
	 *
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// QueryGenerator builds conditions from the bound entity fields and the raw request
		// parameters; the status and account conditions are appended after it, so they are added
		// whatever the request contains.
		QueryWrapper<TenderInvitationSupplierReceipt> queryWrapper = QueryGenerator.initQueryWrapper(tenderInvitationSupplierReceipt, req.getParameterMap());
		// Receipts still in NEW status are left out of the list.
		queryWrapper.ne("receipt_status",TenderInvitationSupplierReceiptStatusEnum.NEW.getValue());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<TenderInvitationSupplierReceipt> page = new Page<>(pageNo, pageSize);
		IPage<TenderInvitationSupplierReceipt> pageList = tenderInvitationSupplierReceiptService.page(page, queryWrapper);
		// Only the records on the current page are enriched; with pageSize 10 and ten records,
		// their subpackages are loaded in one batch query instead of ten.
		if(CollectionUtil.isNotEmpty(pageList.getRecords())){
			//查询分包
			List<String> subpackageIdList = pageList.getRecords().stream().map(TenderInvitationSupplierReceipt::getSubpackageId).collect(Collectors.toList());
			Map<String, PurchaseTenderProjectSubpackageInfo> subpackageInfoMap = subpackageInfoService.selectBatchIds(subpackageIdList).stream().collect(Collectors.toMap(PurchaseTenderProjectSubpackageInfo::getId, Function.identity()));

			for (TenderInvitationSupplierReceipt receiptVO : pageList.getRecords()) {
				PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoMap.get(receiptVO.getSubpackageId());
				// A receipt whose subpackage was not found keeps its existing subpackageStatus, so
				// the rest of the page is still returned.
				if(Objects.isNull(subpackageInfo)){
					continue;
				}
				receiptVO.setSubpackageStatus(subpackageInfo.getStatus());
			}
		}

		return Result.ok(pageList);
	}



	/**
	 * 通过分包id查询
	 *
	 * @return
	 */
	@ApiOperation(value="通过分包id查询", notes="通过分包id查询")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(TenderRoleEnum.BIDING_ORG)
	public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId")String subpackageId) {
		TenderInvitationSupplierReceipt queryInvitationSupplierReceipt = new TenderInvitationSupplierReceipt();
		queryInvitationSupplierReceipt.setSubpackageId(subpackageId).setSupplierAccount(TenantContext.getTenant());
		List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = tenderInvitationSupplierReceiptService.selectBySubpackageId(queryInvitationSupplierReceipt);
		TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = null;
		// No matching receipt gives an empty success; if several match, only the first in the
		// order the service returns is sent back.
		if(CollectionUtils.isEmpty(tenderInvitationSupplierReceipts)){
			return Result.ok();
		}

		tenderInvitationSupplierReceipt = tenderInvitationSupplierReceipts.get(0);
		return Result.ok(tenderInvitationSupplierReceipt);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceipt = tenderInvitationSupplierReceiptService.queryById(id);

		// The subpackage is loaded separately to fill in the subpackage number only when a receipt
		// was found; a null receipt is returned as a null payload.
		if (tenderInvitationSupplierReceipt != null) {
			PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
			tenderInvitationSupplierReceipt.setSubpackageNumber(subpackageInfo.getSubpackageNumber());
		}

		return Result.ok(tenderInvitationSupplierReceipt);
	}


	/**
	 * 编辑
	 *
	 * @param tenderInvitationSupplierReceiptVO
	 * @return
	 */
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderInvitationSupplierReceipt:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
		tenderInvitationSupplierReceiptService.edit(tenderInvitationSupplierReceiptVO);
		String id = tenderInvitationSupplierReceiptVO.getId();
		// Returns the freshly read receipt rather than the request body, so the reply includes the
		// subpackage number and any values set by the service.
		return	queryById(id);
	}


	/**
	 * 确认参加
	 *
	 * @param tenderInvitationSupplierReceiptVO
	 * @return
	 */
	@ApiOperation(value="确认参加", notes="确认参加")
	@PostMapping(value = "/comfirm")
	@RequiresPermissions("tender#tenderInvitationSupplierReceipt:comfirm")
	@SrmValidated
	public Result<?> comfirm(@RequestBody TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
		// Returns the receipt exactly as the service hands it back after confirmation.
		TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt  = tenderInvitationSupplierReceiptService.comfirm(tenderInvitationSupplierReceiptVO);
		return Result.ok(tenderInvitationSupplierReceipt);
	}

	/**
	 * 拒绝参加
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="拒绝参加", notes="拒绝参加")
	@GetMapping(value = "/reject")
	@RequiresPermissions("tender#biddingHall:operational")
	public Result<?> reject(@RequestParam(name = "id")String id) {
		// As with confirm, the reply is whatever receipt the service returns after rejecting it.
		TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = tenderInvitationSupplierReceiptService.reject(id);
		return Result.ok(tenderInvitationSupplierReceipt);
	}
}
