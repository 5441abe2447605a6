/*
 * Serves the REST endpoints for price evaluation documents, each made of a head record, four child
 * line lists (PriceItem, BaseMaterialItem, ProcedurePriceItem and ClassifyItem) and an attachment
 * list. Write endpoints copy the posted VO's properties into a fresh head entity and hand it, with
 * whichever child lists the action needs, to the head service, which does all persisting and state
 * changes. Read endpoints load the head by id within the current tenant, then fill the VO with
 * each child list from its own line service and the attachments from a remote attachment service.
 * accept runs edit before the accept step, and the counts endpoint merges grouped status counts
 * with the status dictionary.
 */
package com.selbelor.modules.priceEvaluationManagement.controller;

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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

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
@Slf4j
@Tag(name="核价管理主表")

@BusinessModule(module="purchasePriceEvaluationManageHead")
public class PurchasePriceEvaluationManageHeadController extends BaseController<PurchasePriceEvaluationManageHead, PurchasePriceEvaluationManageHeadService> {
	/**
	 * Head service used by every endpoint except queryTabsCount, which queries through the
	 * inherited service field instead.
	 */
	@Autowired
	private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
	/**
	 * Line services below are only read here, to load one child list per head id; creating and
	 * updating lines goes through the head service.
	 */
	@Autowired
	private PurchasePriceEvaluationManagePriceItemService purchasePriceEvaluationManagePriceItemService;
	@Autowired
	private PurchasePriceEvaluationManageBaseMaterialItemService purchasePriceEvaluationManageBaseMaterialItemService;
	@Autowired
	private PurchasePriceEvaluationManageProcedurePriceItemService purchasePriceEvaluationManageProcedurePriceItemService;
	@Autowired
	private PurchasePriceEvaluationManageClassifyItemService purchasePriceEvaluationManageClassifyItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchasePriceEvaluationManageHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:list")
	@PermissionDataView(businessType = "purchasePriceEvaluationManageHead")
	public Result<?> queryPageList(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Passes both the bound head entity and the full request parameter map to QueryGenerator,
		// which builds the filter for the page query.
		QueryWrapper<PurchasePriceEvaluationManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePriceEvaluationManageHead, req.getParameterMap());
		// pageNo is one-based and pageSize defaults to 10, so pageNo=3 with pageSize=10 asks for
		// rows 21 to 30 of the filtered result.
		Page<PurchasePriceEvaluationManageHead> page = new Page<PurchasePriceEvaluationManageHead>(pageNo, pageSize);
		// The returned page carries the head records for the requested slice together with the
		// paging totals, and is sent back unchanged.
		IPage<PurchasePriceEvaluationManageHead> pageList = purchasePriceEvaluationManageHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表", value = "添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:add")
	@SrmValidated
	public Result<?> add(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		// A fresh entity is filled instead of binding the head directly, so only the properties
		// that exist on both types are taken from the VO.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		// Copies matching properties from the VO into the head; the child lists are not head
		// properties and stay in the VO to be passed on separately.
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		// saveMain receives the head and five lists in a fixed order: price items, base material
		// items, procedure price items, classify items, attachments; swapping two arguments of the
		// same list type would store lines under the wrong kind.
		purchasePriceEvaluationManageHeadService.saveMain(purchasePriceEvaluationManageHead, purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList(),purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageBaseMaterialItemList(),purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageProcedurePriceItemList(),purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageClassifyItemList(),purchasePriceEvaluationManageHeadPage.getPurchaseAttachmentList());
		// Returns the same head object handed to saveMain, so anything the service sets on it
		// during saving appears in the response.
		return Result.ok(purchasePriceEvaluationManageHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchasePriceEvaluationManageHeadPage
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表", value = "编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage) {
		// Same copy-then-delegate pattern as add, but routed to updateMain with the same five
		// lists in the same order.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage, purchasePriceEvaluationManageHead);
		purchasePriceEvaluationManageHeadService.updateMain(purchasePriceEvaluationManageHead, purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList(),purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageBaseMaterialItemList(),purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageProcedurePriceItemList(),purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManageClassifyItemList(),purchasePriceEvaluationManageHeadPage.getPurchaseAttachmentList());
		// Returns the inherited shared success result with code 3, which cancel, acceptItem,
		// refuseItem, refund and accept also use, while both delete endpoints use code 4.
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表", value = "通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion of the head and anything tied to it is left entirely to deleteMain; the
		// endpoint only forwards the id.
		purchasePriceEvaluationManageHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "核价管理主表", value = "批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is a comma-separated string, so "a,b" becomes ["a","b"]; String.split drops trailing
		// empties, so "a,b," gives the same two ids, but ",a" yields a leading empty id;
		// Arrays.asList returns a fixed-size list.
		this.purchasePriceEvaluationManageHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matches on both id and els_account equal to the current tenant, so a head of another
		// tenant is not found; MyBatis-Plus getOne throws if more than one row matches.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = purchasePriceEvaluationManageHeadService.getOne(new QueryWrapper<PurchasePriceEvaluationManageHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// Builds the response VO from the head's properties and then attaches the four child lists
		// and the attachments one by one.
		PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadVO = new PurchasePriceEvaluationManageHeadVO();
		// If no head matched, the head is null, and Spring's BeanUtils.copyProperties rejects a
		// null source with an IllegalArgumentException before any child list is read.
		BeanUtils.copyProperties(purchasePriceEvaluationManageHead, purchasePriceEvaluationManageHeadVO);

		//核价管理-报价信息
		List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(id);
		// Each child list is loaded by the head id alone through its own service's selectByMainId
		// and set on the VO; the four loads are independent, so their order does not matter.
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManagePriceItemList(purchasePriceEvaluationManagePriceItemList);
		//核价管理-材料成本
		List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList = purchasePriceEvaluationManageBaseMaterialItemService.selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManageBaseMaterialItemList(purchasePriceEvaluationManageBaseMaterialItemList);
		//核价管理-加工成本
		List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList = purchasePriceEvaluationManageProcedurePriceItemService.selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManageProcedurePriceItemList(purchasePriceEvaluationManageProcedurePriceItemList);
		//核价管理-其他费用
		List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList = purchasePriceEvaluationManageClassifyItemService.selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchasePriceEvaluationManageClassifyItemList(purchasePriceEvaluationManageClassifyItemList);
		//核价标准-附件
	    List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		purchasePriceEvaluationManageHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(purchasePriceEvaluationManageHeadVO);
	}
	/**
	  * 通过核价管理主表id查询核价管理-报价信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过核价管理主表id查询核价管理-报价信息", description="通过核价管理主表id查询核价管理-报价信息")
	@GetMapping(value = "/queryPurchasePriceEvaluationManagePriceItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManagePriceItemListByMainId(@RequestParam(name="id") String id) {
		// Returns just the price item list for a head id, the same query queryById runs, guarded
		// by the queryById permission rather than its own.
		List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManagePriceItemList);
	}
	/**
	  * 通过核价管理主表id查询核价管理-材料成本
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过核价管理主表id查询核价管理-材料成本", description="通过核价管理主表id查询核价管理-材料成本")
	@GetMapping(value = "/queryPurchasePriceEvaluationManageBaseMaterialItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManageBaseMaterialItemListByMainId(@RequestParam(name="id") String id) {
		// Same as the price item endpoint, for the base material item list of the given head id.
		List<PurchasePriceEvaluationManageBaseMaterialItem> purchasePriceEvaluationManageBaseMaterialItemList = purchasePriceEvaluationManageBaseMaterialItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManageBaseMaterialItemList);
	}
	/**
	  * 通过核价管理主表id查询核价管理-加工成本
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过核价管理主表id查询核价管理-加工成本", description="通过核价管理主表id查询核价管理-加工成本")
	@GetMapping(value = "/queryPurchasePriceEvaluationManageProcedurePriceItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManageProcedurePriceItemListByMainId(@RequestParam(name="id") String id) {
		// Same pattern for the procedure price item list, again under the queryById permission.
		List<PurchasePriceEvaluationManageProcedurePriceItem> purchasePriceEvaluationManageProcedurePriceItemList = purchasePriceEvaluationManageProcedurePriceItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManageProcedurePriceItemList);
	}
	/**
	  * 通过核价管理主表id查询核价管理-其他费用
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过核价管理主表id查询核价管理-其他费用", description="通过核价管理主表id查询核价管理-其他费用")
	@GetMapping(value = "/queryPurchasePriceEvaluationManageClassifyItemByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchasePriceEvaluationManageClassifyItemListByMainId(@RequestParam(name="id") String id) {
		// Same pattern for the classify item list of the given head id.
		List<PurchasePriceEvaluationManageClassifyItem> purchasePriceEvaluationManageClassifyItemList = purchasePriceEvaluationManageClassifyItemService.selectByMainId(id);
		return Result.ok(purchasePriceEvaluationManageClassifyItemList);
	}
	/**
	  *核价标准-附件
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过核价管理主表id查询核价标准-附件", description="通过核价管理主表id查询核价标准-附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:queryById")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name="id") String id) {
		// Fetches the attachments through the same remote service call as queryById, without
		// loading the head first.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		return Result.ok(purchaseAttachmentList);
	}
	/**
	* 作废
	*/
	@AutoLog(busModule = "核价管理主表", value = "作废")
	@Operation(summary="作废", description="作废")
	@PostMapping(value = "/cancel")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:cancel")
	@SrmValidated
	public Result<?> cancel(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage){
		// Only head properties reach the service here; any child lists in the posted VO are
		// ignored by cancel.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage,purchasePriceEvaluationManageHead);
		purchasePriceEvaluationManageHeadService.cancel(purchasePriceEvaluationManageHead);
		return commonSuccessResult(3);
	}

	/**
	* 接受行
	*/
	@AutoLog(busModule = "核价管理主表", value = "接受行")
	@Operation(summary="接受行", description="接受行")
	@PostMapping(value = "/acceptItem")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:acceptItem")
	@SrmValidated
	public Result<?> acceptItem(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage){
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage,purchasePriceEvaluationManageHead);
		// Passes the head plus only the price item list, so the rows to accept are taken from that
		// list; the other posted child lists are not used.
		purchasePriceEvaluationManageHeadService.acceptItem(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}

	/**
	* 拒绝行
	*/
	@AutoLog(busModule = "核价管理主表", value = "拒绝行")
	@Operation(summary="拒绝行", description="拒绝行")
	@PostMapping(value = "/refuseItem")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:refuseItem")
	@SrmValidated
	public Result<?> refuseItem(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage){
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage,purchasePriceEvaluationManageHead);
		// Same inputs as acceptItem, the head and the price item list, routed to refuseItem.
		purchasePriceEvaluationManageHeadService.refuseItem(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}

	/**
	* 拒绝
	*/
	@AutoLog(busModule = "核价管理主表", value = "拒绝")
	@Operation(summary="拒绝", description="拒绝")
	@PostMapping(value = "/refund")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:refund")
	@SrmValidated
	public Result<?> refund(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage){
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage,purchasePriceEvaluationManageHead);
		// refund also receives the head and only the price item list from the posted VO.
		purchasePriceEvaluationManageHeadService.refund(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}

	/**
	* 接受（先保存编辑内容）
	*/
	@AutoLog(busModule = "核价管理主表", value = "接受")
	@Operation(summary="接受", description="拒接受绝")
	@PostMapping(value = "/accept")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:accept")
	@SrmValidated
	public Result<?> accept(@RequestBody PurchasePriceEvaluationManageHeadVO purchasePriceEvaluationManageHeadPage){
		// Runs edit first so every posted list is saved through updateMain before the accept step;
		// edit's result is discarded, and if it throws, accept is never reached.
		edit(purchasePriceEvaluationManageHeadPage);
		// A second fresh head is copied from the same VO because edit's head object is local to
		// edit and not returned.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = new PurchasePriceEvaluationManageHead();
		BeanUtils.copyProperties(purchasePriceEvaluationManageHeadPage,purchasePriceEvaluationManageHead);
		// The accept step gets the head and the price item list, the same inputs as acceptItem.
		purchasePriceEvaluationManageHeadService.accept(purchasePriceEvaluationManageHead,purchasePriceEvaluationManageHeadPage.getPurchasePriceEvaluationManagePriceItemList());
		return commonSuccessResult(3);
	}

		/**
	 * 统计
	 * @param purchasePriceEvaluationManageHead
	 * @param req
	 * @return
	 */
	@GetMapping(value = "/counts")
	@RequiresPermissions("priceEvaluationManagement#purchasePriceEvaluationManageHead:list")
	@PermissionDataView(businessType = "purchasePriceEvaluationManageHead")
	public Result<?> queryTabsCount(PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead, HttpServletRequest req) {

		// Builds one tab entry for the total and one per dictionary status, in dictionary order
		// after the total.
		List<CountVO> result = new ArrayList<>();
		// Starts from the same filter as the list endpoint, so the counts reflect the filters the
		// list page sends.
		QueryWrapper<PurchasePriceEvaluationManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePriceEvaluationManageHead, req.getParameterMap());
		// Removes ordering added by the query generator, since ordering by columns outside the
		// grouped status could make the grouped query invalid.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// Selects only the status and a row count aliased participateQuantity, so each returned
		// entity carries its group's count in getParticipateQuantity.
		queryWrapper.select("document_status","count(0) as participateQuantity");
		// One result row per distinct document_status, which keeps the status keys unique for the
		// map built below.
		queryWrapper.groupBy("document_status");
		List<PurchasePriceEvaluationManageHead> list = service.list(queryWrapper);
		// Collectors.toMap throws on duplicate keys, which the grouping prevents; a null status
		// group becomes a null map key and still counts toward the total.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePriceEvaluationManageHead::getDocumentStatus, PurchasePriceEvaluationManageHead::getParticipateQuantity));
		//全部
		Integer all = 0;
		// Sums every group's count for the total tab, so groups {A:3, B:5} give 8, and an empty
		// result gives 0.
		for (Map.Entry<String,Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The total tab is labelled through I18nUtil with a fallback text, targets the
		// documentStatus field and carries a null status value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"documentStatus",null, all));

		// Loads the status dictionary items for the current tenant; each item's value is matched
		// against the grouped status keys.
		List<DictDTO> srmRectificationAppealStatus=SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("purchasePriceEvaluationManageStatus",TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no rows gets 0; with counts {A:3, B:5} and dictionary items
			// [A, C], the tabs are total 8, A 3 and C 0, and B's rows appear only in the total.
			Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
			// Each tab label is translated from the item's i18n key, passing the item's text
			// alongside it, and the tab carries the item's value as its status.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"documentStatus",status.getValue(), total));
		}

		// The list is returned in the order built: the total first, then the dictionary items in
		// the order the remote service returned them.
		return Result.ok(result);

	}
}
