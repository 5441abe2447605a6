/*
 * Serves the supplier side of multi-round quotations for a tender subpackage, using the current
 * tenant as the supplier account. The list endpoint finds the supplier's quote items for a
 * subpackage and loads their heads in one batch. It keeps only heads of the requested quote type
 * and merges head and item fields into one detail row per item. The detail endpoint checks that
 * the item belongs to the caller and sets injection flags from its head. It then loads bid letters
 * either for the whole subpackage or for this item, depending on the item's status, and attaches
 * the format group of the first bid letter. Submitting and revoking a quote are passed straight to
 * the head service.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceItemStatusEnum;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceItemService;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaQuotedPriceInfoVO;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaQuotedPriceItemVO;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.vo.SaleTenderBidLetterVo;
import com.selbelor.modules.tender.sale.vo.SaleTenderQuotedPriceDetailInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商多轮报价
 */
@RestController
@RequestMapping("/tender/sale/tenderEvaQuotedPriceHead")
@Api(tags = "供应商多轮报价")
public class SaleTenderEvaQuotedPriceHeadController extends BaseController<TenderEvaQuotedPriceHead, TenderEvaQuotedPriceHeadService> {



	private static final Logger log = LoggerFactory.getLogger(SaleTenderEvaQuotedPriceHeadController.class);

	@Autowired
	private TenderEvaQuotedPriceHeadService tenderEvaQuotedPriceHeadService;

	@Autowired
	private TenderEvaQuotedPriceItemService tenderEvaQuotedPriceItemService;


	@Autowired
	private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;

	@Autowired
	@Lazy
	private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;

	/**
	 * 分页列表查询
	 *
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	@TenderPermissions(TenderRoleEnum.BIDING_ORG)
	public Result<?> queryList(@RequestParam(name = "subpackageId")String subpackageId, @RequestParam(name = "quotedType")String quotedType) {
		// Assert.hasText rejects a null, empty or blank quotedType with an
		// IllegalArgumentException carrying the translated message; subpackageId gets no such
		// check here.
		Assert.hasText(quotedType, I18nUtil.translate("i18n_alert_suAcxOLVW_7262434f","报价类型不能为空！"));
		TenderEvaQuotedPriceItem queryQuotedPriceItem = new TenderEvaQuotedPriceItem();
		queryQuotedPriceItem.setSubpackageId(subpackageId);
		// The tenant is passed as the supplier account in the query object, so the service can
		// narrow the items to the calling supplier.
		queryQuotedPriceItem.setSupplierAccount(TenantContext.getTenant());
		List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItems = tenderEvaQuotedPriceItemService.selectBySubpackageId(queryQuotedPriceItem);
		// No items at all gives a null payload, whereas items whose heads all fail the type filter
		// below give an empty list.
		if (CollectionUtil.isEmpty(tenderEvaQuotedPriceItems)){
			return Result.ok(null);
		}

		//查询报价主表
		List<String> mainIds = tenderEvaQuotedPriceItems.stream().map(TenderEvaQuotedPriceItem::getHeadId).collect(Collectors.toList());
		// Heads are fetched by the items' head ids in one call instead of one lookup per item.
		List<TenderEvaQuotedPriceHead> tenderEvaQuotedPriceHeads = tenderEvaQuotedPriceHeadService.selectBatchIds(mainIds);
		// The map keeps only heads whose quotedType equals the request value, keyed by id; for
		// quotedType "1", an item pointing to a head of type "0" finds no entry.
		Map<String, TenderEvaQuotedPriceHead> evaQuotedPriceHeadMap = tenderEvaQuotedPriceHeads.stream().filter(head -> quotedType.equals(head.getQuotedType())).collect(Collectors.toMap(TenderEvaQuotedPriceHead::getId, Function.identity()));
		List<SaleTenderQuotedPriceDetailInfoVO> detailInfoVOS = new ArrayList<>();
		for (TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem : tenderEvaQuotedPriceItems) {
			TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = evaQuotedPriceHeadMap.get(tenderEvaQuotedPriceItem.getHeadId());
			// Items with no matching head, either filtered out by type or not returned by the
			// batch lookup, are skipped rather than reported.
			if(tenderEvaQuotedPriceHead == null){
				continue;
			}
			// Each row combines data from the head (stage, deadline, process type and current
			// step) with the supplier's own item data (item id, quote time and status).
			SaleTenderQuotedPriceDetailInfoVO detailInfoVO = new SaleTenderQuotedPriceDetailInfoVO();
			detailInfoVO.setQuotedPriceHeadId(tenderEvaQuotedPriceHead.getId());
			detailInfoVO.setEvaInfoId(tenderEvaQuotedPriceHead.getEvaInfoId());
			detailInfoVO.setStage(tenderEvaQuotedPriceHead.getStage());
			detailInfoVO.setQuotedPriceEndTime(tenderEvaQuotedPriceHead.getQuotedPriceEndTime());
			detailInfoVO.setProcessType(tenderEvaQuotedPriceHead.getProcessType());
			detailInfoVO.setCurrentStep(tenderEvaQuotedPriceHead.getCurrentStep());

			detailInfoVO.setQuotedPriceItemId(tenderEvaQuotedPriceItem.getId());
			detailInfoVO.setSubpackageId(tenderEvaQuotedPriceItem.getSubpackageId());
			detailInfoVO.setSupplierAccount(tenderEvaQuotedPriceItem.getSupplierAccount());
			detailInfoVO.setSupplierName(tenderEvaQuotedPriceItem.getSupplierName());
			detailInfoVO.setQuotedPriceTime(tenderEvaQuotedPriceItem.getQuotedPriceTime());
			detailInfoVO.setStatus(tenderEvaQuotedPriceItem.getStatus());
			detailInfoVOS.add(detailInfoVO);
		}

		return Result.ok(detailInfoVOS);
	}

	/**
	 * 供应商多轮报价查询
	 *
	 * @param quotedPriceItemId
	 * @return
	 */
	@ApiOperation(value="供应商多轮报价查询", notes="供应商多轮报价查询")
	@GetMapping(value = "/queryQuotedPriceInfo")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(TenderRoleEnum.BIDING_ORG)
	public Result<?> queryQuotedPriceInfo(@RequestParam(name = "quotedPriceItemId")String quotedPriceItemId) {
		//查询报价人员
		TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem = tenderEvaQuotedPriceItemService.getById(quotedPriceItemId);
		// A missing item, or one whose supplier account differs from the current tenant, returns
		// an empty success result rather than an error, so callers cannot tell the two cases
		// apart.
		if(Objects.isNull(tenderEvaQuotedPriceItem)
				|| !Objects.equals(TenantContext.getTenant(), tenderEvaQuotedPriceItem.getSupplierAccount())){
			return  Result.ok();
		}

		//查询多轮报价主表
		TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = tenderEvaQuotedPriceHeadService.getById(tenderEvaQuotedPriceItem.getHeadId());

		// The flags are set from the head before the bid-letter queries below, so they are already
		// in place while those service calls run; the check type is fixed at "1" on this path.
		TenderFlagInjectionContext.setTenderCheckType("1");
		TenderFlagInjectionContext.setTenderProcessType(tenderEvaQuotedPriceHead.getProcessType());
		TenderFlagInjectionContext.setTenderCurrentStep(tenderEvaQuotedPriceHead.getCurrentStep());

		// Maps the head's quote type to the flag the opening service takes: quotedType "1" gives
		// "1", and anything else, including null, gives "0".
		String finalQuote = "1".equals(tenderEvaQuotedPriceHead.getQuotedType()) ? "1" : "0";

		List<SaleTenderBidLetterVo> saleTenderBidLetterVos;
		// While the item is still in the not-yet-quoted status, bid letters are loaded for the
		// whole subpackage; once it has moved past that status, they are loaded from the records
		// tied to this item.
		if(TenderEvaQuotedPriceItemStatusEnum.NOT_EVA_QUOTED_PRICE.getValue().equals(tenderEvaQuotedPriceItem.getStatus())){
			//查询供应商所有报价
			saleTenderBidLetterVos = saleTenderPriceOpeningsService.queryQuotedPriceInfo(tenderEvaQuotedPriceItem.getSubpackageId(),finalQuote);
		}else{
			saleTenderBidLetterVos = saleTenderPriceOpeningsService.selectByQuotedPriceItemId(tenderEvaQuotedPriceItem,finalQuote);
		}

		// Item fields are copied by property name into the response VO, which then also carries
		// the bid letters and the format group.
		TenderEvaQuotedPriceInfoVO evaQuotedPriceInfoVO = SysUtil.copyProperties(tenderEvaQuotedPriceItem,TenderEvaQuotedPriceInfoVO.class);
		evaQuotedPriceInfoVO.setSaleTenderBidLetterVos(saleTenderBidLetterVos);

		//查询招标人报价格式
		SaleTenderBidLetterVo saleTenderBidLetterVo = saleTenderBidLetterVos.get(0);
		// The format group is looked up by the first bid letter's id, and only the first group in
		// the returned list is attached.
		List<PurchaseTenderBidLetterFormatGroup> letterFormatGroupList = bidLetterFormatGroupService.selectByBidLetterId(saleTenderBidLetterVo.getId());
		evaQuotedPriceInfoVO.setBidLetterFormatGroup(letterFormatGroupList.get(0));

		return Result.ok(evaQuotedPriceInfoVO);
	}


	/**
	 * 供应商报价
	 *
	 * @param tenderEvaQuotedPriceItemVO
	 * @return
	 */
	@ApiOperation(value="供应商报价", notes="供应商报价")
	@PostMapping(value = "/addQuotedPriceInfo")
	@RequiresPermissions("tender#biddingHall:operational")
	@SrmValidated
	public Result<?> addQuotedPriceInfo(@RequestBody TenderEvaQuotedPriceItemVO tenderEvaQuotedPriceItemVO) {
		// The head service does all handling and storing of the submitted quote; the controller
		// only returns the shared success result.
		tenderEvaQuotedPriceHeadService.addQuotedPriceInfo(tenderEvaQuotedPriceItemVO);
		return commonSuccessResult(3);
	}


	/**
	 * 撤销供应商报价
	 *
	 * @param quotedPriceItemId
	 * @return
	 */
	@AutoLog(busModule = "撤销供应商报价",value = "撤销供应商报价")
	@ApiOperation(value="撤销供应商报价", notes="撤销供应商报价")
	@GetMapping(value = "/revokeQuotedPriceInfo")
	@RequiresPermissions("tender#biddingHall:operational")
	@SrmValidated
	public Result<?> revokeSave(@RequestParam(name = "quotedPriceItemId")String quotedPriceItemId) {
		// The item id is handed to the head service unchanged, and this controller makes no
		// ownership or status check of its own.
		tenderEvaQuotedPriceHeadService.revokeQuotedPriceInfo(quotedPriceItemId);
		return commonSuccessResult(3);
	}



}
