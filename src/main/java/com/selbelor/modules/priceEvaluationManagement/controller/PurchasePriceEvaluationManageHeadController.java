/*
 * REST endpoints for price evaluation documents, each made of a head record, four kinds of item
 * lists and attachments. Writes copy the request VO's matching properties into a fresh head entity
 * and hand it, with the item lists each operation needs, to the head service. Reads rebuild the VO
 * from the head service, the four item services and attachment data fetched over RPC. The accept
 * endpoint saves the full edit first and only then runs acceptance. The counts endpoint groups
 * heads by document status and lays the totals over the tenant's status dictionary to build tab
 * counters.
 */
package com.selbelor.modules.priceEvaluationManagement.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageBaseMaterialItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageBaseMaterialItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManagePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationManageHeadVO;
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
 * @Description: 核价管理主表
 */
@RestController
@RequestMapping("/priceEvaluationManagement/purchasePriceEvaluationManageHead")
@Api(tags = "核价管理主表")
@BusinessModule(module = "purchasePriceEvaluationManageHead")
public class PurchasePriceEvaluationManageHeadController extends BaseController<PurchasePriceEvaluationManageHead, PurchasePriceEvaluationManageHeadService> {

	private static final Logger log = LoggerFactory.getLogger(PurchasePriceEvaluationManageHeadController.class);

	/**
	 * Serves paging, saving, deleting and head lookups; queryTabsCount instead uses the service
	 * field inherited from BaseController.
	 */
	@Autowired
	private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
	@Autowired
	private PurchasePriceEvaluationManagePriceItemService purchasePriceEvaluationManagePriceItemService;
	@Autowired
	private PurchasePriceEvaluationManageBaseMaterialItemService purchasePriceEvaluationManageBaseMaterialItemService;
	@Autowired
	private PurchasePriceEvaluationManageProcedurePriceItemService purchasePriceEvaluationManageProcedurePriceItemService;
	@Autowired
	private PurchasePriceEvaluationManageClassifyItemService purchasePriceEvaluationManageClassifyItemService;
	/**
	 * Remote base service, used here both for attachment lists and for the status dictionary that
	 * drives the tab counts.
	 */
	@Autowired
	private InvokeBaseRpcService baseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchasePriceEvaluationManageHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:list")
	public Result<?> queryPageList(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity's fields together with the raw request parameters, so
		// extra query-string parameters also shape the WHERE clause.
		QueryWrapper<PurchasePriceEvaluationManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePriceEvaluationManageHead, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so the default pageNo=1, pageSize=10 gives the first ten
		// rows.
		Page<PurchasePriceEvaluationManageHead> page = new Page<PurchasePriceEvaluationManageHead>(pageNo, pageSize);
		// page() runs a count query plus the limited select and fills total, records and page
		// numbers into the returned page.
		IPage<PurchasePriceEvaluationManageHead> pageList = purchasePriceEvaluationManageHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:add")
	@SrmValidated
	public Result<?> add(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		// copyProperties copies only properties whose names and types match on both sides; the
		// item and attachment lists are not carried over this way, which is why they are passed
		// separately below.
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// The head and all five lists go to the service in one call, so the service decides how
		// the head and its children are stored together.
		purchasePriceEvaluationManageHeadService.saveMain(purchasePriceEvaluationManageHead, purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList(),
                purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageBaseMaterialItemList(), purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageProcedurePriceItemList(),
                purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageClassifyItemList(), purchasePriceEvaluationManageHeadPage.getPurchaseAttachmentList());
		// The same head instance given to saveMain is returned, so any field the service sets on
		// it before returning shows up in the response.
		return Result.ok(purchasePriceEvaluationManageHead);
	}

	/**
	 * 编辑
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// updateMain receives the same five lists as saveMain; how the existing children are
		// replaced is decided inside the service.
		purchasePriceEvaluationManageHeadService.updateMain(purchasePriceEvaluationManageHead, purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList(),
                purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageBaseMaterialItemList(), purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageProcedurePriceItemList(),
                purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageClassifyItemList(), purchasePriceEvaluationManageHeadPage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal of the head and anything tied to it is left entirely to deleteMain; the
		// controller only forwards the id.
		purchasePriceEvaluationManageHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated string: "a,b" becomes [a, b], "a,,b" keeps an empty middle
		// entry, and a trailing comma as in "a,b," is dropped by split; the resulting list is
		// fixed-size.
		purchasePriceEvaluationManageHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The head is matched on both id and els_account equal to the current tenant, so an id
		// owned by another tenant yields null; Spring's copyProperties rejects a null source, so
		// that case ends in an exception on the copy below.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = purchasePriceEvaluationManageHeadService.getOne(new QueryWrapper<PurchasePriceEvaluationManageHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadVO = new PurchasePriceEvaluationManageHeadVO();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHead, purchasePriceEvaluationManageHeadVO);
		// Each child list is loaded by the head id through its own item service and set on the VO
		// in turn.
		List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManagePriceItemList(purchasePriceEvaluationManagePriceItemList);
		List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList = purchasePriceEvaluationManageBaseMaterialItemService.selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManageBaseMaterialItemList(purchasePriceEvaluationManageBaseMaterialItemList);
		List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList = purchasePriceEvaluationManageProcedurePriceItemService.selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManageProcedurePriceItemList(purchasePriceEvaluationManageProcedurePriceItemList);
		List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList = purchasePriceEvaluationManageClassifyItemService.selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManageClassifyItemList(purchasePriceEvaluationManageClassifyItemList);
		// Attachments are not read from a local item service but fetched from the base module over
		// RPC by the same head id.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        // The response carries the head fields plus all five lists, the same shape that add and
        // edit accept.
        return Result.ok(purchasePriceEvaluationManageHeadVO);
	}

	/**
	 * 通过核价管理主表id查询
	 *
	 * @return
	 */
	@ApiOperation(value = "通过核价管理主表id查询核价管理-报价信息", notes = "通过核价管理主表id查询核价管理-报价信息")
	@GetMapping(value = "/queryPurchasePriceEvaluationManagePriceItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManagePriceItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the price item list for the head id; like the other per-list lookups below
		// it is guarded by the queryById permission.
		List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManagePriceItemList);
	}

	/**
	 * 通过核价管理主表id查询
	 *
	 * @return
	 */
	@ApiOperation(value = "通过核价管理主表id查询核价管理-材料成本", notes = "通过核价管理主表id查询核价管理-材料成本")
	@GetMapping(value = "/queryPurchasePriceEvaluationManageBaseMaterialItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManageBaseMaterialItemListByMainId(@RequestParam(name = "id") String id) {
		// Same pattern as above for the base material item list.
		List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList = purchasePriceEvaluationManageBaseMaterialItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManageBaseMaterialItemList);
	}

	/**
	 * 通过核价管理主表id查询
	 *
	 * @return
	 */
	@ApiOperation(value = "通过核价管理主表id查询核价管理-加工成本", notes = "通过核价管理主表id查询核价管理-加工成本")
	@GetMapping(value = "/queryPurchasePriceEvaluationManageProcedurePriceItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManageProcedurePriceItemListByMainId(@RequestParam(name = "id") String id) {
		// Same pattern for the procedure price item list.
		List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList = purchasePriceEvaluationManageProcedurePriceItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManageProcedurePriceItemList);
	}

	/**
	 * 通过核价管理主表id查询
	 *
	 * @return
	 */
	@ApiOperation(value = "通过核价管理主表id查询核价管理-其他费用", notes = "通过核价管理主表id查询核价管理-其他费用")
	@GetMapping(value = "/queryPurchasePriceEvaluationManageClassifyItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManageClassifyItemListByMainId(@RequestParam(name = "id") String id) {
		// Same pattern for the classify item list.
		List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList = purchasePriceEvaluationManageClassifyItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManageClassifyItemList);
	}

	/**
	 * 通过核价管理主表id查询核价标准-附件
	 *
	 * @return
	 */
	@ApiOperation(value = "通过核价管理主表id查询核价标准-附件", notes = "通过核价管理主表id查询核价标准-附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id") String id) {
		// Attachment lookup goes over RPC, matching the attachment part of queryById.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
		return Result.ok(purchaseAttachmentList);
	}

	/**
	 * 作废
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "作废")
	@ApiOperation(value = "作废", notes = "作废")
	@PostMapping(value = "/cancel")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:cancel")
	@SrmValidated
	public Result<?> cancel(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// Only the head reaches cancel; any item lists or attachments in the request body are
		// ignored.
		purchasePriceEvaluationManageHeadService.cancel(purchasePriceEvaluationManageHead);
		return commonSuccessResult(3);
	}

	/**
	 * 接受行
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "接受行")
	@ApiOperation(value = "接受行", notes = "接受行")
	@PostMapping(value = "/acceptItem")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:acceptItem")
	@SrmValidated
	public Result<?> acceptItem(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// Only the head and the price item list are forwarded; the other three item lists and
		// attachments in the body are not used.
		purchasePriceEvaluationManageHeadService.acceptItem(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}

	/**
	 * 拒绝行
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "拒绝行")
	@ApiOperation(value = "拒绝行", notes = "拒绝行")
	@PostMapping(value = "/refuseItem")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:refuseItem")
	@SrmValidated
	public Result<?> refuseItem(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// Same inputs as acceptItem, the head plus price items, passed to refuseItem.
		purchasePriceEvaluationManageHeadService.refuseItem(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}

	/**
	 * 拒绝
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "拒绝")
	@ApiOperation(value = "拒绝", notes = "拒绝")
	@PostMapping(value = "/refund")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:refund")
	@SrmValidated
	public Result<?> refund(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// Also takes only the head and price items; the endpoint path is refund while its labels
		// describe a rejection.
		purchasePriceEvaluationManageHeadService.refund(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}

	/**
	 * 接受
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表",value = "接受")
	@ApiOperation(value = "接受", notes = "拒接受绝")
	@PostMapping(value = "/accept")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:accept")
	@SrmValidated
	public Result<?> accept(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		// The whole VO is first saved through edit, so the head and all lists are updated before
		// accept runs and accept sees the saved values. This is a direct call inside the class, so
		// edit's own annotations (logging, permission check, validation) are not applied a second
		// time by the Spring proxy, and its result is discarded.
		edit(purchasePriceEvaluationManageHeadPage);
		// A new head copy is built because the entity created inside edit is local to that method.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// After the edit, only the head and the price item list go to accept.
		purchasePriceEvaluationManageHeadService.accept(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}
	/**
	 * tabs数量 分组统计
	 *
	 * @param purchasePriceEvaluationManageHead
	 * @param req
	 */
	@GetMapping(value = "/counts")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:list")
	public Result<?> queryTabsCount(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, HttpServletRequest req) {
		// Results are ordered with the overall total first, followed by one entry per dictionary
		// status in the order the dictionary returns them.
		List<CountVO> result = new ArrayList<>();
		// 查询全部条件的数量
		QueryWrapper<PurchasePriceEvaluationManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePriceEvaluationManageHead, req.getParameterMap());
		// 按单据状态分组计数
		queryWrapper.select("document_status", "count(0) as participateQuantity");
		// The count is aliased to participateQuantity so that each grouped row maps onto the
		// entity's participateQuantity property, with documentStatus holding the group key.
		queryWrapper.groupBy("document_status");
		// Each returned entity carries only a status and its row count, one entity per distinct
		// document_status under the request's filters.
		List<PurchasePriceEvaluationManageHead> list = service.list(queryWrapper);
		// Group by makes each status appear once, so toMap sees no duplicate keys; the map turns
		// status into count for lookups below.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePriceEvaluationManageHead::getDocumentStatus, PurchasePriceEvaluationManageHead::getParticipateQuantity));
		// The overall total is the sum of every group, for example groups A=3 and B=5 give 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The overall entry has a null status value, meaning no status filter, and its title is
		// translated with a fallback default text.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
		// Dictionary items are read for the current tenant, so the set and order of tabs follow
		// that tenant's dictionary.
		List<DictDTO> srmRectificationAppealStatus = baseRpcService.queryDictItemsByCode("purchasePriceEvaluationManageStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// Statuses with no rows count as 0. With groups A=3, B=5 and a dictionary of [A, C],
			// the result is all 8, A 3, C 0; B adds to the overall total but gets no tab of its
			// own.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// Each tab title is translated from the item's i18n key, falling back to the item's
			// plain text.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus", status.getValue(), total));
		}

		return Result.ok(result);
	}
}
