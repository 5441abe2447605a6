/*
 * Serves the REST endpoints for purchase sample records, which consist of a head plus item lines,
 * tracking lines, a supplier list and attachments. Write endpoints copy the request VO onto a
 * fresh head entity where needed and hand it, with the VO's child lists, to
 * PurchaseSampleHeadService. The single-record lookup rebuilds the full VO: the head comes from
 * the database filtered by the current tenant, three child lists come from their own services, and
 * attachments come over RPC. Edit reuses that lookup so its response reflects the stored state.
 * The tab-count endpoint groups heads by sample status and lays the counts over the status
 * dictionary.
 */
package com.selbelor.modules.sample.controller;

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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckAvailableQuantityEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.excel.PurchaseSampleHeadExportServiceImpl;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.PurchaseSampleTrackingItemService;
import com.selbelor.modules.sample.service.SampleSupplierListService;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;
import com.selbelor.modules.sample.vo.PurchaseSampleInfoVO;
import com.selbelor.modules.sample.vo.PurchaseSampleTransformRequestVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * Extends BaseController, which supplies the inherited service field used by queryTabsCount, the
 * generic exportXls, and commonSuccessResult.
 */
@RestController
@RequestMapping("/sample/purchaseSampleHead")
@Tag(name= "采购样品头")
@BusinessModule(module = "sample")
@Slf4j
public class PurchaseSampleHeadController extends BaseController<PurchaseSampleHead, PurchaseSampleHeadService> {

	/**
	 * This head service is injected separately from the inherited service field; all head
	 * operations here go through it except the tab count.
	 */
	@Autowired
	private PurchaseSampleHeadService purchaseSampleHeadService;
	@Autowired
	private PurchaseSampleItemService purchaseSampleItemService;
	@Autowired
	private PurchaseSampleTrackingItemService purchaseSampleTrackingItemService;
	@Autowired
	private SampleSupplierListService sampleSupplierListService;
	/**
	 * Remote client used for the two lookups kept outside this module: purchase attachments by
	 * head id, and dictionary items for the status tabs.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseSampleHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
	@PermissionDataView(businessType = "sample")
	@RequiresPermissions("sample#purchaseSampleHead:list")
	public Result<?> queryPageList(PurchaseSampleHead purchaseSampleHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the fields bound onto the query entity together with the raw
		// request parameter map.
		QueryWrapper<PurchaseSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleHead, req.getParameterMap());
		// MyBatis-Plus pages start at 1, which matches the default pageNo of 1; the default
		// pageSize is 10.
		Page<PurchaseSampleHead> page = new Page<PurchaseSampleHead>(pageNo, pageSize);
		IPage<PurchaseSampleHead> pageList = purchaseSampleHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 财务分页查询订单行
	 *
	 * @param purchaseSampleInfoVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="财务分页查询订单行", description="财务分页查询订单行")
	@GetMapping(value = "/financeQuerySample")
	@RequiresPermissions("sample#purchaseSampleHead:list")
	public Result<?> financeQuerySample(PurchaseSampleInfoVO purchaseSampleInfoVO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// No wrapper is built here; all filtering on the VO's fields is left to
		// financeQuerySample.
		Page<PurchaseSampleInfoVO> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseSampleInfoVO> pageList = purchaseSampleItemService.financeQuerySample(page, purchaseSampleInfoVO);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param purchaseSampleHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("sample#purchaseSampleHead:add")
	@PermissionDataOpt(businessType = "sample", beanClass = PurchaseSampleHeadService.class)
	public Result<?> add(@RequestBody PurchaseSampleHeadVO purchaseSampleHeadPage) {
		PurchaseSampleHead purchaseSampleHead = new PurchaseSampleHead();
		// Only the head's matching properties are copied; the child lists are read from the VO and
		// passed to saveMain separately.
		BeanUtils.copyProperties(purchaseSampleHeadPage, purchaseSampleHead);
		purchaseSampleHeadService.saveMain(purchaseSampleHead, purchaseSampleHeadPage.getPurchaseSampleItemList(),
				purchaseSampleHeadPage.getPurchaseSampleTrackingItemList(), purchaseSampleHeadPage.getSampleSupplierList(),
				purchaseSampleHeadPage.getPurchaseAttachmentList());
		// Returns the same instance passed to saveMain, so any values the service writes onto it,
		// such as a generated id, appear in the response.
		return Result.ok(purchaseSampleHead);
	}
	
	/**
	 *   编辑
	 *
	 * @param purchaseSampleHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("sample#purchaseSampleHead:edit")
	@PermissionDataOpt(businessType = "sample", beanClass = PurchaseSampleHeadService.class)
	public Result<?> edit(@RequestBody PurchaseSampleHeadVO purchaseSampleHeadPage) {
		PurchaseSampleHead purchaseSampleHead = new PurchaseSampleHead();
		BeanUtils.copyProperties(purchaseSampleHeadPage, purchaseSampleHead);
		purchaseSampleHeadService.updateMain(purchaseSampleHead, purchaseSampleHeadPage.getPurchaseSampleItemList(),
				purchaseSampleHeadPage.getPurchaseSampleTrackingItemList(), purchaseSampleHeadPage.getSampleSupplierList(),
				purchaseSampleHeadPage.getPurchaseAttachmentList());
		// The id is the one sent in the request body; queryById then re-reads the head and all
		// child lists, so the client receives what was stored rather than echoed input.
		String id = purchaseSampleHead.getId();
		return queryById(id);
	}
	
	/**
	 *   发布
	 *
	 * @param purchaseSampleHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-发布")
	@Operation(summary="发布", description="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("sample#purchaseSampleHead:publish")
	@PermissionDataOpt(businessType = "sample", beanClass = PurchaseSampleHeadService.class)
	public Result<?> publish(@RequestBody PurchaseSampleHeadVO purchaseSampleHeadPage) {
		PurchaseSampleHead purchaseSampleHead = new PurchaseSampleHead();
		BeanUtils.copyProperties(purchaseSampleHeadPage, purchaseSampleHead);
		// The whole VO, including its child lists, is what the service receives.
		purchaseSampleHeadService.publish(purchaseSampleHeadPage);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购样品管理-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("sample#purchaseSampleHead:delete")
	public Result<?> delete(@RequestParam(name="id", required=true) String id) {
		// A single head id from the query string; the service decides what happens to its child
		// records.
		purchaseSampleHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 *   通过id关闭
	 *
	 * @param id
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-通过id关闭")
	@Operation(summary="通过id关闭", description="通过id关闭")
	@GetMapping(value = "/colse")
	@RequiresPermissions("sample#purchaseSampleHead:cancel")
	public Result<?> colse(@RequestParam(name="id", required=true) String id) {
		// Closes the whole head identified by id, in contrast to colseByItems, which works line by
		// line.
		purchaseSampleHeadService.colse(id);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id截止
	 *
	 * @param id
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-通过id截止")
	@Operation(summary="通过id截止", description="通过id截止")
	@GetMapping(value = "/cutOff")
	@RequiresPermissions("sample#purchaseSampleHead:cutOff")
	public Result<?> cutOff(@RequestParam(name="id", required=true) String id) {
		purchaseSampleHeadService.cutOff(id);
		return commonSuccessResult(3);
	}

	/**
	 *   通过行关闭
	 *
	 * @param items
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-通过行关闭")
	@Operation(summary="通过行关闭", description="通过行关闭")
	@PostMapping(value = "/colseByItems")
	@RequiresPermissions("sample#purchaseSampleHead:colseByItems")
	public Result<?> colseByItems(@RequestBody List<PurchaseSampleItem> items) {
		// The item list from the body goes to the service unchanged; which fields must be set on
		// each item is up to the service.
		purchaseSampleHeadService.colseByItems(items);
		return commonSuccessResult(3);
	}

	/**
	 *   通过行签收
	 *
	 * @param items
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-通过行签收")
	@Operation(summary="通过行签收", description="通过行签收")
	@PostMapping(value = "/signSample")
	@RequiresPermissions("sample#purchaseSampleHead:signSample")
	public Result<?> signSample(@RequestBody List<PurchaseSampleItem> items) {
		// Each posted item is handed to the service as a line to sign for.
		purchaseSampleHeadService.signSample(items);
		return commonSuccessResult(3);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购样品管理-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("sample#purchaseSampleHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
		// Ids arrive as one comma-separated string. String.split drops trailing empty pieces, so
		// "a,b," yields [a, b], while ",a" yields ["", a]. Arrays.asList wraps the result in a
		// fixed-size list.
		this.purchaseSampleHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 *   通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("sample#purchaseSampleHead:query")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
		// The head must match both the id and the current tenant's els_account, so an id belonging
		// to another tenant is answered with the not-found error below.
		PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadService.getOne(new QueryWrapper<PurchaseSampleHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// Child lookups run only after the head has passed the tenant-scoped check.
		if (purchaseSampleHead == null) {
			return Result.error("未找到对应数据");
		}
		PurchaseSampleHeadVO purchaseSampleHeadVO = new PurchaseSampleHeadVO();
		// Copies the head's fields into the VO before the four child collections are attached.
		BeanUtils.copyProperties(purchaseSampleHead, purchaseSampleHeadVO);
		List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemService.selectByMainId(id);
		purchaseSampleHeadVO.setPurchaseSampleItemList(purchaseSampleItemList);
		List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList = purchaseSampleTrackingItemService.selectByMainId(id);
		purchaseSampleHeadVO.setPurchaseSampleTrackingItemList(purchaseSampleTrackingItemList);
		List<SampleSupplierList> sampleSupplierListList = sampleSupplierListService.selectByMainId(id);
		purchaseSampleHeadVO.setSampleSupplierList(sampleSupplierListList);
		// Attachments are the one child collection loaded over RPC instead of from a local
		// service.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		purchaseSampleHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(purchaseSampleHeadVO);
	}
	
	/**
	 * 通过采购样品头id查询采购样品行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过采购样品头id查询采购样品行", description="通过采购样品头id查询采购样品行")
	@GetMapping(value = "/queryPurchaseSampleItemByMainId")
	@RequiresPermissions("sample#purchaseSampleHead:query")
	public Result<?> queryPurchaseSampleItemListByMainId(@RequestParam(name="id", required=true) String id) {
		// Returns the item list exactly as selectByMainId gives it, with no paging.
		List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemService.selectByMainId(id);
		return Result.ok(purchaseSampleItemList);
	}
	/**
	 * 通过采购样品头id查询采购样品跟踪行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过采购样品头id查询采购样品跟踪行", description="通过采购样品头id查询采购样品跟踪行")
	@GetMapping(value = "/queryPurchaseSampleTrackingItemByMainId")
	@RequiresPermissions("sample#purchaseSampleHead:query")
	public Result<?> queryPurchaseSampleTrackingItemListByMainId(@RequestParam(name="id", required=true) String id) {
		// Tracking lines for the head id, returned unpaged as the service gives them.
		List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList = purchaseSampleTrackingItemService.selectByMainId(id);
		return Result.ok(purchaseSampleTrackingItemList);
	}
	/**
	 * 通过采购样品头id查询样品供应商
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过采购样品头id查询样品供应商", description="通过采购样品头id查询样品供应商")
	@GetMapping(value = "/querySampleSupplierListByMainId")
	@RequiresPermissions("sample#purchaseSampleHead:query")
	public Result<?> querySampleSupplierListListByMainId(@RequestParam(name="id", required=true) String id) {
		// Supplier list rows for the head id, returned unpaged.
		List<SampleSupplierList> sampleSupplierListList = sampleSupplierListService.selectByMainId(id);
		return Result.ok(sampleSupplierListList);
	}

	/**
	 * 分页行列表查询
	 *
	 * @param purchaseSampleItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页行列表查询", description="分页行列表查询")
	@GetMapping(value = "/itemEeliveryList")
	@RequiresPermissions("sample#purchaseSampleHead:list")
	public Result<?> itemEeliveryList(PurchaseSampleItem purchaseSampleItem,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Starts from generic conditions built from the bound item fields and the request
		// parameters; the quantity, status and ordering conditions below are added to it.
		QueryWrapper<PurchaseSampleItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleItem, req.getParameterMap());
		// availableQuantityStatus chooses an extra filter. EQUAL_TO_ZERO adds availableQuantity =
		// 0 and GREATER_THAN_ZERO adds availableQuantity > 0; null or any other value adds none.
		// Calling equals on the enum value avoids a NullPointerException when the status is
		// absent.
		if (PurchaseSampleCheckAvailableQuantityEnum.EQUAL_TO_ZERO.getValue().equals(purchaseSampleItem.getAvailableQuantityStatus())) {
			queryWrapper.lambda().eq(PurchaseSampleItem::getAvailableQuantity, BigDecimal.ZERO);
		} else if (PurchaseSampleCheckAvailableQuantityEnum.GREATER_THAN_ZERO.getValue().equals(purchaseSampleItem.getAvailableQuantityStatus())) {
			queryWrapper.lambda().gt(PurchaseSampleItem::getAvailableQuantity, BigDecimal.ZERO);
		}
		// Whatever else is requested, only lines in the SAMPLE_DELIVERY item status are returned.
		queryWrapper.eq("item_status", PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue());
		// Newest lines come first by creation time.
		queryWrapper.lambda().orderByDesc(PurchaseSampleItem::getCreateTime);
		Page<PurchaseSampleItem> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseSampleItem> pageList = purchaseSampleItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	/**
	 *   样品转需求
	 *
	 * @param transformRequestVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品管理-样品转需求")
	@Operation(summary="样品转需求", description="样品转需求")
	@PostMapping(value = "/transformRequest")
	@RequiresPermissions("sample#purchaseSampleHead:transformRequest")
	public Result<?> transformRequest(@RequestBody PurchaseSampleTransformRequestVO transformRequestVO) {
		// The service builds the Result itself, so its success flag and message reach the client
		// unchanged.
		return purchaseSampleItemService.transformRequest(transformRequestVO);
	}
    /**
    * 导出excel
    *
    * @param request
    * @param object
    * @return
    */
    @PostMapping(value = "/exportXls")
	@RequiresPermissions("sample#purchaseSampleHead:export")
	public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String, Object> object) {
		// Export is delegated to the base controller, which uses the posted map and
		// PurchaseSampleHeadExportServiceImpl to produce the spreadsheet view.
		return super.exportXls(request, object, PurchaseSampleHeadExportServiceImpl.class);
    }

	/**
	 * 通过列表页页签数量查询
	 *
	 * @param purchaseSampleHead
	 * @param req
	 * @return
	 */
	@Operation(summary="通过列表页页签数量查询", description="列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "sample")
	@RequiresPermissions("sample#purchaseSampleHead:list")
	public Result<?> queryTabsCount(PurchaseSampleHead purchaseSampleHead,
								   HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Built empty, so the counts cover every head this query returns and not only those
		// matching the bound fields.
		QueryWrapper<PurchaseSampleHead> queryWrapper = new QueryWrapper();
		// The count is aliased participateQuantity so that each grouped row maps back onto
		// PurchaseSampleHead, with the count read through getParticipateQuantity.
		queryWrapper.select("sample_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("sample_status");
		List<PurchaseSampleHead> list = service.list(queryWrapper);
		// Grouping by sample_status makes each status appear once, so toMap never meets a
		// duplicate key.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseSampleHead::getSampleStatus, PurchaseSampleHead::getParticipateQuantity));
		// The "all" figure is the sum over every counted status; for example, groups of 3 and 5
		// give 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab comes first and carries null as its status value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "sampleStatus", null, all));
		// Tabs follow the tenant's srmSampleStatus dictionary in the order it is returned. A
		// status that is counted but missing from the dictionary still adds to "all" but gets no
		// tab of its own.
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmSampleStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// Dictionary statuses with no heads get a count of 0 rather than null.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label is translated from the item's i18n key, with the dictionary text passed as
			// the second argument, as on the "all" tab.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "sampleStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 复制
	 *
	 * @param id
	 * @return
	 */
	@SrmValidated
	@Operation(summary="复制", description="复制")
	@PostMapping(value = "/copy/{id}")
	@RequiresPermissions("sample#purchaseSampleHead:copy")
	public Result<?> copy(@PathVariable String id) {
		// The copy is made entirely by the service; the response is an empty success and does not
		// contain the new record.
		purchaseSampleHeadService.copy(id);
		return Result.ok();
	}
}
