/*
 * Serves the purchase side of the logistics enquiry head: paged listing, per-status tab counts,
 * single and batch delete, item paging, a full detail view, an overall ranking and cancellation.
 * Queries are built by QueryGenerator from the bound entity plus the raw request parameters and
 * run through the base controller's service or the item service. The detail view builds the head
 * together with its items, invited suppliers, attachments and attachment demands fetched over RPC,
 * award opinions and subject-file items. Item paging hides quote prices once a head has left the
 * NEW status, and cancellation checks the stored status before delegating.
 */
package com.selbelor.modules.logisticspurchase.enquiry.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.Enhance;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;
import com.selbelor.modules.logisticspurchase.inquiry.service.PurchaseAwardOpinionLpService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购询价头
 */
@Slf4j
@RestController
@RequestMapping("/lpEnquiry/purchaseEnquiryHeadLp")
@Api(tags = "采购询价头")
public class PurchaseEnquiryHeadLpController extends BaseController<PurchaseEnquiryHeadLp, PurchaseEnquiryHeadLpService> {
	@Autowired
	private PurchaseEnquiryItemLpService purchaseEnquiryItemService;
	@Autowired
	private EnquirySupplierListLpService enquirySupplierListService;
	@Autowired
	private PurchaseAwardOpinionLpService purchaseAwardOpinionService;
	/**
	 * Remote base service that supplies the status dictionary, attachments and attachment demands.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Subject-file items are looked up by the head's subjectFileHeadId, not by the enquiry id.
	 */
	@Autowired
	private SubjectFileItemService subjectFileItemService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseEnquiryHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "enquiry")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:list")
	public Result<?> queryPageList(PurchaseEnquiryHeadLp purchaseEnquiryHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Filters come from both the bound head fields and the parameter map; paging defaults to
		// page 1 with 10 rows.
		QueryWrapper<PurchaseEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead, req.getParameterMap());
		Page<PurchaseEnquiryHeadLp> page = new Page<PurchaseEnquiryHeadLp>(pageNo, pageSize);
		IPage<PurchaseEnquiryHeadLp> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@PermissionDataView(businessType = "enquiry")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:list")
	public Result<?> queryTabsCount(PurchaseEnquiryHeadLp purchaseEnquiryHead, HttpServletRequest req) {
		// The result holds one "all" entry first, followed by one entry for each selected status
		// in dictionary order, each counting the heads that match the request's other filters.
		List<CountVO> result = new ArrayList<>();
		// Stays null unless the caller limits counting to specific heads through a comma-separated
		// id.
		String[] ids = null;
		// 请求参数表不可修改，复制一份再去掉 id
		Map<String, String[]> stringMap = new HashMap<>(req.getParameterMap());
		// An id such as "a, b" becomes ["a","b"] once spaces are removed. The id is then cleared
		// from both the entity and the copied map so QueryGenerator does not see it, and the ids
		// are applied as an IN clause instead.
		if (StringUtils.isNotBlank(purchaseEnquiryHead.getId())) {
			ids = purchaseEnquiryHead.getId().replace(" ", "").split(",");
			purchaseEnquiryHead.setId(null);
			stringMap.remove("id");
		}
		QueryWrapper<PurchaseEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead, stringMap);
		if (ids != null && ids.length > 0) {
			queryWrapper.in("id", (Object[]) ids);
		}
		//分组查询，查询出每种状态的数量
		queryWrapper.select("enquiry_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("enquiry_status");
		// Each returned row holds only enquiry_status and its count, which is read back through
		// getParticipateQuantity.
		List<PurchaseEnquiryHeadLp> list = service.list(queryWrapper);
		// Grouping by enquiry_status yields one row per status, so toMap meets no duplicate keys.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEnquiryHeadLp::getEnquiryStatus, PurchaseEnquiryHeadLp::getParticipateQuantity));
		// Sums every group, including statuses that get no tab below. For example, counts {0:3,
		// 1:2, 5:4} give all=9, while only 0 and 1 get their own tabs.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// 组装返回参数，添加“全部”
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "enquiryStatus", null, all));

		// 获取询价单所有状态
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmEnquiryStatusLp", TenantContext.getTenant());
		// Only dictionary entries with these values get a tab; the tab order follows the
		// dictionary list, not this array.
		String[] statuses = new String[]{"0", "1", "7", "10", "16", "9"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if (statusList.contains(status.getValue())) {
				// A status with no matching heads shows 0 rather than null.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "enquiryStatus", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}

	/**
	 * 删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "询价-删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:delete")
	@PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadLpService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		service.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "询价-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:delete")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas with no trimming, so "a, b" passes " b" with its leading
		// space. Unlike delete, this endpoint declares no @PermissionDataOpt.
		this.service.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 分页列表查询
	 *
	 * @param purchaseEnquiryItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/itemList")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:list")
	public Result<?> queryItemPageList(PurchaseEnquiryItemLp purchaseEnquiryItem,
									   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									   HttpServletRequest req) {
		String headId = purchaseEnquiryItem.getHeadId();
		if (StrUtil.isBlank(headId)) throw new ELSBootException("询价单ID不能为空!");
		// The head is loaded first because its status decides below whether quote prices are
		// hidden.
		PurchaseEnquiryHeadLp dbHead = service.getById(headId);

		QueryWrapper<PurchaseEnquiryItemLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryItem, req.getParameterMap());
		Page<PurchaseEnquiryItemLp> page = new Page<PurchaseEnquiryItemLp>(pageNo, pageSize);
		IPage<PurchaseEnquiryItemLp> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
		List<PurchaseEnquiryItemLp> itemList = pageList.getRecords();
		// Calling equals on the constant keeps a null status from throwing; a null status counts
		// as not NEW, so prices are hidden.
		if (!(EnquiryLpStatusEnum.NEW.getValue()).equals(dbHead.getEnquiryStatus())) {
			// Works on the list the page itself holds, so whatever it changes is what the response
			// returns.
			purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
		}
		return Result.ok(pageList);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询详情", notes = "通过id查询详情")
	@GetMapping(value = "/queryById")
	@Enhance(enhancePoint = "enquiryDetail")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:view")
	@BusinessModule(module = "enquiry")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		PurchaseEnquiryHeadLp dbHead = service.getById(id);
		PurchaseEnquiryHeadLpVO headVO = new PurchaseEnquiryHeadLpVO();
		// Copies the head's matching properties into the VO before the related lists are attached.
		BeanUtils.copyProperties(dbHead, headVO);

		//采购询价子表
		List<PurchaseEnquiryItemLp> itemList = purchaseEnquiryItemService.selectByMainId(id);
		headVO.setPurchaseEnquiryItemList(itemList);
		//邀请供应商
		List<EnquirySupplierListLp> supplierList = enquirySupplierListService.selectByMainId(id);
		headVO.setEnquirySupplierListList(supplierList);
		//询价文件
		List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		headVO.setPurchaseAttachmentList(attachmentList);
		//询价要求
		List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
		headVO.setPurchaseAttachmentDemandList(demandList);
		//拟定授标意见
		List<PurchaseAwardOpinionLp> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
		headVO.setPurchaseAwardOpinionList(awardOpinionList);
		//主题文件
		List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
		headVO.setSubjectFileItemList(subjectFileItemList);

		return Result.ok(headVO);
	}

	/**
	 * 综合排名
	 *
	 * @return
	 */
	@AutoLog(value = "询价总览大厅-综合排名")
	@ApiOperation(value = "综合排名", notes = "综合排名")
	@GetMapping(value = "/overallRanking")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:overallRanking")
	public Result<?> overallRanking() {
		return Result.ok(service.overallRanking());
	}

	/**
	 * 作废
	 *
	 * @param headId 询价单ID
	 */
	@AutoLog(value = "询价-作废")
	@ApiOperation(value = "作废", notes = "作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:cancel")
	@PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadLpService.class)
	public Result<?> cancel(@RequestParam(name = "headId") String headId) {
		PurchaseEnquiryHeadLp dbHead = service.getById(headId);
		// Only heads in QUOTING, BARGAIN, NO_QUOTE or PUBLISHING may be cancelled.
		List<String> status = Arrays.asList(EnquiryLpStatusEnum.QUOTING.getValue(), EnquiryLpStatusEnum.BARGAIN.getValue(), EnquiryLpStatusEnum.NO_QUOTE.getValue(), EnquiryLpStatusEnum.PUBLISHING.getValue());
		// Hutool's Assert.isTrue throws IllegalArgumentException with the translated message when
		// the stored status is not in the list.
		Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_zELsusWIusWLsujtFnqtk_4ac70cc4", "状态为报价中、议价中、未报价的单据才可操作"));
		// The loaded head is passed whole, so the service acts on the same record whose status was
		// just checked.
		service.cancel(dbHead);
		return commonSuccessResult(3);
	}
}
