/*
 * Keeps purchase-side demand forecasts, each a head with monthly and weekly item lists, and moves
 * them through creation, publishing, cancelling, deleting and confirmation from the sale side,
 * plus ERP exchange. add stamps template, tenant, a generated number and NEW/UNPUBLISHED statuses
 * on the head, inserts it, then insertData numbers and links the items to it. publish marks the
 * head published and enabled, gives each item a fresh relation id, creates the matching sale
 * forecast and notifies every counterpart account found on the items. cancel and confirm follow
 * that link back: cancel finds sale heads by relation id, confirm writes sale data onto the
 * purchase rows its relation ids name.
 */
package com.selbelor.modules.forecast.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;
import com.selbelor.modules.forecast.enumerate.ForecastStatusEnum;
import com.selbelor.modules.forecast.enumerate.PublishStatusEnum;
import com.selbelor.modules.forecast.mapper.PurchaseForecastHeadMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.PurchaseForecastMonthItemService;
import com.selbelor.modules.forecast.service.PurchaseForecastWeekItemService;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;
import com.selbelor.modules.forecast.vo.ReportVO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseForecastHeadServiceImpl extends BaseServiceImpl<PurchaseForecastHeadMapper, PurchaseForecastHead> implements PurchaseForecastHeadService {

	/**
	 * Item services used to insert, update, read and delete the month and week rows that hang off
	 * a head by its id.
	 */
	@Resource
	private PurchaseForecastMonthItemService purchaseForecastMonthItemService;
	@Resource
	private PurchaseForecastWeekItemService purchaseForecastWeekItemService;

	/**
	 * Only the first default template of type requireForecast is read, so an empty lookup result
	 * fails at get(0) before anything is written.
	 */
	@Override
	public void add(PurchaseForecastHead purchaseForecastHead, List<PurchaseForecastMonthItem> purchaseForecastMonthItemList, List<PurchaseForecastWeekItem> purchaseForecastWeekItemList) {
		// 设置单据模板字段
		List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("requireForecast");
		purchaseForecastHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
		purchaseForecastHead.setTemplateName(templateList.get(0).getTemplateName());
		purchaseForecastHead.setTemplateVersion(templateList.get(0).getTemplateVersion());
		purchaseForecastHead.setTemplateAccount(templateList.get(0).getElsAccount());
		purchaseForecastHead.setElsAccount(TenantContext.getTenant());
		purchaseForecastHead.setBusAccount(TenantContext.getTenant());
		// 生成采购预测单号
		String forecastNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmRequireForecastNumber", purchaseForecastHead);
		purchaseForecastHead.setForecastNumber(forecastNumber);
		purchaseForecastHead.setForecastStatus(ForecastStatusEnum.NEW.getValue());
		purchaseForecastHead.setPublishStatus(PublishStatusEnum.UNPUBLISHED.getValue());
		super.setHeadDefaultValue(purchaseForecastHead);
		// The head is inserted before insertData so its id and forecast number exist to be stamped
		// on every item.
		this.baseMapper.insert(purchaseForecastHead);
		this.insertData(purchaseForecastHead, purchaseForecastMonthItemList, purchaseForecastWeekItemList);
	}

	/**
	 * 插入月、周预测明细表信息
	 */
	private void insertData(PurchaseForecastHead purchaseForecastHead, List<PurchaseForecastMonthItem> purchaseForecastMonthItemList, List<PurchaseForecastWeekItem> purchaseForecastWeekItemList) {
		// 月度预测
		if (!CollectionUtils.isEmpty(purchaseForecastMonthItemList)) {
			// Numbering restarts at 1 for each list: a head with three month items and two week
			// items gets month items 1, 2, 3 and week items 1, 2.
			int itemNumber = 1;
			// Read once per call, so every item saved together carries the same month.
			int month = LocalDate.now().getMonthValue();
			for (PurchaseForecastMonthItem purchaseForecastMonthItem : purchaseForecastMonthItemList) {
				// Cleared so the batch insert creates new rows instead of reusing an id sent by
				// the caller.
				purchaseForecastMonthItem.setId(null);
				purchaseForecastMonthItem.setHeadId(purchaseForecastHead.getId());
				purchaseForecastMonthItem.setForecastNumber(purchaseForecastHead.getForecastNumber());
				purchaseForecastMonthItem.setItemNumber(String.valueOf(itemNumber++));
				// Zero-padded to two digits: March gives "03", November gives "11".
				purchaseForecastMonthItem.setCurrentMonth(month < 10 ? "0" + month : String.valueOf(month));
				SysUtil.setSysParam(purchaseForecastMonthItem, purchaseForecastHead);
			}
			if (!purchaseForecastMonthItemList.isEmpty()) {
				purchaseForecastMonthItemService.saveBatch(purchaseForecastMonthItemList);
			}
		}
		// 周度预测
		if (!CollectionUtils.isEmpty(purchaseForecastWeekItemList)) {
			int itemNumber = 1;
			// Week number follows the JVM default locale's week rules, so the same date can yield
			// different weeks on servers with other locales; it is not padded.
			int week = LocalDate.now().get(WeekFields.of(Locale.getDefault()).weekOfWeekBasedYear());
			for (PurchaseForecastWeekItem purchaseForecastWeekItem : purchaseForecastWeekItemList) {
				purchaseForecastWeekItem.setId(null);
				purchaseForecastWeekItem.setHeadId(purchaseForecastHead.getId());
				purchaseForecastWeekItem.setForecastNumber(purchaseForecastHead.getForecastNumber());
				purchaseForecastWeekItem.setItemNumber(String.valueOf(itemNumber++));
				purchaseForecastWeekItem.setCurrentWeek(String.valueOf(week));
				SysUtil.setSysParam(purchaseForecastWeekItem, purchaseForecastHead);
			}
			if (!purchaseForecastWeekItemList.isEmpty()) {
				purchaseForecastWeekItemService.saveBatch(purchaseForecastWeekItemList);
			}
		}
	}

	/**
	 * 发布
	 */

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void publish(PurchaseForecastHead purchaseForecastHead, List<PurchaseForecastMonthItem> purchaseForecastMonthItemList, List<PurchaseForecastWeekItem> purchaseForecastWeekItemList) {
		// Head becomes PUBLISHED and ENABLE with publish time and user; the method rolls back on
		// any RuntimeException, so a failure later in publishing undoes the writes made here.
		purchaseForecastHead.setPublishStatus(PublishStatusEnum.PUBLISHED.getValue());
		purchaseForecastHead.setForecastStatus(ForecastStatusEnum.ENABLE.getValue());
		purchaseForecastHead.setPublishTime(new Date());
		purchaseForecastHead.setPublishUser(super.getLoginSubAndName());
		int count = this.baseMapper.updateById(purchaseForecastHead);
		// Zero affected rows stops publishing before any item or sale-side record is touched.
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
		// 月度预测
		purchaseForecastMonthItemList.forEach(purchaseForecastMonthItem -> purchaseForecastMonthItem.setRelationId(IdWorker.getIdStr()));
		purchaseForecastMonthItemService.updateBatchById(purchaseForecastMonthItemList);
		// Counterpart accounts of the month items, collected as message recipients.
		Set<String> collect = purchaseForecastMonthItemList.stream().map(PurchaseForecastMonthItem::getToElsAccount).distinct().collect(Collectors.toSet());
		// 周度预测
		purchaseForecastWeekItemList.forEach(purchaseForecastWeekItem -> purchaseForecastWeekItem.setRelationId(IdWorker.getIdStr()));
		purchaseForecastWeekItemService.updateBatchById(purchaseForecastWeekItemList);
		Set<String> collect2 = purchaseForecastWeekItemList.stream().map(PurchaseForecastWeekItem::getToElsAccount).distinct().collect(Collectors.toSet());
		// Union of both recipient sets: month items for A and B plus week items for B and C give
		// A, B, C, each once.
		collect2.addAll(collect);
		// 生成销售预测单
		SaleForecastHeadService saleForecastHeadService = SpringContextUtils.getBean(SaleForecastHeadServiceImpl.class);
		saleForecastHeadService.add(purchaseForecastHead, purchaseForecastMonthItemList, purchaseForecastWeekItemList);
		// One publish message for this head goes to every collected counterpart account.
		super.sendMessage(TenantContext.getTenant(), "requireForecast", "publish", purchaseForecastHead.getId(), "forecastBusDataServiceImpl", Lists.newArrayList(collect2));
	}

	/**
	 * 删除
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed by head id before the head itself, all inside one transaction.
		purchaseForecastMonthItemService.deleteByMainId(id);
		purchaseForecastWeekItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void cancel(String id) {
		// The head is cancelled whatever its publish status; only the branch below depends on it
		// being published.
		PurchaseForecastHead dbHead = this.baseMapper.selectById(id);
		dbHead.setForecastStatus(ForecastStatusEnum.CANCEL.getValue());
		int count = this.baseMapper.updateById(dbHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
		// Only a published head has sale-side records and counterparts to inform.
		if (PublishStatusEnum.PUBLISHED.getValue().equals(dbHead.getPublishStatus())) {
			SaleForecastHeadService saleForecastHeadService = SpringContextUtils.getBean(SaleForecastHeadServiceImpl.class);
			// Sale heads whose relation id equals this purchase head id are set to CANCEL.
			saleForecastHeadService.update(new LambdaUpdateWrapper<SaleForecastHead>().eq(SaleForecastHead::getRelationId, id).set(SaleForecastHead::getForecastStatus, ForecastStatusEnum.CANCEL.getValue()));
			// Recipients are read back from the stored items, not from request data, so they match
			// what was published.
			List<PurchaseForecastMonthItem> purchaseForecastMonthItems = purchaseForecastMonthItemService.selectByMainId(id);
			Set<String> collect = purchaseForecastMonthItems.stream().map(PurchaseForecastMonthItem::getToElsAccount).collect(Collectors.toSet());
			List<PurchaseForecastWeekItem> purchaseForecastWeekItems = purchaseForecastWeekItemService.selectByMainId(id);
			Set<String> collect1 = purchaseForecastWeekItems.stream().map(PurchaseForecastWeekItem::getToElsAccount).collect(Collectors.toSet());
			collect.addAll(collect1);
			super.sendMessage(TenantContext.getTenant(), "requireForecast", "cancel", dbHead.getId(), "forecastBusDataServiceImpl", Lists.newArrayList(collect));
		}
	}

	@Override
	public void confirm(SaleForecastHead saleForecastHead, List<SaleForecastMonthItem> saleForecastMonthItemList, List<SaleForecastWeekItem> saleForecastWeekItemList) {
		// Sale head data is copied onto a new purchase head whose id is the sale head's relation
		// id and whose owner is the sale head's counterpart account.
		PurchaseForecastHead head = new PurchaseForecastHead();
		BeanUtils.copyProperties(saleForecastHead, head);
		head.setId(saleForecastHead.getRelationId());
		head.setElsAccount(saleForecastHead.getToElsAccount());
		// Zero affected rows means no purchase head matched that relation id; nothing is then
		// written to the items.
		int count = this.baseMapper.updateById(head);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
		List<PurchaseForecastMonthItem> monthItemList = new ArrayList<>();
		for (SaleForecastMonthItem saleMonthItem : saleForecastMonthItemList) {
			PurchaseForecastMonthItem monthItem = new PurchaseForecastMonthItem();
			BeanUtils.copyProperties(saleMonthItem, monthItem);
			// Link fields are swapped: the sale item's relation id is the purchase item id, the
			// sale item id becomes the purchase relation id, and the two account fields trade
			// places.
			monthItem.setId(saleMonthItem.getRelationId());
			monthItem.setElsAccount(saleMonthItem.getToElsAccount());
			monthItem.setToElsAccount(saleMonthItem.getElsAccount());
			monthItem.setRelationId(saleMonthItem.getId());
			// Cleared on the copy; under MyBatis-Plus's default field strategy updateById skips
			// null fields, so the stored head link stays as it was.
			monthItem.setHeadId(null);
			monthItemList.add(monthItem);
		}
		purchaseForecastMonthItemService.updateBatchById(monthItemList);
		List<PurchaseForecastWeekItem> weekItemList = new ArrayList<>();
		// Week items are mirrored the same way as month items.
		for (SaleForecastWeekItem saleWeekItem : saleForecastWeekItemList) {
			PurchaseForecastWeekItem weekItem = new PurchaseForecastWeekItem();
			BeanUtils.copyProperties(saleWeekItem, weekItem);
			weekItem.setId(saleWeekItem.getRelationId());
			weekItem.setElsAccount(saleWeekItem.getToElsAccount());
			weekItem.setToElsAccount(saleWeekItem.getElsAccount());
			weekItem.setRelationId(saleWeekItem.getId());
			weekItem.setHeadId(null);
			weekItemList.add(weekItem);
		}
		purchaseForecastWeekItemService.updateBatchById(weekItemList);
	}

	@Override
	public List<PurchaseForecastHead> getReportList(ReportVO vo) {
		LambdaQueryWrapper<PurchaseForecastHead> queryWrapper = new LambdaQueryWrapper<>();
		// Publish time must fall within both bounds inclusive, and only ENABLE heads, the status
		// publish sets, are returned.
		queryWrapper.ge(PurchaseForecastHead::getPublishTime, vo.getBeginTime())
				.le(PurchaseForecastHead::getPublishTime, vo.getEndTime())
				.eq(PurchaseForecastHead::getForecastStatus, ForecastStatusEnum.ENABLE.getValue());

		return this.baseMapper.selectList(queryWrapper);
	}

	@Override
	public void getDataByErp() {
		// Calls the getSPCN interface for the current tenant with an empty JSON body.
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount, "getSPCN", new JSONObject());
	}
	@Override
	public void pushDataToErp(String ids) {
		// ids is a comma-separated list of head ids.
		List<String> idList = Arrays.asList(ids.split(","));
		// Heads whose returnState is "1" are left out; each remaining head is pushed with its own
		// call.
		List<PurchaseForecastHead> purchaseForecastHeadList = listByIds(idList)
				.stream().filter(head->!"1".equals(head.getReturnState())).collect(Collectors.toList());
		for (PurchaseForecastHead purchaseForecastHead : purchaseForecastHeadList) {
			String elsAccount = TenantContext.getTenant();
			InterfaceUtil.callInterface(elsAccount, "pushSPCN",purchaseForecastHead );
		}
	}

	@Override
	public JSONObject getPurchaseForecastDataById(String id) {
		PurchaseForecastHead purchaseEcn = this.getById(id);
		// The head is turned into JSON through the dictionary translation service.
		return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseEcn, new DictTranslateAspectParam());
	}

	@Override
	public List<String> selectPublishDataId() {
		// Ids of heads still NEW and UNPUBLISHED, the state add leaves them in.
		return this.lambdaQuery()
				.eq(PurchaseForecastHead::getPublishStatus, PublishStatusEnum.UNPUBLISHED.getValue())
				.eq(PurchaseForecastHead::getForecastStatus, ForecastStatusEnum.NEW.getValue())
				.list().stream().map(PurchaseForecastHead::getId).collect(Collectors.toList());
	}

	@Override
	public void sendNoticeMsg(PurchaseForecastHead purchaseForecastHead, String toElsAccount, String toSubAccount, String operateType) {
		// Sends a requireForecast notice from the current tenant to the given account and
		// sub-account.
		super.sendMsg(TenantContext.getTenant(), toElsAccount, toSubAccount, purchaseForecastHead, "requireForecast", operateType);
	}

	@Override
	public void syncForecastDataFromCenter(boolean isJob) {
		// Same getSPCN call with an empty body as getDataByErp; isJob does not change it.
		InterfaceUtil.callInterface(TenantContext.getTenant(), "getSPCN", new JSONObject());
	}

    @Override
    public List<String> selectWithoutElsAccountGetIdList(String traceId) {
        // The trace id is passed straight to the mapper query.
        return baseMapper.selectWithoutElsAccountGetIdList(traceId);
    }
}
