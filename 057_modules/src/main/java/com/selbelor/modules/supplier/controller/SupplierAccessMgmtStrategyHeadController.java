/*
 * Serves tenant-scoped HTTP endpoints for supplier admission strategies, each made of a head
 * record and its item lines. List, count and custom-list endpoints build a query from the request,
 * add the current tenant's els_account and pass it to the head service. Add, edit and publish copy
 * the posted VO into a head entity and hand it, with the VO's item list, to the matching service
 * method. Edit answers through queryById, so the client gets the stored head and items back. The
 * custom list can replace each head's items with quality-review items for a given supplier and
 * purchase org.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewItemService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyItemService;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtStrategyHeadVO;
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

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 供应商管理-准入策略维护(头)
 */
@RestController
@RequestMapping("/supplier/supplierAccessMgmtStrategyHead")
@Api(tags = "供应商管理-准入策略维护(头)")
public class SupplierAccessMgmtStrategyHeadController extends BaseController<SupplierAccessMgmtStrategyHead, SupplierAccessMgmtStrategyHeadService> {
	
	private static final Logger log = LoggerFactory.getLogger(SupplierAccessMgmtStrategyHeadController.class);
	@Autowired
	private SupplierAccessMgmtStrategyHeadService supplierAccessMgmtStrategyHeadService;
	@Autowired
	private SupplierAccessMgmtStrategyItemService supplierAccessMgmtStrategyItemService;
	@Autowired
	private SupplierAccessMgmtQuareviewItemService supplierAccessMgmtQuareviewItemService;
	/**
	 * RPC client used only by queryTabsCount, to load the policy-status dictionary that defines
	 * the tab list.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 *
	 * @param supplierAccessMgmtStrategyHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:list")
	@PermissionDataView(businessType = "accessMgmtStrategy")
	public Result<?> queryPageList(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the non-null entity fields and request parameters into conditions.
		QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtStrategyHead, req.getParameterMap());
		// The tenant condition is added after the generated ones, so every page is limited to the
		// caller's own els_account.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Defaults give page 1 of 10 rows when the client sends no paging parameters.
		Page<SupplierAccessMgmtStrategyHead> page = new Page<>(pageNo, pageSize);
		IPage<SupplierAccessMgmtStrategyHead> pageList = supplierAccessMgmtStrategyHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param supplierAccessMgmtStrategyHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping("/count")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:list")
	@PermissionDataView(businessType = "accessMgmtStrategy")
	public Result<?> queryTabsCount(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead,
									HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtStrategyHead, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Replaces the selected columns so each row holds one status and its row count. The count
		// is aliased to participate_quantity so it maps onto the entity's participateQuantity
		// field, which here only carries the count.
		queryWrapper.select("policy_status","count(0) as participate_quantity");
		queryWrapper.groupBy("policy_status");

		List<SupplierAccessMgmtStrategyHead> list = supplierAccessMgmtStrategyHeadService.list(queryWrapper);
		// groupBy makes each status appear once, so toMap gets no duplicate keys.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessMgmtStrategyHead::getPolicyStatus,SupplierAccessMgmtStrategyHead::getParticipateQuantity));
		// The "all" tab sums every group, including statuses the dictionary may not list. For
		// example, {A:3, B:2} gives 5.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"policyStatus",null,all));
		// The dictionary items decide which status tabs appear and in what order.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmAccessMgmtPolicyStatus", TenantContext.getTenant());
		for(DictDTO status : srmContractStatus){
			// A status with no rows gets 0. For example, with counts {A:3} and dictionary values A
			// and B, the tabs are All 3, A 3, B 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"policyStatus",status.getValue(),total));
		}
		return Result.ok(result);
	}

	/**
	 * 添加
	 *
	 * @param supplierAccessMgmtStrategyHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商管理-准入策略维护(头)",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:add")
	public Result<?> add(@RequestBody SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadPage) {
		// BeanUtils copies the properties whose names match. The item list travels separately as
		// the second argument.
		SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = new SupplierAccessMgmtStrategyHead();
		BeanUtils.copyProperties(supplierAccessMgmtStrategyHeadPage, supplierAccessMgmtStrategyHead);
		supplierAccessMgmtStrategyHeadService.saveMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadPage.getSupplierAccessMgmtStrategyItemList());
		// Returns the same instance given to saveMain, so any fields the service sets on it appear
		// in the response.
		return Result.ok(supplierAccessMgmtStrategyHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param supplierAccessMgmtStrategyHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商管理-准入策略维护(头)",value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:edit")
	public Result<?> edit(@RequestBody SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadPage) {
		SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = new SupplierAccessMgmtStrategyHead();
		BeanUtils.copyProperties(supplierAccessMgmtStrategyHeadPage, supplierAccessMgmtStrategyHead);
		// updateMain receives both the head and the full posted item list.
		supplierAccessMgmtStrategyHeadService.updateMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadPage.getSupplierAccessMgmtStrategyItemList());
		String id = supplierAccessMgmtStrategyHead.getId();
		// The id comes from the posted VO, and the reply reuses queryById, so its tenant check and
		// item loading also apply here.
		return this.queryById(id);
	}

	@SrmValidated
	@AutoLog(busModule = "供应商管理-准入策略维护(头)", value = "发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:publish")
	public Result<?> publish(@RequestBody SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadPage) {
		// Same copy pattern as add, but it goes through publishMain, and the response is the
		// entity passed in.
		SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = new SupplierAccessMgmtStrategyHead();
		BeanUtils.copyProperties(supplierAccessMgmtStrategyHeadPage, supplierAccessMgmtStrategyHead);
		supplierAccessMgmtStrategyHeadService.publishMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadPage.getSupplierAccessMgmtStrategyItemList());
		return Result.ok(supplierAccessMgmtStrategyHead);
	}

	/**
	 * 通过id作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商管理-准入策略维护(头)",value = "通过id作废")
	@ApiOperation(value = "通过id作废", notes = "通过id作废")
	@GetMapping(value = "/invalid")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:invalid")
	public Result<?> invalid(@RequestParam(name = "id") String id) {
		// The numeric argument picks the inherited success response. Delete and batch delete pass
		// a different value than invalid.
		supplierAccessMgmtStrategyHeadService.invalidById(id);
		return commonSuccessResult(7);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商管理-准入策略维护(头)",value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal of the head and its items is left to the service's deleteMain.
		supplierAccessMgmtStrategyHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商管理-准入策略维护(头)",value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma-separated, so "a,b" becomes ["a","b"]. An empty string splits into one
		// empty id.
		supplierAccessMgmtStrategyHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The head is matched on both id and tenant. An id belonging to another tenant gives null,
		// and Spring's copyProperties rejects a null source.
		SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = supplierAccessMgmtStrategyHeadService.getOne(new QueryWrapper<SupplierAccessMgmtStrategyHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadVO = new SupplierAccessMgmtStrategyHeadVO();
		BeanUtils.copyProperties(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadVO);
		// Items are loaded by head id alone and attached to the VO, so the client gets head and
		// lines in one reply.
		List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList = supplierAccessMgmtStrategyItemService.selectByMainId(id);
		supplierAccessMgmtStrategyHeadVO.setSupplierAccessMgmtStrategyItemList(supplierAccessMgmtStrategyItemList);
		return Result.ok(supplierAccessMgmtStrategyHeadVO);
	}

	
	/**
	 * 通过供应商管理-准入策略维护(头)id查询供应商管理-准入策略维护(行)
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过供应商管理-准入策略维护(头)id查询供应商管理-准入策略维护(行)", notes = "通过供应商管理-准入策略维护(头)id查询供应商管理-准入策略维护(行)")
	@GetMapping(value = "/querySupplierAccessMgmtStrategyItemByMainId")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:view")
	public Result<?> querySupplierAccessMgmtStrategyItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the item lines for the given head id, without the head.
		List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList = supplierAccessMgmtStrategyItemService.selectByMainId(id);
		return Result.ok(supplierAccessMgmtStrategyItemList);
	}

	/**
	 * A paged list whose records carry an itemList. When both toElsAccount and purchaseOrg are
	 * given, each record's items are rebuilt from that supplier's quality-review items.
	 */
	@ApiOperation(value = "自定义分页列表查询", notes = "自定义分页列表查询")
	@GetMapping(value = "/selectCustomPageList")
	@RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:list")
	@PermissionDataView(businessType = "accessMgmtStrategy")
	public Result<?> selectCustomPageList(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Both values are read before the entity is handed to QueryGenerator. purchaseOrg stays on
		// the entity and so still filters the query.
		String purchaseOrg = supplierAccessMgmtStrategyHead.getPurchaseOrg();
		String toElsAccount = supplierAccessMgmtStrategyHead.getToElsAccount();
		//toElsAccount不参与通用查询条件，下方单独处理
		supplierAccessMgmtStrategyHead.setToElsAccount(null);
		QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtStrategyHead, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<SupplierAccessMgmtStrategyHead> page = new Page<>(pageNo, pageSize);
		// The service's custom query fills each head's itemList, which the loop below may rewrite.
		IPage<SupplierAccessMgmtStrategyHead> pageList = supplierAccessMgmtStrategyHeadService.selectCustomPageList(page, queryWrapper);
		if (CollUtil.isNotEmpty(pageList.getRecords())){
			List<SupplierAccessMgmtStrategyHead> records = pageList.getRecords();
			// The item rewrite runs only when both values are non-blank. Otherwise the records are
			// returned as the service loaded them.
			if (StringUtils.isNotBlank(toElsAccount) && StringUtils.isNotBlank(purchaseOrg)){
				records.forEach(o1 -> {
					// Runs one lookup per record on the page, keyed by supplier account, purchase
					// org and the record's policy number.
					List<SupplierAccessMgmtQuareviewItem> quareviewItemList = supplierAccessMgmtQuareviewItemService.selectByPolicyNumber(toElsAccount, purchaseOrg, o1.getPolicyNumber());
					// With no review items found, the record keeps its original itemList
					// untouched.
					if (CollUtil.isNotEmpty(quareviewItemList)){
						// Copies the review items into strategy-item objects and marks each one
						// with access link "0".
						ArrayList<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItems = SysUtil.copyProperties(quareviewItemList, SupplierAccessMgmtStrategyItem.class);
						supplierAccessMgmtStrategyItems.forEach(t-> t.setAccessLink("0"));
						List<SupplierAccessMgmtStrategyItem> itemList = o1.getItemList();
						List<SupplierAccessMgmtStrategyItem> collect = new ArrayList<>();
						if (CollUtil.isNotEmpty(itemList)){
							// Keeps the existing items whose access link is not "0". Those are
							// appended after the copied review items. For example, existing [a(0),
							// b(1)] with review [q] becomes [q(0), b(1)].
							collect = itemList.stream().filter(i -> !"0".equals(i.getAccessLink())).collect(Collectors.toList());

						}
						supplierAccessMgmtStrategyItems.addAll(collect);
						o1.setItemList(supplierAccessMgmtStrategyItems);
					}
				});
			}
			// The records were changed in place, so this sets the same list object back on the
			// page.
			pageList.setRecords(records);
		}

		return Result.ok(pageList);
	}
}
