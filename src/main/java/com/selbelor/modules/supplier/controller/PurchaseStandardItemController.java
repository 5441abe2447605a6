/*
 * Serves the list and tab-count endpoints for purchase standard items. The list endpoint builds an
 * item query from the request and can add a minimum total score taken from an access policy. It
 * then runs a separate query that collects all matching head ids, limits the items to those heads,
 * and pages the result. The count endpoint groups the filtered items by item_status and gives one
 * tab per entry of the tenant's "srmStandardStatus" dictionary, plus a total tab.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;
import com.selbelor.modules.supplier.service.PurchaseStandardHeadService;
import com.selbelor.modules.supplier.service.PurchaseStandardItemService;
import com.selbelor.modules.supplier.service.SupplierAccessPolicyService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 采购准入行
 */
@RestController
@RequestMapping("/supplier/purchaseStandardItem")
@Tag(name="采购准入行")
@BusinessModule(module = "purchase_standard")
public class PurchaseStandardItemController extends BaseController<PurchaseStandardItem, PurchaseStandardItemService> {

	 @Autowired
	 private PurchaseStandardHeadService purchaseStandardHeadService;
	 /**
	  * Used by the list query; the count query uses the service field inherited from
	  * BaseController instead.
	  */
	 @Autowired
	 private PurchaseStandardItemService purchaseStandardItemService;
	 @Autowired
	 private SupplierAccessPolicyService supplierAccessPolicyService;

	/**
	  *   分页列表查询
	 * @param purchaseStandardItem
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
	 @GetMapping(value = "/list")
	 @RequiresPermissions("purchase_standard#purchaseStandardHead:list")
	 @PermissionDataView(businessType = "purchase_standard_item")
	 public Result<?> queryPageList(PurchaseStandardItem purchaseStandardItem,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			@RequestParam(name = "myToDo", defaultValue = "0") Boolean myToDo,HttpServletRequest req) {
		 // These four raw parameters filter the head query, not the item query.
		 String accessCateCode = req.getParameter("accessCateCode");
		 String accessPurchaseOrg = req.getParameter("accessPurchaseOrg");
		 String accessLowestMark = req.getParameter("accessLowestMark");
		 String accessToElsAccount = req.getParameter("accessToElsAccount");
		 Map<String, String[]> parameters = req.getParameterMap();
		 Set<String> keys = parameters.keySet();
		 String policyId = null;
		 // Finds "policyId" in the parameter map and keeps only the first value when it is sent
		 // more than once.
		 for(String string : keys){
			 if("policyId".equals(string)){
				 if(parameters.get(string) != null){
					 String[] strings =parameters.get(string).clone();
                     policyId = strings[0];
				 }
			 }
		 }

		 // The item wrapper is built from the bound entity plus every request parameter, so any
		 // extra criteria the generator recognises also narrow the items.
		 QueryWrapper<PurchaseStandardItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseStandardItem, parameters);
		 if(policyId != null){
			 SupplierAccessPolicy accessPolicy = supplierAccessPolicyService.getById(policyId);
			 // The policy's lowest mark is an inclusive bound on the item score: with a mark of
			 // 60, an item scoring exactly 60 is kept.
			 if(accessPolicy != null && accessPolicy.getLowestMark() != null){
				 queryWrapper.ge("total_score",accessPolicy.getLowestMark());
			 }
		 }
		 queryWrapper.orderByDesc("update_time");

		 // The head wrapper starts from an empty head entity, so only the request parameters shape
		 // it.
		 QueryWrapper<PurchaseStandardHead> queryWrapperHead = QueryGenerator.initQueryWrapper(new PurchaseStandardHead(), parameters);
		 if(StrUtil.isNotBlank(accessCateCode)){
			 // A head matches when its category is null, empty or equal to the requested code, so
			 // heads with no category count as open to every category.
			 queryWrapperHead.lambda().and(wrapper -> wrapper.isNull(PurchaseStandardHead::getCateCode).or().eq(PurchaseStandardHead::getCateCode,accessCateCode).or().eq(PurchaseStandardHead::getCateCode,""));
		 }
		 if(StrUtil.isNotBlank(accessPurchaseOrg)){
			 queryWrapperHead.lambda().and(wrapper -> wrapper.isNull(PurchaseStandardHead::getPurchaseOrg).or().eq(PurchaseStandardHead::getPurchaseOrg,accessPurchaseOrg).or().eq(PurchaseStandardHead::getPurchaseOrg,""));
		 }
		 if(StrUtil.isNotBlank(accessLowestMark)){
			 // Unlike the policy mark, this bound is strict: with accessLowestMark 60, a head
			 // scoring exactly 60 is excluded.
			 queryWrapperHead.lambda().gt(PurchaseStandardHead::getTotalScore,accessLowestMark);
		 }
		 if(StrUtil.isNotBlank(accessToElsAccount)){
			 queryWrapperHead.lambda().eq(PurchaseStandardHead::getToElsAccount,accessToElsAccount);
		 }
		 // all matching heads in a single page
		 Page<PurchaseStandardHead> pageHead = new Page<PurchaseStandardHead>(1, Integer.MAX_VALUE);
		 // Every matching head is loaded so that the in() filter below covers all of them, not
		 // just the first page.
		 Page<PurchaseStandardHead> pageHeadRes = purchaseStandardHeadService.page(pageHead, queryWrapperHead);
		 List<String> collect = pageHeadRes.getRecords().stream().map(PurchaseStandardHead::getId).distinct().collect(Collectors.toList());
		 // When no head matches, no head-id condition is added and the items are filtered only by
		 // the item wrapper.
		 if(!CollectionUtils.isEmpty(pageHeadRes.getRecords())){
			 queryWrapper.lambda().in(PurchaseStandardItem::getHeadId, collect);
		 }

		 // pageNo and pageSize apply only to the final item query.
		 Page<PurchaseStandardItem> page = new Page<PurchaseStandardItem>(pageNo, pageSize);
		 IPage<PurchaseStandardItem> pageList = purchaseStandardItemService.page(page, queryWrapper);
		 return Result.ok(pageList);
	 }


	 /**
	  * 列表页页签数量查询
	  */
	 @Operation(summary="列表页页签数量查询",description="列表页页签数量查询")
	 @GetMapping(value = "/count")
	 @RequiresPermissions("purchase_standard#purchaseStandardHead:list")
	 @PermissionDataView(businessType = "purchase_standard_item")
	 public Result<?> queryTabsCount(PurchaseStandardItem standardHead, HttpServletRequest req){
		 List<CountVO> result = new ArrayList<>();
		 QueryWrapper<PurchaseStandardItem> queryWrapper = QueryGenerator.initQueryWrapper(standardHead, req.getParameterMap());
		 // Ordering that came from the request is dropped, since the grouped query selects only
		 // item_status and a count.
		 MybatisPlusUtils.clearOrderBy(queryWrapper);
		 // The count is aliased to participate_quantity so it maps onto the entity's
		 // participateQuantity field.
		 queryWrapper.select("item_status","count(0) as participate_quantity");
		 queryWrapper.groupBy("item_status");
		 List<PurchaseStandardItem> list =service.list(queryWrapper);
		 // The group by gives one row per status, so toMap does not meet duplicate keys.
		 Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseStandardItem::getItemStatus, PurchaseStandardItem::getParticipateQuantity));
		 // The total adds up every group, including statuses missing from the dictionary: groups
		 // of 3 and 5 give 8.
		 Integer all = 0;
         for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			 all+= entry.getValue();
		 }
		 //全部
		 result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"srmStandardStatus",null,all));

		 //其他
		 List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmStandardStatus", TenantContext.getTenant());
		 for (DictDTO status : srmContractStatus) {
			 // A dictionary status with no items gets a count of 0.
			 Integer total = countMap.get(status.getValue())==null ? 0 : countMap.get(status.getValue());
			 // Each status tab is keyed by "itemStatus" and its value, while the total tab uses
			 // "srmStandardStatus" with a null value.
			 result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"itemStatus",status.getValue(), total));
		 }
		 return Result.ok(result);
	 }

}
