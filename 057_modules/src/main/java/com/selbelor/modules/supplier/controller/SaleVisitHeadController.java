/*
 * REST endpoints under /supplier/saleVisitHead for creating, reading, changing and moving through
 * the states of a sales visit appointment, which is a head record with line items and attachments.
 * Most handlers check a Shiro permission, copy the request VO into a SaleVisitHead entity with
 * BeanUtils, and hand the entity plus the item and attachment lists to SaleVisitHeadService. Reads
 * put the response together from three sources: the head row filtered by the current tenant, items
 * from SaleVisitItemService, and attachments fetched over RPC. The counts endpoint groups heads by
 * visit_status and lines the totals up with the srmVisitStatus dictionary to build list-page tab
 * badges.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import com.selbelor.modules.supplier.service.SaleVisitHeadService;
import com.selbelor.modules.supplier.service.SaleVisitItemService;
import com.selbelor.modules.supplier.vo.SaleVisitHeadTransferVO;
import com.selbelor.modules.supplier.vo.SaleVisitHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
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
 * @Description: 销售预约拜访头信息
 */
@RestController
@RequestMapping("/supplier/saleVisitHead")
@Api(tags="销售预约拜访头信息")
@BusinessModule(module = "saleBookVisit")
public class SaleVisitHeadController extends BaseController<SaleVisitHead, SaleVisitHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SaleVisitHeadController.class);
	/**
	 * Used by most handlers; queryTabsCount instead calls the inherited service field typed by
	 * BaseController's generic parameter.
	 */
	@Autowired
	private SaleVisitHeadService saleVisitHeadService;

	/**
	 * Loads line items by head id, both for the full read in queryById and for the items-only
	 * endpoint.
	 */
	@Autowired
	private SaleVisitItemService saleVisitItemService;
	
	/**
	 * Remote calls for attachments by head id and for dictionary items by code and tenant.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/*---------------------------------主表处理-begin-------------------------------------*/

	/**
	 * 分页列表查询
	 *
	 * @param saleVisitHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("visit#saleVisitHead:list")
	@PermissionDataView(businessType = "saleBookVisit")
	public Result<?> queryPageList(SaleVisitHead saleVisitHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity together with the raw request parameter map, so
		// filters can arrive either as entity fields or as extra parameters.
		QueryWrapper<SaleVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(saleVisitHead, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10 when absent, so a bare /list returns the first
		// ten rows.
		Page<SaleVisitHead> page = new Page<>(pageNo, pageSize);
		// The returned IPage carries both the records and the total, which is sent to the caller
		// unchanged.
		IPage<SaleVisitHead> pageList = saleVisitHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "销售预约拜访头信息", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("visit#saleVisitHead:add")
	public Result<?> add(@RequestBody SaleVisitHeadVO saleVisitHeadPage) {
		SaleVisitHead saleVisitHead = new SaleVisitHead();
		// Only properties with matching names are copied; the item and attachment lists are passed
		// to saveMain separately.
		BeanUtils.copyProperties(saleVisitHeadPage, saleVisitHead);
		// The response is the same entity object given to saveMain, so any values saveMain sets on
		// it are included.
		saleVisitHeadService.saveMain(saleVisitHead, saleVisitHeadPage.getPurchaseVisitItemList(),saleVisitHeadPage.getSaleAttachmentList());
		return Result.ok(saleVisitHead);
	}

	/**
	 * 编辑
	 *
	 * @param saleVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "销售预约拜访头信息", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("visit#saleVisitHead:edit")
	public Result<?> edit(@RequestBody SaleVisitHeadVO saleVisitHeadPage) {
		SaleVisitHead saleVisitHead = new SaleVisitHead();
		BeanUtils.copyProperties(saleVisitHeadPage, saleVisitHead);
		// Items and attachments travel with the head so that updateMain can replace them in the
		// same call.
		saleVisitHeadService.updateMain(saleVisitHead, saleVisitHeadPage.getPurchaseVisitItemList(),saleVisitHeadPage.getSaleAttachmentList());
		String id = saleVisitHead.getId();
		// The response is a fresh read through queryById, so the caller sees the stored state,
		// items and attachments rather than its own input.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "销售预约拜访头信息", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("visit#saleVisitHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		saleVisitHeadService.deleteMain(id);
		return this.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "销售预约拜访头信息", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("visit#saleVisitHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are comma separated, so "a,b" becomes [a, b]; trailing empty pieces are dropped by
		// String.split, but an empty piece in the middle, as in "a,,b", is kept.
		saleVisitHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("visit#saleVisitHead:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The els_account condition limits the lookup to the current tenant, so an id owned by
		// another tenant matches no row.
		SaleVisitHead saleVisitHead = saleVisitHeadService.getOne(new QueryWrapper<SaleVisitHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		SaleVisitHeadVO saleVisitHeadVO = new SaleVisitHeadVO();
		// If no row matched, saleVisitHead is null and Spring's copyProperties rejects a null
		// source with an exception.
		BeanUtils.copyProperties(saleVisitHead, saleVisitHeadVO);
		// Items are looked up by head id alone, without the tenant condition used for the head.
		List<SaleVisitItem> saleVisitItemList = saleVisitItemService.selectByMainId(id);
		saleVisitHeadVO.setPurchaseVisitItemList(saleVisitItemList);
		// Attachments come from the base service over RPC, not from this module's tables.
		List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleVisitHeadVO.setSaleAttachmentList(saleAttachmentDTOList);
		return Result.ok(saleVisitHeadVO);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过销售预约拜访头信息id查询销售预约拜访行信息", notes="通过销售预约拜访头信息id查询销售预约拜访行信息")
	@GetMapping(value = "/querySaleVisitItemByMainId")
	@RequiresPermissions("visit#saleVisitHead:view")
	public Result<?> querySaleVisitItemListByMainId(@RequestParam(name="id") String id) {
		// Returns only the line items, without the head or attachments that queryById adds.
		List<SaleVisitItem> saleVisitItemList = saleVisitItemService.selectByMainId(id);
		return Result.ok(saleVisitItemList);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @param saleVisitHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("visit#saleVisitHead:list")
	@PermissionDataView(businessType = "saleBookVisit")
	public Result<?> queryTabsCount(SaleVisitHead saleVisitHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// 构造查询条件
		QueryWrapper<SaleVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(saleVisitHead, req.getParameterMap());
		// Counting into the alias participate_quantity lets each grouped row map onto
		// SaleVisitHead, with the count held in its participateQuantity field.
		queryWrapper.select("visit_status", "count(0) as participate_quantity");
		// Grouping gives one row per status, which keeps toMap below from seeing the same key
		// twice.
		queryWrapper.groupBy("visit_status");

		// 执行查询
		List<SaleVisitHead> list = service.list(queryWrapper);

		// 将查询结果转换为 Map<String, Integer>
		Map<String, Integer> countMap = list.stream()
				.collect(Collectors.toMap(SaleVisitHead::getVisitStatus, SaleVisitHead::getParticipateQuantity));
		// The "all" total is the sum over every grouped status. For example, rows {"1": 3, "2": 5}
		// give all = 8, including statuses that have no dictionary entry.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			Integer value = entry.getValue();
			all = all + value;
		}
		// The "all" tab carries a null status value so that it applies no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "visitStatus",
				null, all));
		// The dictionary decides which status tabs appear and in what order, whatever statuses the
		// data happens to hold.
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmVisitStatus",
				TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no matching rows gets a 0 tab. A status found in the data
			// but missing from the dictionary only adds to the "all" total.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "visitStatus",
					status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 通过id发布预约拜访信息
	 *
	 * @param saleVisitHeadVO
	 * @return
	 */
	@AutoLog(busModule = "销售预约拜访信息", value = "通过id发布")
	@ApiOperation(value="通过id发布预约拜访信息", notes="通过id发布预约拜访信息")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("visit#saleVisitHead:publish")
	public Result<?> publishVisit(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
		SaleVisitHead saleVisitHead = new SaleVisitHead();
		BeanUtils.copyProperties(saleVisitHeadVO, saleVisitHead);
		// Publishing receives the full head, items and attachments, as add does, so unsaved edits
		// can be published in one request.
		saleVisitHeadService.publish(saleVisitHead, saleVisitHeadVO.getPurchaseVisitItemList(), saleVisitHeadVO.getSaleAttachmentList());
		return this.commonSuccessResult(4);
	}

	/**
	 * 通过id确定
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "销售预约拜访信息", value = "确定")
	@ApiOperation(value="通过id确定", notes="通过id确定")
	@GetMapping(value = "/confirmed")
	@RequiresPermissions("visit#saleVisitHead:confirmed")
	public Result<?> confirmed(@RequestParam(name="id",required=true) String id) {
		// Only the id is sent; the state change is left entirely to confirmedMain.
		saleVisitHeadService.confirmedMain(id);
		return this.commonSuccessResult(4);
	}

	/**
	 * 通过id拒绝
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "销售预约拜访信息", value = "拒绝")
	@ApiOperation(value="通过id拒绝", notes="通过id拒绝")
	@GetMapping(value = "/rejected")
	@RequiresPermissions("visit#saleVisitHead:rejected")
	public Result<?> rejected(@RequestParam(name="id",required=true) String id, @RequestParam(name="rejectReason") String rejectReason) {
		// rejectReason has no required=false, so a request without it fails parameter binding
		// before this line runs.
		saleVisitHeadService.rejectedMain(id, rejectReason);
		return this.commonSuccessResult(4);
	}

	/**
	 * Unlike publish and summary, the VO is handed to the service as it arrives, with no copy into
	 * an entity.
	 */
	@AutoLog(busModule = "销售预约拜访信息", value = "通过id作废")
	@ApiOperation(value="通过id作废预约拜访信息", notes="通过id作废预约拜访信息")
	@PostMapping(value = "/invalid")
	@RequiresPermissions("visit#saleVisitHead:invalid")
	@SrmValidated
	public Result<?> invalidVisit(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
		saleVisitHeadService.invalid(saleVisitHeadVO);
		return this.commonSuccessResult(3);
	}

	@AutoLog(busModule = "销售预约拜访信息", value = "复制")
	@ApiOperation(value="复制", notes="复制")
	@GetMapping(value = "/copy")
	@RequiresPermissions("visit#saleVisitHead:copy")
	public Result<?> copyVisit(@RequestParam(name="id") String id) {
		// The copy is created by the service from the stored record, and the new record is not
		// returned.
		saleVisitHeadService.copyMain(id);
		return this.commonSuccessResult(3);
	}

	@AutoLog(busModule = "销售预约拜访信息", value = "转办")
	@ApiOperation(value="转办", notes="转办")
	@PostMapping(value = "/transfer")
	@RequiresPermissions("visit#saleVisitHead:transfer")
	@SrmValidated
	public Result<?> transferIntervieweePrincipal(@RequestBody SaleVisitHeadTransferVO saleVisitHeadTransferVO) {
		// The transfer VO goes to the service unchanged, and nothing is returned to the caller.
		saleVisitHeadService.transfer(saleVisitHeadTransferVO);
		return this.commonSuccessResult(3);
	}

	/**
	 * Only the head and attachments are passed; the item list in the VO is not forwarded.
	 */
	@AutoLog(busModule = "销售预约拜访信息", value = "总结")
	@ApiOperation(value="总结", notes="总结")
	@PostMapping(value = "/summary")
	@RequiresPermissions("visit#saleVisitHead:summary")
	@SrmValidated
	public Result<?> summary(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
		SaleVisitHead saleVisitHead = new SaleVisitHead();
		BeanUtils.copyProperties(saleVisitHeadVO, saleVisitHead);
		saleVisitHeadService.summary(saleVisitHead, saleVisitHeadVO.getSaleAttachmentList());
		return this.commonSuccessResult(3);
	}

	@AutoLog(busModule = "销售预约拜访信息", value = "评价")
	@ApiOperation(value="评价", notes="评价")
	@PostMapping(value = "/evaluation")
	@RequiresPermissions("visit#saleVisitHead:evaluation")
	@SrmValidated
	public Result<?> evaluation(@RequestBody SaleVisitHeadVO saleVisitHeadVO) {
		// As in summary, only the head fields and attachments reach the service.
		SaleVisitHead saleVisitHead = new SaleVisitHead();
		BeanUtils.copyProperties(saleVisitHeadVO, saleVisitHead);
		saleVisitHeadService.evaluation(saleVisitHead, saleVisitHeadVO.getSaleAttachmentList());
		return this.commonSuccessResult(3);
	}

	/**
	 * Unlike the other handlers, this one has no RequiresPermissions annotation and sits under the
	 * noToken path; it takes only an id.
	 */
	@AutoLog(busModule = "销售预约拜访信息", value = "接受")
	@ApiOperation(value="接受", notes="接受")
	@GetMapping(value = "/noToken/acceptVisit")
	public Result<?> acceptVisit(@RequestParam("id") String id) {
    	// Acceptance is decided by the service from the id alone, and success is returned as a
    	// plain Result.ok().
    	saleVisitHeadService.acceptVisit(id);
		return Result.ok();
	}

	@AutoLog(busModule = "销售预约拜访信息", value = "接受")
	@ApiOperation(value="接受", notes="接受")
	@GetMapping(value = "/noToken/rejectVisit")
	public Result<?> rejectVisit(@RequestParam("id") String id) {
		// Mirrors acceptVisit: the id alone goes to rejectVisit, with no reason parameter, unlike
		// the rejected endpoint.
		saleVisitHeadService.rejectVisit(id);
		return Result.ok();
	}
}
