/*
 * Manages bidding change records: a header plus field-level items, each naming a bidding-head
 * field code with its original and new value. saveMain and updateMain first pass checkPermission
 * against the linked bidding head (relationId), then write the header and rebuild its items
 * through insertData. publish applies a change: it stamps the change effective and turns its
 * non-blank items into a partial PurchaseBiddingHead. It then validates the new times, updates the
 * purchase head and every matching sale head, and reschedules the open-bid alert and auto-bid
 * jobs. Finally it syncs the notice expiry over RPC and publishes a clarification listing the
 * changes; all writes run under SrmTransaction, rolling back on RuntimeException.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.enumerate.BiddingChangeFieldEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.job.BiddingJobUtil;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingChangeItemMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingChangeMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.mapper.SaleBiddingHeadMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeService;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 招标变更
 */
@Service
public class PurchaseBiddingChangeServiceImpl extends ServiceImpl<PurchaseBiddingChangeMapper, PurchaseBiddingChange> implements PurchaseBiddingChangeService {

    @Resource
    private PurchaseBiddingChangeMapper purchaseBiddingChangeMapper;
    @Resource
    private PurchaseBiddingChangeItemMapper purchaseBiddingChangeItemMapper;
	@Resource
	private PurchaseBiddingChangeItemService purchaseBiddingChangeItemService;
	@Resource
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;
	@Resource
	private SaleBiddingHeadMapper saleBiddingHeadMapper;
	@Autowired
	private PurchaseClarificationInfoService purchaseClarificationInfoService;
	@Resource
	private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBiddingChange purchaseBiddingChange, List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList) {
        // Permission and status are checked against the linked bidding head before anything is
        // written, so a rejected caller leaves no change record behind.
        checkPermission(purchaseBiddingChange.getRelationId());
		// The insert must come before insertData, because insertData copies
		// purchaseBiddingChange.getId() into every item as its headId.
		purchaseBiddingChangeMapper.insert(purchaseBiddingChange);
		insertData(purchaseBiddingChange, purchaseBiddingChangeItemList);
    }

	/**
	  * @description 只有招标负责人才能更改
	  */
	private void checkPermission(String id) {
		// Passes only when the logged-in sub-account is among this bidding's specialists who are
		// both project-type members and bid principals; after that the head must be in one of the
		// four statuses listed below.
		LoginUser user = SysUtil.getLoginUser();
		List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
				.filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
				.filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
				.map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
		if (!specialistList.contains(user.getSubAccount())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding", "只有招标负责人可以操作！"));
		}
		PurchaseBiddingHead dbHBiddingHead = purchaseBiddingHeadMapper.selectById(id);
		String biddingStatus = dbHBiddingHead.getBiddingStatus();
		List<String> passStatusList = new ArrayList<String>();
		passStatusList.add(BiddingStatusEnum.BIDDING.getValue());
		passStatusList.add(BiddingStatusEnum.OPEN_BID_ED.getValue());
		passStatusList.add(BiddingStatusEnum.EVA_BIDDING.getValue());
		passStatusList.add(BiddingStatusEnum.CONFIRM_ING.getValue());
		if (!passStatusList.contains(biddingStatus)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_can_not_create_bidding_change_record_bidding", "当前状态不能创建招标变更！"));
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseBiddingChange purchaseBiddingChange,List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList) {
        // The same principal and status check as saveMain applies to edits, so an edit is refused
        // once the bidding has left those statuses.
        checkPermission(purchaseBiddingChange.getRelationId());
		// A zero row count means the header row was not updated, so the edit is rejected before
		// its items are deleted and rewritten.
		int count = purchaseBiddingChangeMapper.updateById(purchaseBiddingChange);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
		}

		//1.先删除子表数据
		purchaseBiddingChangeItemMapper.deleteByMainId(purchaseBiddingChange.getId());
		//2.子表数据重新插入
		insertData(purchaseBiddingChange, purchaseBiddingChangeItemList);
    }

	/**
	 * Sets each item's headId, the system parameters copied from the header and the current
	 * tenant's account, then saves the items in batches of up to 2000; an empty list skips the
	 * save and leaves the header with no items.
	 */
	private void insertData(PurchaseBiddingChange purchaseBiddingChange, List<PurchaseBiddingChangeItem> purchaseBiddingChangeItemList) {
		for (PurchaseBiddingChangeItem entity : purchaseBiddingChangeItemList) {
            //外键设置
            entity.setHeadId(purchaseBiddingChange.getId());
            SysUtil.setSysParam(entity, purchaseBiddingChange);
			entity.setElsAccount(TenantContext.getTenant());
		}
		if (!purchaseBiddingChangeItemList.isEmpty()) {
			purchaseBiddingChangeItemService.saveBatch(purchaseBiddingChangeItemList, 2000);
		}
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are deleted before the header, inside one transaction, so a failure removes
		// neither.
		purchaseBiddingChangeItemMapper.deleteByMainId(id);
		purchaseBiddingChangeMapper.deleteById(id);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled like delMain, items before header; an id with no rows deletes nothing
		// and raises no error.
		for(Serializable id:idList) {
			purchaseBiddingChangeItemMapper.deleteByMainId(id.toString());
			purchaseBiddingChangeMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(String id) {
		// 变更信息关联到招标单据
		PurchaseBiddingChange dbHead = purchaseBiddingChangeMapper.selectById(id);
		// 更改当前表状态已生效
		PurchaseBiddingChange head = new PurchaseBiddingChange();
		// A fresh object carrying just id and effectivetime is used for the update; a zero count
		// means no change row with this id was updated and aborts the publish.
		head.setEffectivetime(new Date());
		head.setId(id);
		int count = purchaseBiddingChangeMapper.updateById(head);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
		}
		List<PurchaseBiddingChangeItem> itemList = purchaseBiddingChangeItemMapper.selectByMainId(id);
		// Items with a blank fieldValue are dropped here, so they neither change the bidding head
		// nor appear in the clarification text.
		List<PurchaseBiddingChangeItem> list = itemList.stream().filter(o1 -> StrUtil.isNotBlank(o1.getFieldValue())).collect(Collectors.toList());

		String biddingId = dbHead.getRelationId();
		// 数据过滤
		JSONObject object = new JSONObject();
		for (PurchaseBiddingChangeItem item : list) {
			// Each fieldCode becomes a JSON key; fastjson maps it onto PurchaseBiddingHead only
			// when it matches a property name, so biddingHead holds just the changed fields and
			// null elsewhere.
			object.put(item.getFieldCode(), item.getFieldValue());
		}
		PurchaseBiddingHead biddingHead = JSONObject.parseObject(object.toString(), PurchaseBiddingHead.class);
		// purchaseBiddingHead is the stored head; any new begin or end time is written into it
		// below, so the order check compares the merged values.
		PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadMapper.selectById(biddingId);
		// 五分钟内不能错过开标时间
		Date alertTime = DateUtil.offsetMinute(new Date(), 5);
		// 判断时间是否晚于5分钟，如果早于发布失败
		if (biddingHead.getPlanOpenBidTime() != null) {
			// Example: publishing at 14:00 gives alertTime 14:05, so a new planned open time of
			// 14:03 fails this Assert with an IllegalArgumentException, a RuntimeException that
			// rolls back the effective stamp written above.
			Assert.isTrue(biddingHead.getPlanOpenBidTime().after(alertTime), I18nUtil.translate("i18n_alert_tEvBKIlTfUAPKIWzsW_f06afc3e", "计划开标时间必须大于当前时间5分钟！"));
		}
		// 更改 ：1、报名申请截至时间 2、投标结束时间 3、预计开标时间
		boolean isUpdBidTime = false;
		// 组装时间字段
		if (biddingHead.getBidBeginTime() != null) {
			isUpdBidTime = true;
			purchaseBiddingHead.setBidBeginTime(biddingHead.getBidBeginTime());
		}
		if (biddingHead.getBidEndTime() != null) {
			Assert.isTrue(biddingHead.getBidEndTime().after(alertTime), I18nUtil.translate("i18n_alert_eByRKIlTfUAPKIWzsW_b8ea8370", "投标截止时间必须大于当前时间5分钟！"));
			isUpdBidTime = true;
			purchaseBiddingHead.setBidEndTime(biddingHead.getBidEndTime());
			// 失败自动投标定时任务
			BiddingJobUtil.updateFailureBidByQuoteJob(biddingHead, biddingHead.getBidEndTime());
		}
		// 验证时间
		if (isUpdBidTime) {
			// When only one of the two times changed, the other comes from the stored head; for
			// example, a new end time earlier than the stored begin time fails here.
			Assert.isTrue(purchaseBiddingHead.getBidBeginTime().before(purchaseBiddingHead.getBidEndTime()), I18nUtil.translate("i18n_alert_eByRKIlTfUeBvKKIW_c9fa4481", "投标截止时间必须大于投标开始时间！"));
		}
		// 更改基本信息
		biddingHead.setId(biddingId);
		// biddingHead now carries the bidding id plus only the changed fields; a zero count means
		// the bidding head was not updated and aborts the publish.
		count = purchaseBiddingHeadMapper.updateById(biddingHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
		}
		// 更改供应商的招标信息
		SaleBiddingHead saleBiddingHead = new SaleBiddingHead();
		BeanUtil.copyProperties(biddingHead, saleBiddingHead);
		saleBiddingHead.setRelationId(biddingId);
		// The same changed fields are copied onto a SaleBiddingHead and applied to every sale head
		// whose relationId is this bidding, keeping the supplier-side copies in step with the
		// purchase head.
		saleBiddingHeadMapper.update(saleBiddingHead, new LambdaUpdateWrapper<SaleBiddingHead>().eq(SaleBiddingHead::getRelationId, saleBiddingHead.getRelationId()));

		// The head is re-read after the update so the jobs below are scheduled from stored values,
		// including an alert minute that the change did not touch.
		PurchaseBiddingHead dbHBiddingHead = purchaseBiddingHeadMapper.selectById(biddingId);
		// 开标时间变更
		if (biddingHead.getPlanOpenBidTime() != null) {
			// 编辑开标预告任务
			editOpenBidAlertJob(dbHBiddingHead);
		}
		// 更改投标结束时间 定时自动投标的调整
		if (biddingHead.getBidEndTime() != null) {
			// The auto-bid job is rescheduled from the re-read head, whose end time is the one
			// just written.
			BiddingJobUtil.updateFailureBidByQuoteJob(dbHBiddingHead, dbHBiddingHead.getBidEndTime());
		}

        //同步更新报名截止时间
        if (biddingHead.getApplyEndTime() != null){
            // Only a changed application end time is pushed, as the expiry of the bidding's
            // notice, keyed by the bidding id and the bidding source type.
            PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
            notice.setBusinessId(biddingId);
            notice.setBusinessType(SourceTypeEnum.BIDDING.getValue());
            notice.setExpiryTime(biddingHead.getApplyEndTime());
            inquiryInvokeMessageRpcService.update(notice);
        }
		// 发布招标变更之后，发布澄清公告
		PurchaseClarificationInfo clarificationInfo = new PurchaseClarificationInfo();
		// A clarification is published on every publish, even when no item maps to a known change
		// field.
		clarificationInfo.setBusinessId(dbHBiddingHead.getId());
		clarificationInfo.setBusinessType(BusinessBillTypeEnum.CALL_BIDS.getValue());
		clarificationInfo.setBusinessNumber(dbHBiddingHead.getBiddingNumber());
		clarificationInfo.setBusinessName(dbHBiddingHead.getBiddingDesc());
		clarificationInfo.setMatterTitel("招标变更");
		StringBuilder stringBuilder = new StringBuilder("变更内容：");
		for (PurchaseBiddingChangeItem item : list) {
			// Codes without a BiddingChangeFieldEnum entry are still applied to the head above but
			// left out of this text; each known code adds a segment like "desc 原值：a, 变更值：b; ".
			BiddingChangeFieldEnum changeFieldEnum = BiddingChangeFieldEnum.getByValue(item.getFieldCode());
			if (changeFieldEnum != null) {
				stringBuilder.append(changeFieldEnum.getDesc()).append(" 原值：").append(item.getFieldOriginalValue())
						.append(", 变更值：").append(item.getFieldValue()).append("; ");
			}
		}
		clarificationInfo.setClarificationMatter(stringBuilder.toString());
		purchaseClarificationInfoService.publish(clarificationInfo, new ArrayList<>());
	}

	/**
	 * 编辑开标预告任务
	 */
	private void editOpenBidAlertJob(PurchaseBiddingHead head) {
		// Example: a planned open time of 10:00 with openBidAlertMinute null uses the default of 5
		// and schedules the alert at 09:55; with 30 the alert is at 09:30. publish calls this only
		// when the change set a planned open time.
		Date planOpenBidTime = head.getPlanOpenBidTime();
		int openBidAlertMinute = 5;
		if (head.getOpenBidAlertMinute() != null) {
			openBidAlertMinute = head.getOpenBidAlertMinute();
		}
		Date alertTime = DateUtil.offsetMinute(planOpenBidTime, 0 - openBidAlertMinute);
		BiddingJobUtil.updateEndJob(head, alertTime);
	}
}
