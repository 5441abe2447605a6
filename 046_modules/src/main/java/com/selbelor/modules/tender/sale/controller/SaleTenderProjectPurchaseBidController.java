/*
 * Handles the supplier's purchase-bid records over REST: paged listing, status tab counts, submit,
 * add, edit, lookup by id or subpackage, and delete. Submit, add and edit copy the request VO into
 * an entity and run it through build, which stamps the logged-in user's account data. They then
 * pass the entity, its invoice list and its attachment list to the service. Listing, lookup by id
 * and delete filter on the current tenant's els_account as well as any id, so another tenant's
 * record reads as absent. The counts endpoint merges per-status totals from the service with the
 * tenant's status dictionary.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectPurchaseBidVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.service.TenderInvoiceInfoService;
import com.selbelor.modules.tender.supplier.service.TenderProjectPurchaseBidService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * @Description: 供应商投标项目购标表
 */
@Slf4j
@RestController
@RequestMapping("/tender/sale/supplierTenderProjectPurchaseBid")
@Tag(name = "供应商投标项目购标表")
public class SaleTenderProjectPurchaseBidController extends BaseController<TenderProjectPurchaseBid, TenderProjectPurchaseBidService> {
	/**
	 * Service for the bid rows themselves; every read, write and delete in this controller goes
	 * through it.
	 */
	@Autowired
	private TenderProjectPurchaseBidService saleTenderProjectPurchaseBidService;
	/**
	 * Used only by queryById, to load the invoice rows that belong to a bid.
	 */
	@Autowired
	private TenderInvoiceInfoService saleTenderInvoiceInfoService;

	/**
	 * 分页列表查询
	 *
	 * @param TenderProjectPurchaseBid
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(TenderProjectPurchaseBid TenderProjectPurchaseBid,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The query is first built from the bound entity fields and request parameters, and the
		// tenant filter is added after that, so it applies on top of whatever the client sends.
		QueryWrapper<TenderProjectPurchaseBid> queryWrapper = QueryGenerator.initQueryWrapper(TenderProjectPurchaseBid, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo counts from 1; with the defaults, the first request returns rows 1 to 10.
		Page<TenderProjectPurchaseBid> page = new Page<TenderProjectPurchaseBid>(pageNo, pageSize);
		IPage<TenderProjectPurchaseBid> pageList = saleTenderProjectPurchaseBidService.page(page, queryWrapper);

		return Result.ok(pageList);
	}
	/**
	 * 提交
	 *
	 * @param supplierTenderProjectPurchaseBidVO
	 * @return
	 */
	@AutoLog(busModule = "购标-提交", value = "购标-提交")
	@Operation(summary = "购标-提交", description = "购标-提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("tender#tenderProject:publish")
	@SrmValidated
	public Result<?> submit(@RequestBody TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidVO) {
		// build runs after this copy, so any supplier or account values the client sent are
		// overwritten by the logged-in user's data.
		TenderProjectPurchaseBid purchaseBid = SysUtil.copyProperties(supplierTenderProjectPurchaseBidVO, TenderProjectPurchaseBid.class);
		build(purchaseBid);
		// The entity is returned as it stands after the service call, not re-read from storage as
		// edit does.
		saleTenderProjectPurchaseBidService.saveOrUpdatePublish(purchaseBid, supplierTenderProjectPurchaseBidVO.getSaleTenderInvoiceInfoList(), supplierTenderProjectPurchaseBidVO.getAttachmentList());
		return Result.ok(purchaseBid);
	}

	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryTabsCount() {
		List<CountVO> result = new ArrayList<>();
		// 各状态数量
		List<CountVO> countVOList = saleTenderProjectPurchaseBidService.queryTabsCount(TenantContext.getTenant());
		// Keyed by status code; Collectors.toMap throws IllegalStateException if the service
		// returns two entries with the same value.
		Map<String, Long> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
		// The grand total sums every returned count, including statuses that have no dictionary
		// entry and therefore get no tab of their own.
		long totalCount = countVOList.stream().mapToLong(CountVO::getTotal).sum();

		// The "all" tab always comes first, carries a null status value and holds the summed
		// total.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));

		List<DictDTO> dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
				.queryDictItemsByCode("tenderProjectPurchaseBidStatus", TenantContext.getTenant());

		// Sorts numerically, so "10" comes after "2", which a string sort would not do; a
		// non-numeric dictionary value throws NumberFormatException.
		Collections.sort(dictDTOList, (firstObj, secondObj) -> {
			return (Integer.valueOf(firstObj.getValue()).intValue() - Integer.valueOf(secondObj.getValue()).intValue());
		});

		for (DictDTO status : dictDTOList) {
			// A status with no rows gets 0; for example, counts {"1":3} and dictionary values
			// "1","2" give tabs of 3 and 0.
			long count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
		}
		return Result.ok(result);
	}

	/**
	 * 添加
	 *
	 * @param supplierTenderProjectPurchaseBidPage
	 * @return
	 */
	@AutoLog(busModule = "购标-新增", value = "购标-新增")
	@Operation(summary = "购标-新增", description = "购标-新增")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderProject:add")
	@SrmValidated
	public Result<?> add(@RequestBody TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidPage) {
		// Same preparation as submit, but the service's saveMain is called instead of
		// saveOrUpdatePublish.
		TenderProjectPurchaseBid tenderProjectPurchaseBid = SysUtil.copyProperties(supplierTenderProjectPurchaseBidPage, TenderProjectPurchaseBid.class);
		build(tenderProjectPurchaseBid);
		saleTenderProjectPurchaseBidService.saveMain(tenderProjectPurchaseBid, supplierTenderProjectPurchaseBidPage.getSaleTenderInvoiceInfoList(), supplierTenderProjectPurchaseBidPage.getAttachmentList());
		return Result.ok(tenderProjectPurchaseBid);
	}

	/**
	 * 编辑
	 *
	 * @param supplierTenderProjectPurchaseBidPage
	 * @return
	 */
	@AutoLog(busModule = "购标-修改", value = "购标-修改")
	@Operation(summary = "购标-修改", description = "购标-修改")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	public Result<?> edit(@RequestBody TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidPage) {
		TenderProjectPurchaseBid tenderProjectPurchaseBid = SysUtil.copyProperties(supplierTenderProjectPurchaseBidPage, TenderProjectPurchaseBid.class);
		build(tenderProjectPurchaseBid);
		saleTenderProjectPurchaseBidService.updateMain(tenderProjectPurchaseBid, supplierTenderProjectPurchaseBidPage.getSaleTenderInvoiceInfoList(), supplierTenderProjectPurchaseBidPage.getAttachmentList());
		// Returns a fresh queryById result, so the response shows the stored record with its
		// invoices and attachments rather than the request body.
		String id = tenderProjectPurchaseBid.getId();
		return queryById(id);
	}


	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(TenderRoleEnum.BIDING_ORG)
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching on both id and els_account means an id from another tenant yields null here.
		TenderProjectPurchaseBid saleTenderProjectPurchaseBid = saleTenderProjectPurchaseBidService.getOne(new QueryWrapper<TenderProjectPurchaseBid>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (ObjectUtil.isNull(saleTenderProjectPurchaseBid)) {
			// A missing record returns success with no data rather than an error.
			return Result.ok();
		}

		TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidVO = new TenderProjectPurchaseBidVO();
		// Copies properties with matching names from the entity into the VO; the related lists are
		// filled in below.
		BeanUtils.copyProperties(saleTenderProjectPurchaseBid, supplierTenderProjectPurchaseBidVO);
		List<TenderInvoiceInfo> saleTenderInvoiceInfoList = saleTenderInvoiceInfoService.selectByMainId(id);
		supplierTenderProjectPurchaseBidVO.setSaleTenderInvoiceInfoList(saleTenderInvoiceInfoList);

		List<SaleAttachmentDTO> saleAttachmentDemandDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
		// The service gets the VO here so it can fill further fields; the attachment list and
		// busAccount are set after this call.
		saleTenderProjectPurchaseBidService.selectOrderInfo(supplierTenderProjectPurchaseBidVO);
		supplierTenderProjectPurchaseBidVO.setAttachmentList(saleAttachmentDemandDTOS);
		// busAccount is taken from the record's purchase enterprise account, not from the supplier
		// fields.
		supplierTenderProjectPurchaseBidVO.setBusAccount(saleTenderProjectPurchaseBid.getPurchaseEnterpriseAccount());
		return Result.ok(supplierTenderProjectPurchaseBidVO);
	}
	@Operation(summary = "查询购标信息", description = "查询购标信息")
	@GetMapping(value = "/queryPurchaseBidInfo")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryPurchaseBidInfo(@RequestParam(name = "subpackageId") String subpackageId) {
		// Keyed by subpackage id rather than record id; the service result is returned as it is.
		TenderProjectPurchaseBidVO tenderProjectPurchaseBidVO =
			saleTenderProjectPurchaseBidService.queryPurchaseBidInfo(subpackageId);
		return Result.ok(tenderProjectPurchaseBidVO);
	}


	/**
	 * 删除
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "删除", description = "删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The record must exist for the current tenant before anything is deleted; an unknown or
		// foreign id returns success and changes nothing.
		TenderProjectPurchaseBid saleTenderProjectPurchaseBid = saleTenderProjectPurchaseBidService.getOne(new QueryWrapper<TenderProjectPurchaseBid>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (ObjectUtil.isNull(saleTenderProjectPurchaseBid)) {
			return Result.ok();
		}
		// The service deletes by id alone, so the tenant check above is the only thing that limits
		// which record it can reach.
		saleTenderProjectPurchaseBidService.delete(id);
		return Result.ok();
	}

	/**
	 * Fills the entity in place from the login user: supplier account, sub-account and company
	 * name. els_account is then set equal to that supplier account, which is what the tenant
	 * filters in the reads match on, and the source type is marked as online.
	 */
	private void build(TenderProjectPurchaseBid tenderProjectPurchaseBid) {
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		tenderProjectPurchaseBid.setSupplierAccount(loginUser.getElsAccount());
		tenderProjectPurchaseBid.setSupplierSubAccount(loginUser.getSubAccount());
		tenderProjectPurchaseBid.setSupplierName(loginUser.getCompanyName());
		tenderProjectPurchaseBid.setElsAccount(tenderProjectPurchaseBid.getSupplierAccount());
		tenderProjectPurchaseBid.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
	}

}
