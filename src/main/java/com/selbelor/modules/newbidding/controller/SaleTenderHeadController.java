/*
 * Serves the supplier side of tenders: a paged list of sale tender heads, a detail view built from
 * several sources, a sign-up list of tender notices, and save and quote actions. Detail and
 * sign-up data are limited to the caller's tenant by comparing each tender supplier row's account
 * with the current tenant. The detail view joins the head, its items, attachment demands, general
 * attachments, bid attachments stored under a prefixed key, and the supplier rows of the linked
 * purchase tender found through relationId. Save and quote copy the posted view object onto a new
 * head entity and pass it to the service together with the item list.
 */
package com.selbelor.modules.newbidding.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.newbidding.dto.BiddingNoticeDTO;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.enumerate.TenderReplyStatusEnum;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.newbidding.service.SaleTenderHeadService;
import com.selbelor.modules.newbidding.service.SaleTenderItemService;
import com.selbelor.modules.newbidding.service.TenderSupplierService;
import com.selbelor.modules.newbidding.utils.BiddingUtil;
import com.selbelor.modules.newbidding.vo.SaleTenderHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

/**
 * @Description: 寻源管理
 */
@RestController
@RequestMapping("/bidding/saleTenderHead")
@Api(tags = "寻源管理")
public class SaleTenderHeadController extends BaseController<SaleTenderHead, SaleTenderHeadService> {

	private static final Logger log = LoggerFactory.getLogger(SaleTenderHeadController.class);
	
	@Autowired
	private SaleTenderHeadService saleTenderHeadService;
	
	@Autowired
	private PurchaseTenderHeadService purchaseTenderHeadService;

	/**
	 * Attachment demands and attachments are not read locally but fetched through this service by
	 * main id, both for the tender id and for its prefixed bid-attachment key.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private TenderSupplierService tenderSupplierService;

	@Autowired
	private SaleTenderItemService saleTenderItemService;

	/**
	 * Only this listing has an explicit permission annotation in this class.
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("bidding#saleTenderHead:list")
	public Result<?> queryPageList(SaleTenderHead saleTenderHead,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// Filters come from both the bound entity and the raw request parameter map.
		QueryWrapper<SaleTenderHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderHead, req.getParameterMap());
		// pageNo is 1-based, as MyBatis-Plus expects, so the defaults fetch the first ten rows.
		Page<SaleTenderHead> page = new Page<>(pageNo, pageSize);
		IPage<SaleTenderHead> pageList = saleTenderHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	 /**
	  * 通过id查询
	  *
	  * @param id
	  * @return
	  */
	 @ApiOperation(value="通过id查询", notes="通过id查询")
	 @GetMapping(value = "/queryById")
	 public Result<?> queryById(@RequestParam(name="id",required=true) String id) {

		 // An unknown id yields null here, and Spring's copyProperties then rejects the null
		 // source, so the request fails before any related data is read.
		 SaleTenderHead saleBiddingHead = saleTenderHeadService.getById(id);
		 SaleTenderHeadVO saleBiddingHeadVO = new SaleTenderHeadVO();
		 BeanUtils.copyProperties(saleBiddingHead, saleBiddingHeadVO);

		 // 设置明细
		 List<SaleTenderItem> saleBiddingItemList = saleTenderItemService.selectByMainId(id);
		 saleBiddingHeadVO.setSaleTenderItemList(saleBiddingItemList);

		 // 设置附件要求
		 List<SaleAttachmentDemandDTO> saleAttachmentDemandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id);
		 saleBiddingHeadVO.setSaleAttachmentDemandList(saleAttachmentDemandList);

		 // 设置附件
		 List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		 saleBiddingHeadVO.setSaleAttachmentList(saleAttachmentList);

		 /**
		  *  // 设置投标附件
		  *  // 这里取得是当前单位
		  */
		 String tenantId = this.getTenantId();
		 // Suppliers are read by relationId, the linked purchase tender, not by this head's id.
		 // They are then narrowed to rows whose account equals the current tenant, so other
		 // suppliers of the same tender never reach the response.
		 List<TenderSupplier> biddingSupplierList = tenderSupplierService.selectPublishByMainId(saleBiddingHead.getRelationId());
		 biddingSupplierList = biddingSupplierList.stream().filter(x -> x.getToElsAccount().equals(tenantId)).collect(Collectors.toList());
		 // The key is the company value BiddingUtil derives from each row; when two rows give the
		 // same key, the first is kept instead of a duplicate-key error being raised.
		 Map<String, TenderSupplier> biddingSupplierMap = biddingSupplierList.stream().collect(Collectors.toMap(x -> BiddingUtil.getCompany(x), x -> x, (x1, x2) -> x1));
		 // 投标附件
		 List<SaleAttachmentDTO> saleBiddingAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId("b_" + id);
		 saleBiddingAttachmentList.forEach(x -> {
			 String key = StrUtil.isEmpty(x.getFbk1()) ? "" : x.getFbk1();
			 if(!biddingSupplierMap.containsKey(key)) return;
		 });
		 saleBiddingHeadVO.setSaleBiddingAttachmentList(saleBiddingAttachmentList);
		 // The response carries only the tenant's own supplier rows, as filtered above.
		 saleBiddingHeadVO.setBiddingSupplierList(biddingSupplierList);

		 return Result.ok(saleBiddingHeadVO);
	 }


	 /**
	  * 报名列表
	  * @param noticeDTO
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	 @ApiOperation(value="报名列表查询", notes="报名列表查询")
	 @GetMapping(value = "/applyList")
	 public Result<?> queryApplyPageList(BiddingNoticeDTO noticeDTO,
									 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									 HttpServletRequest req) {
		// The tenant comes from the thread-bound TenantContext and decides which supplier rows
		// count as this caller's sign-up.
		String tenant = TenantContext.getTenant();
		Page<BiddingNoticeDTO> page = new Page<>(pageNo, pageSize);
		// Notices are paged and filtered by title alone; no other DTO field is passed to the
		// query.
		IPage<BiddingNoticeDTO> pageList = saleTenderHeadService.queryNoticePageList(page, noticeDTO.getNoticeTitle());
		List<BiddingNoticeDTO> records = pageList.getRecords();

		if (CollectionUtil.isNotEmpty(records)) {
			// Each notice's businessId is a purchase tender head id, so it keys both the end-time
			// lookup and the supplier lookup. The block is skipped for an empty page, so listByIds
			// is never called with no ids.
			List<String> headIdList = records.stream().map(x -> x.getBusinessId()).collect(Collectors.toList());
			// 设置报名截止日期
			List<PurchaseTenderHead> purchaseBiddingHeadList = purchaseTenderHeadService.listByIds(headIdList);
			// Maps each head id to its sign-up end time; toMap has no merge function here, so it
			// relies on listByIds returning one head per id.
			Map<String, Date> purchaseBiddingHeadMap = purchaseBiddingHeadList.stream().collect(Collectors.toMap(x -> x.getId(), x -> x.getApplyEndTime()));

			// 设置投标供应商
			List<TenderSupplier> biddingSupplierList = tenderSupplierService.selectByMainIdList(headIdList);
			// A row counts as a sign-up only when it belongs to the current tenant and its reply
			// status differs from NO_APPLY.
			biddingSupplierList = biddingSupplierList.stream().filter(x -> !TenderReplyStatusEnum.NO_APPLY.getValue().equals(x.getReplyStatus()) && x.getToElsAccount().equals(tenant)).collect(Collectors.toList());
			Map<String, List<TenderSupplier>> biddingSupplierListMap = biddingSupplierList.stream().collect(Collectors.groupingBy(x -> x.getHeadId()));

			// Records are changed in place, so the page returned below already carries the end
			// time and the apply flag. Example: a notice with businessId H1 and one row for this
			// tenant with any status other than NO_APPLY gets apply "1"; a notice whose only row
			// is NO_APPLY, or that has no row, gets "0".
			for (BiddingNoticeDTO dto : records) {
				// Notices whose head was not found keep whatever applyEndTime the notice query
				// set.
				if (purchaseBiddingHeadMap.containsKey(dto.getBusinessId())) {
					dto.setApplyEndTime(purchaseBiddingHeadMap.get(dto.getBusinessId()));
				}
				List<TenderSupplier> supplierList = biddingSupplierListMap.getOrDefault(dto.getBusinessId(), new ArrayList<>());
				if (CollectionUtil.isNotEmpty(supplierList)) {
					dto.setApply("1");
				} else {
					dto.setApply("0");
				}
			}
		}
		return Result.ok(pageList);
	 }

	 /**
	  * 保存
	  * @param biddingHeadVO
	  * @return
	  */
	 @AutoLog(value = "销售投标单-保存")
	 @ApiOperation(value="保存", notes="保存")
	 @PostMapping(value = "/saveBidding")
	 public Result<?> saveBidding(@RequestBody SaleTenderHeadVO biddingHeadVO) {
		 SaleTenderHead saleBiddingHead = new SaleTenderHead();
		 // Only properties with matching names are copied onto the entity, so the item list is
		 // passed to the service separately.
		 BeanUtils.copyProperties(biddingHeadVO, saleBiddingHead);
		 saleTenderHeadService.saveBidding(saleBiddingHead, biddingHeadVO.getSaleTenderItemList());
		 return commonSuccessResult(3);
	 }

	/**
	 * 投标
	 * @param biddingHeadVO
	 * @return
	 */
	@AutoLog(value = "销售投标单-投标")
	@ApiOperation(value="投标", notes="投标")
	@PostMapping(value = "/quoteBidding")
	public Result<?> quoteBidding(@RequestBody SaleTenderHeadVO biddingHeadVO) {
		SaleTenderHead saleBiddingHead = new SaleTenderHead();
		// Quoting differs from saving only in the service method called; the copying and the
		// returned result are the same.
		BeanUtils.copyProperties(biddingHeadVO, saleBiddingHead);
		saleTenderHeadService.quoteBidding(saleBiddingHead, biddingHeadVO.getSaleTenderItemList());
		return commonSuccessResult(3);
	}
}
