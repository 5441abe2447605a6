/*
 * Exposes REST endpoints for bidding change records, where each change head carries a list of
 * change items. Each item holds a field code, a field type, the original value and a new value.
 * Add and edit copy the request VO onto a fresh entity and pass the head and its items to the
 * service in one call; add first draws a change number from the remote code service.
 * queryByBiddingId builds an unsaved item template for a bidding head: the field codes come from a
 * dictionary, and each original value is read from the head serialized to JSON. Single-record
 * reads are filtered by the current tenant account, and every endpoint requires a bidding head
 * permission.
 */
package com.selbelor.modules.bidding.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingChangeVO;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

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
* @Description: 采购投标单变更
*/

@RestController
@RequestMapping("/bidding/purchaseBiddingChange")
@Tag(name="采购投标单变更")
public class PurchaseBiddingChangeController extends BaseController<PurchaseBiddingChange, PurchaseBiddingChangeService>{

	@Autowired
	private PurchaseBiddingChangeService purchaseBiddingChangeService;

	@Autowired
	private PurchaseBiddingChangeItemService purchaseBiddingChangeItemService;

	/**
	 * Used only by queryByBiddingId, to load the bidding head whose current field values become
	 * the original values of the template items.
	 */
	@Autowired
	private PurchaseBiddingHeadService purchaseBiddingHeadService;
	/**
	 * 分页列表查询
	 *
	 * @param purchaseBiddingChange
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("bidding#purchaseBiddingHead:list")
	public Result<?> queryPageList(PurchaseBiddingChange purchaseBiddingChange,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The conditions are built from both the form-bound entity and the full request parameter
		// map; paging defaults to page 1 with 10 rows.
		QueryWrapper<PurchaseBiddingChange> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingChange, req.getParameterMap());
		Page<PurchaseBiddingChange> page = new Page<PurchaseBiddingChange>(pageNo, pageSize);
		IPage<PurchaseBiddingChange> pageList = purchaseBiddingChangeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseBiddingChangePage
	 * @return
	 */
	@AutoLog(value = "采购招标管理-采购投标单变更添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("bidding#purchaseBiddingHead:add")
	public Result<?> add(@RequestBody PurchaseBiddingChangeVO purchaseBiddingChangePage) {
		PurchaseBiddingChange purchaseBiddingChange = new PurchaseBiddingChange();
		// Only properties with matching names and compatible types are copied onto the entity,
		// which is why the item list is passed to the service separately.
		BeanUtils.copyProperties(purchaseBiddingChangePage, purchaseBiddingChange);
		// The change number is assigned on the server from the "srmBiddingChangeNumber" rule, with
		// the entity passed in as context, and it overwrites any number copied from the request.
		purchaseBiddingChange.setChangeNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingChangeNumber",purchaseBiddingChange));
		// The reply is the same entity object that was handed to saveMain, so any fields the
		// service sets on it during saving show up in the response.
		purchaseBiddingChangeService.saveMain(purchaseBiddingChange, purchaseBiddingChangePage.getPurchaseBiddingChangeItemList());
		return Result.ok(purchaseBiddingChange);
	}
	
	/**
	 *  编辑 
	 *
	 * @param purchaseBiddingChangePage
	 * @return
	 */
	@AutoLog(value = "采购招标管理-采购投标单变更编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("bidding#purchaseBiddingHead:edit")
	public Result<?> edit(@RequestBody PurchaseBiddingChangeVO purchaseBiddingChangePage) {
		PurchaseBiddingChange purchaseBiddingChange = new PurchaseBiddingChange();
		// Unlike add, edit draws no new change number, so whatever number the request carries is
		// passed on to updateMain.
		BeanUtils.copyProperties(purchaseBiddingChangePage, purchaseBiddingChange);
		purchaseBiddingChangeService.updateMain(purchaseBiddingChange, purchaseBiddingChangePage.getPurchaseBiddingChangeItemList());
		return Result.ok(purchaseBiddingChange);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购招标管理-采购投标单变更通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("bidding#purchaseBiddingHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseBiddingChangeService.delMain(id);
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购招标管理-采购投标单变更批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("bidding#purchaseBiddingHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids are split on commas, so "a,b" becomes ["a","b"] and "a,,b" becomes ["a","","b"];
		// trailing empty segments are dropped by String.split.
		purchaseBiddingChangeService.delBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bidding#purchaseBiddingHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The lookup matches both the id and the current tenant account. When no row matches, null
		// reaches Spring's BeanUtils.copyProperties, which rejects a null source with an
		// IllegalArgumentException.
		PurchaseBiddingChange purchaseBiddingChange = purchaseBiddingChangeService.getOne(new QueryWrapper<PurchaseBiddingChange>().eq("id", id).eq("els_account",
				TenantContext.getTenant()));
		PurchaseBiddingChangeVO purchaseBiddingChangeVO = new PurchaseBiddingChangeVO();
		BeanUtils.copyProperties(purchaseBiddingChange, purchaseBiddingChangeVO);
		// Items are loaded by the id from the request, not by the id on the fetched record.
		List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList = purchaseBiddingChangeItemService.selectByMainId(id);
		purchaseBiddingChangeVO.setPurchaseBiddingChangeItemList(purchaseBiddingChangeItemList);
		return Result.ok(purchaseBiddingChangeVO);
	}

	/**
	 * 通过招标id查询
	 */
	@Operation(summary = "通过招标id查询", description = "通过招标id查询")
	@GetMapping(value = "/queryByBiddingId")
	@RequiresPermissions("bidding#purchaseBiddingHead:queryById")
	public Result<?> queryByBiddingId(@RequestParam(name = "id") String id){
		// The bidding head must belong to the current tenant; if it is missing, a translated
		// "bidding order not found" error is thrown before any dictionary lookup.
		PurchaseBiddingHead biddingHead = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id", id).eq("els_account",
				TenantContext.getTenant()));
		if (biddingHead == null){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_bidding_order_num_no_find_bidding","招标单不存在！"));
		}
		// Each dictionary item under "biddingChangeFieldCode" describes one changeable field: its
		// value is a property name on the bidding head and its description is stored as the field
		// type.
		List<DictDTO> dictModelList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("biddingChangeFieldCode", getTenantId());
		List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList = new ArrayList<>();
		// The head is turned into a fastjson object so that a property can be read by the name
		// held in a dictionary value.
		JSONObject headObj = getJsonByObject(biddingHead);
		for(DictDTO model : dictModelList){
			PurchaseBiddingChangeItem item = new PurchaseBiddingChangeItem();
			item.setFieldCode(model.getValue());
			item.setFieldType(model.getDescription());
			// getString returns null when the key is absent or its value is null, so a dictionary
			// code that matches no head property produces an item with a null original value.
			item.setFieldOriginalValue(headObj.getString(model.getValue()));
			purchaseBiddingChangeItemList.add(item);
		}
		// The items are only returned, never saved; fieldValue is left unset for the client to
		// fill in before calling add.
		return Result.ok(purchaseBiddingChangeItemList);
	}

	/**
	 * Serializes with a new default Jackson ObjectMapper on each call and re-parses the result
	 * with fastjson. If serialization fails, an empty object is returned instead, so every
	 * original value comes out null rather than the request failing.
	 */
	private JSONObject getJsonByObject(Object param){
		ObjectMapper mapper = new ObjectMapper();
		try {
			String json = mapper.writeValueAsString(param);
			return JSONObject.parseObject(json);
		} catch (JsonProcessingException e) {
			return new JSONObject();
		}
	}

	/**
	 * 通过采购投标单变更id查询采购投标单变更行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="采购招标管理-通过采购投标单变更id查询采购投标单变更行", description="通过采购投标单变更id查询采购投标单变更行")
	@GetMapping(value = "/queryPurchaseBiddingChangeItemByMainId")
	@RequiresPermissions("bidding#purchaseBiddingHead:queryById")
	public Result<?> queryPurchaseBiddingChangeItemListByMainId(@RequestParam(name="id") String id) {
		List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList = purchaseBiddingChangeItemService.selectByMainId(id);
		// StrUtil.isNotBlank drops null, empty and whitespace-only values; for items whose values
		// are null, "  " and "X", only the item with "X" is returned, meaning only fields that
		// were actually given a new value.
		List<PurchaseBiddingChangeItem> resultList = purchaseBiddingChangeItemList.stream().filter(o-> StrUtil.isNotBlank(o.getFieldValue())).collect(Collectors.toList());
		return Result.ok(resultList);
	}

}
