/*
 * Keeps the status of source-list rows and of their head in step, and reports each change to
 * outside systems. Freezing, thawing and cancelling each load one row by id, save its new status
 * and throw when the update touches no row. Freezing and thawing then derive the head's status and
 * call the head service to push the row to SAP and the head to the data center. Cancelling sends
 * its own SAP request through the interface platform and writes each per-material result back onto
 * the rows. The remaining methods pass page and list queries to the mapper, or filter them down to
 * effective rows.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceItemMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceMapper;
import com.selbelor.modules.material.service.PurchaseMaterialSourceItemService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.material.vo.PurchaseMaterialSourceVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 货源清单行子表
 */
@Service
public class PurchaseMaterialSourceItemServiceImpl extends BaseServiceImpl<PurchaseMaterialSourceItemMapper, PurchaseMaterialSourceItem> implements PurchaseMaterialSourceItemService {
	/**
	 * Mapper for the row table, used for the custom queries it declares as well as for selectById
	 * and updateById.
	 */
	@Resource
	private PurchaseMaterialSourceItemMapper purchaseMaterialSourceItemMapper;
	/**
	 * Head-table mapper; freezing and thawing rewrite the head row through it, and the cancel push
	 * reads the head through it.
	 */
	@Resource
	private PurchaseMaterialSourceMapper purchaseMaterialSourceMapper;
	/**
	 * Calls the interface platform; in this class it is used only by the cancel push to SAP.
	 */
	@Autowired
	private InterfaceUtil interfaceUtil;

	
	@Override
	public List<PurchaseMaterialSourceItem> selectByMainId(String mainId) {
		return purchaseMaterialSourceItemMapper.selectByMainId(mainId);
	}

	@Override
	public IPage<PurchaseMaterialSourceItem> pageMaterialSourceHeadLeftItem(Page<PurchaseMaterialSourceItem> page, QueryWrapper<PurchaseMaterialSourceItem> queryWrapper) {
		// The wrapper is passed on unchanged and bound as ew, so the mapper's SQL can apply its
		// conditions.
		return purchaseMaterialSourceItemMapper.selectMaterialSourceHeadLeftItem(page,queryWrapper);
	}

	@Override
	@SrmTransaction
	public void frozenPurchaseMaterialSource(String id) {
		// 修改物料货源表
		PurchaseMaterialSourceItem purchaseMaterialSourceItem = purchaseMaterialSourceItemMapper.selectById(id);
		// Freezing sets the status without checking dates or the row's current status.
		purchaseMaterialSourceItem.setStatus(MaterialSourceStatusEnum.FROZEN.getValue());
		int count = purchaseMaterialSourceItemMapper.updateById(purchaseMaterialSourceItem);
		// Zero updated rows means the save did not take, so the refresh-and-retry error stops the
		// freeze before the head or any push is touched.
		if (count ==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}

		// 修改物料货源头表的状态
		List<PurchaseMaterialSourceItem> purchaseMaterialSourceItems = new ArrayList<>();
				purchaseMaterialSourceItems.add(purchaseMaterialSourceItem);
		if (!CollectionUtils.isEmpty(purchaseMaterialSourceItems)) {
			// The list holds only the row just frozen, so its size is one and the head, when
			// found, is also set to frozen.
			PurchaseMaterialSource head = purchaseMaterialSourceMapper.selectById(purchaseMaterialSourceItem.getHeadId());
			// 只有一条 修改状态为已冻结
			if (purchaseMaterialSourceItems.size() == 1 ){
				if (head != null) {
					head.setStatus(MaterialSourceStatusEnum.FROZEN.getValue());
					purchaseMaterialSourceMapper.updateById(head);
				}
			}else {
				if (head != null){
					if (!MaterialSourceStatusEnum.NORMAL.getValue().equals(head.getStatus())){
						List<PurchaseMaterialSourceItem> frozenList = purchaseMaterialSourceItems.stream().filter(item -> MaterialSourceStatusEnum.FROZEN.getValue().equals(item.getStatus())).collect(Collectors.toList());
						if (frozenList != purchaseMaterialSourceItems){//不都是冻结
							head.setStatus("7");//部分失效
							purchaseMaterialSourceMapper.updateById(head);
						}else {
							head.setStatus(MaterialSourceStatusEnum.FROZEN.getValue());
							purchaseMaterialSourceMapper.updateById(head);
						}
					}
				}
			}
		}
		List<PurchaseMaterialSourceItem> finalPurchaseMaterialSourceItems = new ArrayList<>();
		finalPurchaseMaterialSourceItems.add(purchaseMaterialSourceItem);
		// Pushes the row by its id to SAP and then the head by its id to the data center; the head
		// service is looked up from the Spring context on each call.
		if (CollUtil.isNotEmpty(finalPurchaseMaterialSourceItems)) {
			// 推送到sap
			((PurchaseMaterialSourceService) SpringContextUtils.getBean(PurchaseMaterialSourceService.class)).pushItemDataToSap(purchaseMaterialSourceItem.getId());
			// 推送到主数据
			((PurchaseMaterialSourceService) SpringContextUtils.getBean(PurchaseMaterialSourceService.class)).pushDataToDataCenter(purchaseMaterialSourceItem.getHeadId());
		}

	}

	@Override
	@SrmTransaction
	public void thawPurchaseMaterialSource(String id) {
		// 修改物料货源表
		PurchaseMaterialSourceItem purchaseMaterialSourceItem = purchaseMaterialSourceItemMapper.selectById(id);
		// Recomputes the row's status from its dates instead of restoring the status it had before
		// it was frozen.
		this.checkStatus(purchaseMaterialSourceItem);

		int count = purchaseMaterialSourceItemMapper.updateById(purchaseMaterialSourceItem);
		if (count ==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}

		// 修改物料货源头表的状态
		List<PurchaseMaterialSourceItem> purchaseMaterialSourceItems = purchaseMaterialSourceItemMapper.selectByMainId(purchaseMaterialSourceItem.getHeadId());
		// The rows read here include the thawed row with its new status, and the head status is
		// derived from all of them.
		if (!CollectionUtils.isEmpty(purchaseMaterialSourceItems)) {
			PurchaseMaterialSource head = purchaseMaterialSourceMapper.selectById(purchaseMaterialSourceItem.getHeadId());
				// 只有一条
			if (purchaseMaterialSourceItems.size() == 1 ){
				if (head != null) {
					// With a single row, the head simply takes over that row's status.
					head.setStatus(purchaseMaterialSourceItems.get(0).getStatus());
					purchaseMaterialSourceMapper.updateById(head);
				}
			}else {
				// With several rows, the effective and invalid rows are counted: all effective
				// gives effective, some effective gives 6, and none effective but some invalid
				// gives 7. For example, three rows with two effective and one invalid give 6.
				if (head != null){
					// 筛选出有效的
					List<PurchaseMaterialSourceItem> effectiveList = purchaseMaterialSourceItems.stream().filter(item -> MaterialSourceStatusEnum.EFFECTIVE.getValue().equals(item.getStatus())).collect(Collectors.toList());
					// 筛选出失效的
					List<PurchaseMaterialSourceItem> invalidList = purchaseMaterialSourceItems.stream().filter(item -> MaterialSourceStatusEnum.INVALID.getValue().equals(item.getStatus())).collect(Collectors.toList());
					// 有效的跟总数相同 并且 有效的数量大于0
					if (effectiveList.size() == purchaseMaterialSourceItems.size() && effectiveList.size() > 0){
						head.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
					}else if ( effectiveList.size() != purchaseMaterialSourceItems.size() && effectiveList.size() > 0){
						head.setStatus("6");//部分生效
					}else if ( effectiveList.size() != purchaseMaterialSourceItems.size() && invalidList.size() > 0){
						head.setStatus("7");//部分失效
					}else if ( invalidList.size() == purchaseMaterialSourceItems.size() && invalidList.size() > 0){
						head.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
					}
					// The head is saved even when no branch matched, for example when every row is
					// normal, and its status then stays as it was.
					purchaseMaterialSourceMapper.updateById(head);
				}
			}
		}

		List<PurchaseMaterialSourceItem> finalPurchaseMaterialSourceItems = new ArrayList<>();
		finalPurchaseMaterialSourceItems.add(purchaseMaterialSourceItem);
		if (CollUtil.isNotEmpty(finalPurchaseMaterialSourceItems)) {
			// 推送到sap
			((PurchaseMaterialSourceService) SpringContextUtils.getBean(PurchaseMaterialSourceService.class)).pushItemDataToSap(purchaseMaterialSourceItem.getId());
			// 推送到主数据
			((PurchaseMaterialSourceService) SpringContextUtils.getBean(PurchaseMaterialSourceService.class)).pushDataToDataCenter(purchaseMaterialSourceItem.getHeadId());
		}
	}

	/**
	 * Starts from normal, moves to effective once the effective date has passed and to invalid
	 * once the expiry date has passed; the expiry check runs last, so it wins. For example,
	 * effective yesterday and expiry tomorrow gives effective, while both dates in the past gives
	 * invalid. A date equal to the current instant does not count as passed.
	 */
	private void checkStatus(PurchaseMaterialSourceItem purchaseMaterialSourceItem) {
		purchaseMaterialSourceItem.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
		Date date = DateUtil.date();
		if (null != purchaseMaterialSourceItem.getEffectiveDate() && purchaseMaterialSourceItem.getEffectiveDate().before(date)) {
			purchaseMaterialSourceItem.setStatus(MaterialSourceStatusEnum.EFFECTIVE.getValue());
		}
		if (null != purchaseMaterialSourceItem.getExpiryDate() && purchaseMaterialSourceItem.getExpiryDate().before(date)) {
			purchaseMaterialSourceItem.setStatus(MaterialSourceStatusEnum.INVALID.getValue());
		}
	}

	@Override
	public List<PurchaseMaterialSourceItem> selectPurchaseMaterialSourceByConditions(String factory, String purchaMaterialNumber) {
		LambdaQueryWrapper<PurchaseMaterialSourceItem> queryWrapper = new LambdaQueryWrapper<>();
		// Factory is checked first, so when both values are blank the factory error is the one
		// thrown; only effective rows that match both values are returned.
		if (StringUtils.isNotBlank(factory)) {
			queryWrapper.eq(PurchaseMaterialSourceItem::getFactory, factory);
			if (StringUtils.isNotBlank(purchaMaterialNumber)) {
				queryWrapper.eq(PurchaseMaterialSourceItem::getMaterialNumber, purchaMaterialNumber);
				queryWrapper.eq(PurchaseMaterialSourceItem::getStatus, MaterialSourceStatusEnum.EFFECTIVE.getValue());
			} else {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoJOxOLV_ad383018","物料编码字段不能为空！"));
			}
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RHJOxOLV_63de1796","工厂字段不能为空！"));
		}
		return this.list(queryWrapper);
	}
	@Override
	public List<PurchaseMaterialSourceItem> selectPurchaseMaterialSourceByConditions(List<String> purchaMaterialNumberList) {
		LambdaQueryWrapper<PurchaseMaterialSourceItem> queryWrapper = new LambdaQueryWrapper<>();
		// A null or empty list is rejected; otherwise only effective rows whose material number is
		// in the list come back.
		if (CollectionUtil.isNotEmpty(purchaMaterialNumberList)) {
			queryWrapper.in(PurchaseMaterialSourceItem::getMaterialNumber, purchaMaterialNumberList);
			queryWrapper.eq(PurchaseMaterialSourceItem::getStatus, MaterialSourceStatusEnum.EFFECTIVE.getValue());
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoxOLVW_47edf9d6","物料编码不能为空！"));
		}
		return this.list(queryWrapper);
	}

	@Override
	public List<PurchaseMaterialSourceItem> listByMaterialsAndFactories(List<PurchaseMaterialSourceItem> materialAndFactoryList) {
		return purchaseMaterialSourceItemMapper.listByMaterialsAndFactories(materialAndFactoryList);
	}

	/**
	 * 货源维护清单取消
	 *
	 * @param id
	 */
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void cancelItemById(String id) {
		// 修改物料货源表
		PurchaseMaterialSourceItem purchaseMaterialSourceItem = purchaseMaterialSourceItemMapper.selectById(id);
		// Cancel is set without checking the row's current status.
		purchaseMaterialSourceItem.setStatus(MaterialSourceStatusEnum.CANCEL.getValue());
		int count = purchaseMaterialSourceItemMapper.updateById(purchaseMaterialSourceItem);
		// Zero updated rows stops the cancel before either push runs; after the save, the SAP
		// cancel push runs first and the head is then sent to the data center.
		if (count ==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
		// 某一条清单取消的时候 需要推送到sap，但是需要把状态置为已取消
		this.pushItemCancelDataToSap(purchaseMaterialSourceItem.getId());
		// 推送到主数据
		((PurchaseMaterialSourceService) SpringContextUtils.getBean(PurchaseMaterialSourceService.class)).pushDataToDataCenter(purchaseMaterialSourceItem.getHeadId());
	}
	/**
	 * 推送清单被取消的数据
	 * 推送的是清单的状态有效、已冻结两种状态的数据；也就是除了已取消、未发布、未生效状态的清单数据都需要推送给sap
	 * @param itemId 被取消的行id
	 */
	private void pushItemCancelDataToSap(String itemId) {
		// Each guard below returns quietly, so a blank id, a missing row or head, or a row whose
		// car is not 1 sends nothing to SAP and raises no error.
		if (StrUtil.isBlank(itemId)) {
			return;
		}
		PurchaseMaterialSourceItem dbItem = this.getById(itemId);
		if (ObjectUtil.isEmpty(dbItem)) {
			return;
		}
		// 只处理car标识为1的数据
		if (!"1".equals(dbItem.getCar())) {
			return;
		}
		// 查询直接父节点数据
		PurchaseMaterialSource dbHead = purchaseMaterialSourceMapper.selectById(dbItem.getHeadId());
		if (ObjectUtil.isEmpty(dbHead)) {
			return;
		}
		// 根据参数中工厂+物料查询清单行，只保留有效、已冻结的
		PurchaseMaterialSourceItem materialAndFactory = new PurchaseMaterialSourceItem();
		materialAndFactory.setMaterialNumber(dbItem.getMaterialNumber());
		materialAndFactory.setFactory(dbItem.getFactory());
		// Fetches the rows that share this row's material and factory and keeps only the effective
		// and frozen ones; these form the whole row list that SAP receives.
		List<PurchaseMaterialSourceItem> materialAndFactoryList = Arrays.asList(materialAndFactory);
		List<PurchaseMaterialSourceItem> toSapItems = purchaseMaterialSourceItemMapper.listByMaterialsAndFactories(materialAndFactoryList).stream().filter(i -> Arrays.asList(MaterialSourceStatusEnum.EFFECTIVE.getValue(), MaterialSourceStatusEnum.FROZEN.getValue()).contains(i.getStatus())).collect(Collectors.toList());
		// 调用接口平台推送集成系统
		PurchaseMaterialSourceVO headVO = new PurchaseMaterialSourceVO();
		// The request carries the head's fields plus the filtered rows, marked with itemCancel set
		// to 1 and the id of the cancelled row.
		BeanUtils.copyProperties(dbHead, headVO);
		headVO.setPurchaseMaterialSourceItemList(toSapItems);
		headVO.setItemCancel("1");
		headVO.setItemCancelId(itemId);
		JSONObject interfaceResult = interfaceUtil.callInterface(TenantContext.getTenant(), null, "pushMaterialSourceToSap", headVO);
		// A failed platform call throws with the platform's message appended; after a successful
		// call, an empty or missing ET_RETURN ends the method with no row changes.
		if (!interfaceResult.getBoolean("success")) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_DjyVUE[SjVtYdsap]GN_d496a0ed","调用接口平台[货源清单推送sap]出错: ") + interfaceResult.getString("message"));
		}
		JSONObject sapResult = interfaceResult.getJSONObject("result");
		JSONArray etReturns = sapResult.getJSONArray("ET_RETURN");
		if (CollUtil.isEmpty(etReturns)) {
			return;
		}
		List<PurchaseMaterialSourceItem> updateList = new ArrayList<>();
		for (Object etReturnObject : etReturns) {
			JSONObject etReturn = (JSONObject) etReturnObject;
			// Leading zeros are stripped from MATNR before it is compared with stored material
			// numbers, so 000123 becomes 123, and an all-zero value becomes empty.
			String materialNumber = etReturn.getString("MATNR").replaceAll("^(0+)", "");
			String factory = etReturn.getString("WERKS");
			String message = etReturn.getString("MESSAGE");
			List<PurchaseMaterialSourceItem> targetItems = toSapItems.stream().filter(item -> materialNumber.equals(item.getMaterialNumber()) && factory.equals(item.getFactory())).collect(Collectors.toList());
			if (CollUtil.isEmpty(targetItems)) {
				continue;
			}
			// Only the first matching row receives the result, even when several rows share the
			// same material and factory.
			PurchaseMaterialSourceItem target = targetItems.get(0);
			// Any non-blank TYPE other than S marks the row as failed, with status 8, the returned
			// message and return state 2; a blank TYPE or S only sets return state 1.
			if (StrUtil.isNotBlank(etReturn.getString("TYPE")) && !"S".equals(etReturn.getString("TYPE"))) {
				PurchaseMaterialSourceItem updateItem = new PurchaseMaterialSourceItem();
				updateItem.setId(target.getId());
				updateItem.setStatus("8");//未生效
				updateItem.setInterfaceMsg(message);
				updateItem.setReturnState("2");
				updateList.add(updateItem);
			} else {
				PurchaseMaterialSourceItem updateItem = new PurchaseMaterialSourceItem();
				updateItem.setId(target.getId());
				updateItem.setReturnState("1");
				updateList.add(updateItem);
			}
		}
		if (CollUtil.isNotEmpty(updateList)) {
			// Each update object carries just the id and the fields to change, and all of them are
			// written in one batch after the loop.
			this.updateBatchById(updateList);
		}
	}
}
