/*
 * Exposes REST endpoints for a price evaluation standard, which is a head record with several
 * child lists (evaluation items, processing procedure prices, classify items, supplier evaluation
 * standards, supplier option standards and attachments). Writes arrive as a
 * PurchasePriceEvaluationStandardHeadVO, whose head fields are copied into a fresh entity and
 * handed, together with the child lists, to PurchasePriceEvaluationStandardHeadService. Reads do
 * the reverse: the head is looked up under the current tenant, copied into a VO, and each child
 * list is filled from its own service or from the RPC service. Status-changing actions (submit,
 * publish, start, generate price, copy, version up) pass the request straight to the head service
 * and return its outcome.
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
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierOptionEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierOptionEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationStandardHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: 核价标准-核价标准
 */
@Slf4j
@RestController
@RequestMapping("/priceEvaluationManagement/purchasePriceEvaluationStandardHead")
@Api(tags = "核价标准-核价标准")
@BusinessModule(module = "purchasePriceEvaluationStandardHead")
public class PurchasePriceEvaluationStandardHeadController extends BaseController<PurchasePriceEvaluationStandardHead, PurchasePriceEvaluationStandardHeadService> {
	/**
	 * Child-list services, each queried by the head id in queryById and in the per-list lookup
	 * endpoints.
	 */
	@Autowired
	private PurchasePriceEvaluationStandardHeadService purchasePriceEvaluationStandardHeadService;
	@Autowired
	private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;
	@Autowired
	private PurchaseProcessingProcedurePriceItemService purchaseProcessingProcedurePriceItemService;
	@Autowired
	private PurchaseManagementClassifyItemService purchaseManagementClassifyItemService;
	@Autowired
	private PurchaseSupplierEvaluationStanderService purchaseSupplierEvaluationStanderService;
	@Autowired
	private PurchaseSupplierOptionEvaluationStanderService purchaseSupplierOptionEvaluationStanderService;
	/**
	 * RPC client for data this module does not store itself: attachment lists and the status
	 * dictionary that drives the tab counts.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchasePriceEvaluationStandardHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:list")
	public Result<?> queryPageList(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// QueryGenerator turns the bound entity fields and the raw request parameters into WHERE
		// conditions, so any filter the client sends narrows the page.
		QueryWrapper<PurchasePriceEvaluationStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePriceEvaluationStandardHead, req.getParameterMap());
		// Pages are numbered from the pageNo value as given; with no parameters the first page of
		// 10 rows is requested.
		Page<PurchasePriceEvaluationStandardHead> page = new Page<PurchasePriceEvaluationStandardHead>(pageNo, pageSize);
		IPage<PurchasePriceEvaluationStandardHead> pageList = purchasePriceEvaluationStandardHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * 添加
	 *
	 * @param purchasePriceEvaluationStandardHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价标准-核价标准",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:add")
	@SrmValidated
	public Result<?> add(@RequestBody PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		// The VO carries the head fields plus child lists; only the head fields are copied into
		// the entity, and the lists are passed to saveMain separately.
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		BeanUtils.copyProperties(purchasePriceEvaluationStandardHeadPage, purchasePriceEvaluationStandardHead);
		purchasePriceEvaluationStandardHeadService.saveMain(purchasePriceEvaluationStandardHead, purchasePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),
				purchasePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),purchasePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),
				purchasePriceEvaluationStandardHeadPage.getPurchaseAttachmentList(),purchasePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList()
		);
		// The response is the head object that was passed to saveMain, so fields the service sets
		// on it show up here, but child lists are not included.
		return Result.ok(purchasePriceEvaluationStandardHead);
	}

	/**
	 * 编辑
	 *
	 * @param purchasePriceEvaluationStandardHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价标准-核价标准",value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		// Edit follows the same copy-then-delegate pattern as add, using updateMain instead of
		// saveMain.
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		BeanUtils.copyProperties(purchasePriceEvaluationStandardHeadPage, purchasePriceEvaluationStandardHead);
		purchasePriceEvaluationStandardHeadService.updateMain(purchasePriceEvaluationStandardHead, purchasePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),
				purchasePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),purchasePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),
				purchasePriceEvaluationStandardHeadPage.getPurchaseAttachmentList(),purchasePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList());
		// The id comes from the copied head, so the client must send the id of an existing
		// standard in the VO.
		String id = purchasePriceEvaluationStandardHead.getId();
		// Reloads the saved standard with all child lists so the caller sees what was stored. This
		// is a direct call on this instance, so Spring proxy-based annotations on queryById are
		// not applied again.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "核价标准-核价标准",value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal of the head and any related rows is left to deleteMain.
		purchasePriceEvaluationStandardHeadService.deleteMain(id);
		// commonSuccessResult comes from BaseController; the argument picks the success message.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "核价标准-核价标准",value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids string is split on commas, for example "a,b," gives ["a","b"] because
		// String.split drops trailing empty strings, while an empty string gives a single empty
		// id.
		purchasePriceEvaluationStandardHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The head is matched on both id and els_account equal to the current tenant, so an id
		// from another tenant finds nothing.
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = purchasePriceEvaluationStandardHeadService.getOne(new QueryWrapper<PurchasePriceEvaluationStandardHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));

		PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadVO = new PurchasePriceEvaluationStandardHeadVO();
		// Spring's BeanUtils.copyProperties rejects a null source, so when no head matched, the
		// request fails here before any child list is read.
		BeanUtils.copyProperties(purchasePriceEvaluationStandardHead, purchasePriceEvaluationStandardHeadVO);
		
		// The child lists are read by the requested id alone. They are only reached after the
		// tenant-filtered head lookup above has succeeded.
		List<PurchasePriceEvaluationItem>	purchasePriceEvaluationItemList = purchasePriceEvaluationItemService.selectByMainId(id);
		purchasePriceEvaluationStandardHeadVO.setPurchasePriceEvaluationItemList(purchasePriceEvaluationItemList);


		List<PurchaseProcessingProcedurePriceItem>	purchaseProcessingProcedurePriceItemList = purchaseProcessingProcedurePriceItemService.selectByMainId(id);
		purchasePriceEvaluationStandardHeadVO.setPurchaseProcessingProcedurePriceItemList(purchaseProcessingProcedurePriceItemList);

		List<PurchaseManagementClassifyItem>	purchaseManagementClassifyItemList = purchaseManagementClassifyItemService.selectByMainId(id);
		purchasePriceEvaluationStandardHeadVO.setPurchaseManagementClassifyItemList(purchaseManagementClassifyItemList);

		List<PurchaseSupplierEvaluationStander>	purchaseSupplierEvaluationStanderList = purchaseSupplierEvaluationStanderService.selectByMainId(id);
		purchasePriceEvaluationStandardHeadVO.setPurchaseSupplierEvaluationStanderList(purchaseSupplierEvaluationStanderList);

		List<PurchaseSupplierOptionEvaluationStander>	purchaseSupplierOptionEvaluationStanderList = purchaseSupplierOptionEvaluationStanderService.selectByMainId(id);
		purchasePriceEvaluationStandardHeadVO.setPurchaseSupplierOptionEvaluationStanderList(purchaseSupplierOptionEvaluationStanderList);

		// Attachments are not stored by this module and are fetched through the RPC service with
		// the head id.
		List<PurchaseAttachmentDTO>	purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
		purchasePriceEvaluationStandardHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);

		// The VO returned here has the same shape that add, edit and submit accept, so a client
		// can load it, change it and post it back.
		return Result.ok(purchasePriceEvaluationStandardHeadVO);
	}

	/**
	 * 通过核价标准-核价标准id查询核价标准-核价标准
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过核价标准-核价标准id查询核价标准-核价标准", notes = "通过核价标准-核价标准id查询核价标准-核价标准")
	@GetMapping(value = "/queryPurchasePriceEvaluationItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:queryById")
	public Result<?> queryPurchasePriceEvaluationItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the evaluation item list without loading the head, so no tenant check on
		// the head is made here.
		List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList = purchasePriceEvaluationItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationItemList);
	}

	/**
	 * Copying is done entirely by the service, which returns a message string that becomes the
	 * response payload.
	 */
	@ApiOperation(value = "复制核价标准", notes = "复制核价标准")
	@GetMapping(value = "/copyPriceEvaluationStandard")
	public Result<?> copyPriceEvaluationStandard(@RequestParam(name = "id") String id) {
		// The returned string is passed to the client unchanged inside Result.ok.
		String resultTips = purchasePriceEvaluationStandardHeadService.copyPriceEvaluationStandard(id);
		return Result.ok(resultTips);
	}

	/**
	 * Creating a new version is handled by the service from the given id, and its message string
	 * is returned as the payload.
	 */
	@ApiOperation(value = "版本升级", notes = "版本升级")
	@GetMapping(value = "/upVersion")
	public Result<?> upVersion(@RequestParam(name = "id") String id) {
		// As with copy, the service's message string is wrapped as the response without being
		// checked.
		String resultTips = purchasePriceEvaluationStandardHeadService.upVersion(id);
		return Result.ok(resultTips);
	}

	/**
	 * 通过核价标准-核价标准id查询核价标准-加工成本
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过核价标准-核价标准id查询核价标准-加工成本", notes = "通过核价标准-核价标准id查询核价标准-加工成本")
	@GetMapping(value = "/queryPurchaseProcessingProcedurePriceItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:queryById")
	public Result<?> queryPurchaseProcessingProcedurePriceItemListByMainId(@RequestParam(name = "id") String id) {
		// Reads the processing procedure price rows for a head id without loading the head itself.
		List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList = purchaseProcessingProcedurePriceItemService.selectByMainId(id);
		return Result.ok(purchaseProcessingProcedurePriceItemList);
	}

	/**
	 * 通过核价标准-核价标准id查询核价标准-其它费用
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过核价标准-核价标准id查询核价标准-其它费用", notes = "通过核价标准-核价标准id查询核价标准-其它费用")
	@GetMapping(value = "/queryPurchaseManagementClassifyItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:queryById")
	public Result<?> queryPurchaseManagementClassifyItemListByMainId(@RequestParam(name = "id") String id) {
		// Reads the classify item rows for a head id without loading the head itself.
		List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList = purchaseManagementClassifyItemService.selectByMainId(id);
		return Result.ok(purchaseManagementClassifyItemList);
	}

	/**
	 * 通过核价标准-核价标准id查询核价标准-附件
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过核价标准-核价标准id查询核价标准-附件", notes = "通过核价标准-核价标准id查询核价标准-附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:queryById")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id") String id) {
		// Uses the same RPC lookup as queryById, so both endpoints return the same attachment list
		// for an id.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
        return Result.ok(purchaseAttachmentList);
	}

	/**
	 * 提交
	 *
	 * @param purchasePriceEvaluationStandardHeadPage
	 * @return
	 */
	@AutoLog(value = "核价标准-提交")
	@ApiOperation(value = "提交", notes = "提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:submit")
	@SrmValidated
	public Result<?> submit(@RequestBody PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		// Only head fields are copied; submit receives the entity without any child lists.
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		BeanUtils.copyProperties(purchasePriceEvaluationStandardHeadPage, purchasePriceEvaluationStandardHead);
		purchasePriceEvaluationStandardHeadService.submit(purchasePriceEvaluationStandardHead);
		// The publish flag is read from the VO. "1".equals is false for null or any other value,
		// so publishing happens only when the client sends exactly "1", and always after submit.
		if ("1".equals(purchasePriceEvaluationStandardHeadPage.getPublish())) {
			// publish receives the whole VO, child lists included, not the copied entity.
			purchasePriceEvaluationStandardHeadService.publish(purchasePriceEvaluationStandardHeadPage);
		}

		// Submit and publish share one success result, so the client cannot tell from it whether
		// publishing ran.
		return commonSuccessResult(3);
	}

	/**
	 * 发布
	 *
	 * @param purchasePriceEvaluationStandardHeadPage
	 * @return
	 */
	@AutoLog(value = "核价标准-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:publish")
	@SrmValidated
	public Result<?> publish(@RequestBody PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		// Publishes directly from the posted VO; no submit step runs on this path.
		purchasePriceEvaluationStandardHeadService.publish(purchasePriceEvaluationStandardHeadPage);

		return commonSuccessResult(3);
	}

	/**
	 * 生成价格主数据
	 *
	 * @param purchasePriceEvaluationStandardHeadPage
	 * @return
	 */
	@AutoLog(value = "核价标准-生成价格主数据")
	@ApiOperation(value = "生成价格主数据", notes = "生成价格主数据")
	@PostMapping(value = "/generatePrice")
	public Result<?> generatePrice(@RequestBody PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage) {
		// The whole VO is passed to the service, which does all the price generation work.
		purchasePriceEvaluationStandardHeadService.generatePrice(purchasePriceEvaluationStandardHeadPage);

		return commonSuccessResult(3);
	}
	/**
	 * @Description:启用禁用单据
	 * @param: purchasePriceEvaluationStandardHeadPage
	 */
	@AutoLog(value = "核价标准-启用禁用单据")
	@ApiOperation(value="启用禁用单据", notes="启用禁用单据")
	@PostMapping(value = "/start")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:start")
	@SrmValidated
	public Result<?> start(@RequestBody PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadPage){
		// Only head fields reach start; the enable or disable outcome depends on what the service
		// reads from them.
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = new PurchasePriceEvaluationStandardHead();
		BeanUtils.copyProperties(purchasePriceEvaluationStandardHeadPage, purchasePriceEvaluationStandardHead);
		purchasePriceEvaluationStandardHeadService.start(purchasePriceEvaluationStandardHead);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 获取所有标签
	 * @param: purchasePriceEvaluationStandardHead
	 * @param: req
	 */
	@GetMapping(value = "/counts")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationStandardHead:list")
	public Result<?> queryTabsCount(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead, HttpServletRequest req){
		// Builds one tab count for "all" followed by one for each status defined in the
		// dictionary.
		List<CountVO> result = new ArrayList<>();
		// The same filters as the list endpoint apply, so the counts match what the list would
		// show for each status.
		QueryWrapper<PurchasePriceEvaluationStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePriceEvaluationStandardHead, req.getParameterMap());
		// Each grouped row comes back as an entity whose participateQuantity property carries the
		// count for its document_status.
		queryWrapper.select("document_status","count(0) as participateQuantity");
		queryWrapper.groupBy("document_status");
		List<PurchasePriceEvaluationStandardHead> list = service.list(queryWrapper);
		// GROUP BY makes each status appear once, so toMap meets no duplicate keys. For example,
		// rows (X, 3) and (Y, 5) give the map {X=3, Y=5}.
		Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePriceEvaluationStandardHead::getDocumentStatus, PurchasePriceEvaluationStandardHead::getParticipateQuantity));
		// The "all" total sums every grouped count, including statuses that are not in the
		// dictionary, so with the example above it is 8.
		Integer all = 0;
		for (Map.Entry<String,Integer> entry : countMap.entrySet()){
			all+=entry.getValue();
		}
		// The "all" tab carries a null status value, unlike the per-status tabs, which carry their
		// dictionary value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"documentStatus", null, all));
		// The dictionary is read for the current tenant and decides which status tabs appear and
		// in what order.
		List<DictDTO> srmRectificationAppealStatus = baseRpcService.queryDictItemsByCode("purchasePriceEvaluationStandardHeadStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus){
			// A dictionary status with no matching rows gets 0, so in the example a third status Z
			// would show 0 while X shows 3.
			Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
			// Tab labels are translated with the item's i18n key, using the dictionary text as the
			// fallback.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"documentStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
}
