/*
 * Stores a subpackage's bid-opening settings header with its attendee rows, and publishes it.
 * saveMain inserts a draft with status "0", stamped with the tenant and with the check type,
 * process type and current step held by TenderFlagInjectionContext; updateMain accepts changes
 * only while the stored status is still "0" and replaces all attendee rows. publish sets status
 * "1", runs updateMain, checks the project's bid-opening password, schedules alert jobs for online
 * opening and writes the open-bid status and anonymous quote flag back to the subpackage. The same
 * context flags also filter selectByMainId, so they must be set for the current call before these
 * methods run.
 */
package com.selbelor.modules.tender.openbid.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingHead;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.openbid.job.TenderJobUtil;
import com.selbelor.modules.tender.openbid.mapper.PurchaseTenderProjectOpenSettingHeadMapper;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingAttendeesService;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageBidOpenTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 招投标-项目开标设置头信息表
 */
@Service
public class PurchaseTenderProjectOpenSettingHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectOpenSettingHeadMapper, PurchaseTenderProjectOpenSettingHead> implements PurchaseTenderProjectOpenSettingHeadService {

	/**
	 * Deletes and batch-inserts the attendee rows that belong to a head id.
	 */
	@Autowired
	private PurchaseTenderProjectOpenSettingAttendeesService openSettingAttendeesService;

	@Autowired
	private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

	@Autowired
	private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead, List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList) {
		// "0" is the draft status that updateMain requires in the stored row.
		purchaseTenderProjectOpenSettingHead.setStatus("0");
    	purchaseTenderProjectOpenSettingHead.setDeleted(CommonConstant.DEL_FLAG_0);
		purchaseTenderProjectOpenSettingHead.setElsAccount(TenantContext.getTenant());
		purchaseTenderProjectOpenSettingHead.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
		purchaseTenderProjectOpenSettingHead.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
		purchaseTenderProjectOpenSettingHead.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());
		// The insert runs before insertData so that the head's id is available to set each
		// attendee's headId.
		this.baseMapper.insert(purchaseTenderProjectOpenSettingHead);
        super.setHeadDefaultValue(purchaseTenderProjectOpenSettingHead);
		insertData(purchaseTenderProjectOpenSettingHead, purchaseTenderProjectOpenSettingAttendeesList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead, List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList) {
		// The id must refer to an existing head, and the status check reads the stored row, not
		// the incoming object.
		PurchaseTenderProjectOpenSettingHead openSettingHead = this.getById(purchaseTenderProjectOpenSettingHead.getId());
		Assert.isTrue("0".equals(openSettingHead.getStatus()), I18nUtil.translate("i18n_field_APzExiTcr_3e637faa", "当前状态不允许修改"));
		//更新数据版本号
		purchaseTenderProjectOpenSettingHead.setDataVersion(openSettingHead.getDataVersion());
		// A count of zero means no row matched the id and copied version, so the change is
		// rejected as stale data.
		int count = this.baseMapper.updateById(purchaseTenderProjectOpenSettingHead);
		Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

		// Attendees are replaced wholesale: old rows are deleted first, so a null or empty list
		// leaves the head with no attendees.
		openSettingAttendeesService.deleteByMainId(purchaseTenderProjectOpenSettingHead.getId());
		insertData(purchaseTenderProjectOpenSettingHead, purchaseTenderProjectOpenSettingAttendeesList);
	}

	/**
	 * Links each attendee to the head, copies system fields from the head onto it, and saves the
	 * list in batches of 2000.
	 */
	private void insertData(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead, List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList) {
		if(!CollectionUtils.isEmpty(purchaseTenderProjectOpenSettingAttendeesList)) {
			for(PurchaseTenderProjectOpenSettingAttendees entity:purchaseTenderProjectOpenSettingAttendeesList) {
				entity.setHeadId(purchaseTenderProjectOpenSettingHead.getId());
				SysUtil.setSysParam(entity, purchaseTenderProjectOpenSettingHead);
			}
		    openSettingAttendeesService.saveBatch(purchaseTenderProjectOpenSettingAttendeesList,2000);
		}
	}

	@Override
	public PurchaseOpenSettingHeadVO queryBySubpackageId(String subpackageId) {
		// Only the first head is used when the flag filter matches several; with no match the
		// result is an empty VO.
		List<PurchaseTenderProjectOpenSettingHead> purchaseTenderProjectOpenSettingHeadList = this.selectByMainId(subpackageId);
		PurchaseOpenSettingHeadVO purchaseOpenSettingHeadVO = null;
		if(purchaseTenderProjectOpenSettingHeadList.isEmpty()) {
			purchaseOpenSettingHeadVO = new PurchaseOpenSettingHeadVO();
		}else {
			PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = purchaseTenderProjectOpenSettingHeadList.get(0);
			List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendees = openSettingAttendeesService.selectByMainId(purchaseTenderProjectOpenSettingHead.getId());
			purchaseOpenSettingHeadVO = SysUtil.copyProperties(purchaseTenderProjectOpenSettingHead, PurchaseOpenSettingHeadVO.class);
			purchaseOpenSettingHeadVO.setAttendeesList(purchaseTenderProjectOpenSettingAttendees);
		}
		// Runs in both branches, so the bid opener, agency and bidding unit fields always come
		// from the subpackage's project head, which must exist.
		PurchaseTenderProjectHead purchaseTenderProjectHead = purchaseTenderProjectHeadService.queryProjectHeadBySubpackageId(subpackageId);
		purchaseOpenSettingHeadVO.setBidOpener(purchaseTenderProjectHead.getPurchaseExecutorName());
		purchaseOpenSettingHeadVO.setBidOpenerElsAccount(purchaseTenderProjectHead.getPurchaseExecutorAccount());
		purchaseOpenSettingHeadVO.setBidOpenerElsSubAccount(purchaseTenderProjectHead.getPurchaseExecutorSubAccount());
		purchaseOpenSettingHeadVO.setAgencyElsAccount(purchaseTenderProjectHead.getAgencyElsAccount());
		purchaseOpenSettingHeadVO.setBiddingUnitElsAccount(purchaseTenderProjectHead.getElsAccount());

		return purchaseOpenSettingHeadVO;
	}

	@Override
	public List<PurchaseTenderProjectOpenSettingHead> selectByMainId(String subpackageId) {
		// Matches on the subpackage id and on the three tender flags from the context.
		return baseMapper.selectByMainId(subpackageId,TenderFlagInjectionContext.getTenderCheckType(),
				TenderFlagInjectionContext.getTenderProcessType(),TenderFlagInjectionContext.getTenderCurrentStep());
	}

	@Override
	public PurchaseTenderProjectOpenSettingHead selectBySubpackageId(String subpackageId) {
		// Looks up by subpackage id alone, without the context flags used by selectByMainId.
		return baseMapper.selectBySubpackageId(subpackageId);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveOrUpatePublish(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead, List<PurchaseTenderProjectOpenSettingAttendees> attendeesList) {
		// A blank id means a new draft. Because saveMain leaves status "0", the updateMain that
		// publish then calls passes its status check.
		if (StringUtils.isBlank(purchaseTenderProjectOpenSettingHead.getId())) {
			this.saveMain(purchaseTenderProjectOpenSettingHead, attendeesList);
		} else {
			this.updateMain(purchaseTenderProjectOpenSettingHead, attendeesList);
		}
		this.publish(purchaseTenderProjectOpenSettingHead, attendeesList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead, List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList){
		// updateMain still checks the stored status, so a head can be published only once; a
		// second publish fails the assert.
		purchaseTenderProjectOpenSettingHead.setStatus("1");
		this.updateMain(purchaseTenderProjectOpenSettingHead,purchaseTenderProjectOpenSettingAttendeesList);

		// The subpackage and its project head are found through the setting's subpackageId; both
		// must exist.
		PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(purchaseTenderProjectOpenSettingHead.getSubpackageId());
		PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(subpackageInfo.getHeadId());
		// When the project has a bid-opening password, automatic opening must be off, so
		// autoOpenBid must be "0".
		if (StringUtils.isNotBlank(projectHead.getOpenBidPassword())){
			 // 1=是  0=否
			Assert.isTrue("0".equals(purchaseTenderProjectOpenSettingHead.getAutoOpenBid()),I18nUtil.translate("i18n_alert_dIGRjvBwoWxiTJOvB_669dc17e", "项目设置的开标密码，不允许自动开标"));
		}
		// 获取业务类型
		String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
		String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
		String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();

		// Alert jobs are scheduled only for online bid opening; other opening types skip straight
		// to the subpackage update.
		if(SubpackageBidOpenTypeEnum.ON_LINE.getValue().equals(subpackageInfo.getBidOpenType())){
     		Date openBiddingTime = null;
			// 后评审、两阶段、第二阶段，取开标设置中的开标时间
			if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
					&& SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
					&& SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
				// Post-trial, two-step, second step uses the time entered in this setting; every
				// other case reads the subpackage's openBiddingTime field.
				openBiddingTime = purchaseTenderProjectOpenSettingHead.getOpenBiddingTime();

			}else {
				openBiddingTime = TenderOperationFieldUtils.getFieldDateValue(subpackageInfo, "openBiddingTime");
			}
     		Assert.isTrue(openBiddingTime!=null,I18nUtil.translate("i18n_field_vBKIxOLVW_cb5d460c", "开标时间不能为空！"));

			// The forewarning job is always scheduled here, while the automatic opening job is
			// added only when autoOpenBid is "1".
			TenderJobUtil.createOrUpdateOpenBidForewarningAlertJob(subpackageInfo,openBiddingTime);
        	if("1".equals(purchaseTenderProjectOpenSettingHead.getAutoOpenBid())){
				TenderJobUtil.createOrUpdateOpenBidAlertJob(subpackageInfo,openBiddingTime);
        	}
        }

        // 更新subpackageInfo:开标环节
        TenderOperationFieldUtils.setOpenBidStatus(subpackageInfo, PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue());

        // 匿名报价
		TenderOperationFieldUtils.setFieldValue(subpackageInfo, purchaseTenderProjectOpenSettingHead.getAnnoQuote(), "annoQuote");

		// 后评审、两阶段、第二阶段，更新开标时间
		if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
				&& SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
				&& SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
			// Only in the post-trial, two-step, second-step case is the setting's opening time
			// copied to resultOpenBiddingTime.
			subpackageInfo.setResultOpenBiddingTime(purchaseTenderProjectOpenSettingHead.getOpenBiddingTime());
		}

		// The open-bid status, anonymous quote flag and any result time are all written to the
		// subpackage in this single update.
		subpackageInfoService.updateById(subpackageInfo);

	}
}
