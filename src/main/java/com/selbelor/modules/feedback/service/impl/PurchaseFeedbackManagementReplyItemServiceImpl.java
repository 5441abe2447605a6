/*
 * Manages purchase-side reply items of a feedback conversation and mirrors confirm/refuse
 * decisions onto the linked sale-side records. saveMsg appends a reply item stamped with the
 * logged-in user. replayMessage loads a purchase reply item, follows its relationId to the sale
 * reply item, updates statuses on both sides, appends a sale-side message, and then notifies the
 * counterpart account.
 */
package com.selbelor.modules.feedback.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.feedback.constant.FeedbackManagementEnum;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.mapper.PurchaseFeedbackManagementReplyItemMapper;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementHeadService;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementReplyItemService;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementHeadService;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementReplyItemService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseFeedbackManagementReplyItemServiceImpl extends BaseServiceImpl<PurchaseFeedbackManagementReplyItemMapper, PurchaseFeedbackManagementReplyItem> implements PurchaseFeedbackManagementReplyItemService {
	
	@Resource
	private PurchaseFeedbackManagementReplyItemMapper purchaseFeedbackManagementReplyItemMapper;
	/**
	 * The three cross-service dependencies are injected as lazy proxies, resolved only on first
	 * call.
	 */
	@Resource
	@Lazy
	private SaleFeedbackManagementReplyItemService saleFeedbackManagementReplyItemService;
	@Resource
	@Lazy
	private PurchaseFeedbackManagementHeadService purchaseFeedbackManagementHeadService;
	@Resource
	@Lazy
	private SaleFeedbackManagementHeadService saleFeedbackManagementHeadService;
 	
	@Override
	public List<PurchaseFeedbackManagementReplyItem> selectByMainId(String mainId) {
		return purchaseFeedbackManagementReplyItemMapper.selectByMainId(mainId);
	}

	/**
	 * Requires a logged-in user. elsAccount takes the passed toElsAccount while toElsAccount takes
	 * the current tenant, so the row is stored from the counterpart's point of view.
	 */
	@Override
	public void saveMsg(String feedbackContent, String msgContent, String headId,String toElsAccount,String status,String relationId) {
		LoginUser loginUser = SysUtil.getLoginUser();
		PurchaseFeedbackManagementReplyItem purchaseFeedbackManagementReplyItem = new PurchaseFeedbackManagementReplyItem();
		purchaseFeedbackManagementReplyItem.setMsgContent(msgContent);
		purchaseFeedbackManagementReplyItem.setHeadId(headId);
		purchaseFeedbackManagementReplyItem.setFeedbackContent(feedbackContent);
		purchaseFeedbackManagementReplyItem.setFeedbackStatus(status);
		purchaseFeedbackManagementReplyItem.setElsAccount(toElsAccount);
		purchaseFeedbackManagementReplyItem.setToElsAccount(TenantContext.getTenant());
		purchaseFeedbackManagementReplyItem.setCreateTime(new Date());
		purchaseFeedbackManagementReplyItem.setCreateBy(loginUser.getRealname());
		purchaseFeedbackManagementReplyItem.setUpdateBy(loginUser.getRealname());
		purchaseFeedbackManagementReplyItem.setUpdateTime(new Date());
		purchaseFeedbackManagementReplyItem.setCreateById(loginUser.getId());
		purchaseFeedbackManagementReplyItem.setUpdateById(loginUser.getId());
		purchaseFeedbackManagementReplyItem.setRelationId(relationId);
		save(purchaseFeedbackManagementReplyItem);
	}

	/**
	 * The id passed as headId is looked up as a purchase reply item, and its relationId as a sale
	 * reply item. msgType "0" confirms, "1" refuses with content as the reason; any other value
	 * changes no rows but still sends a message of the confirm type.
	 */
	@Override
	public void replayMessage(String headId, String content, String msgType) {
		PurchaseFeedbackManagementReplyItem replyItem = getById(headId);
		SaleFeedbackManagementReplyItem saleFeedbackManagementReplyItem =saleFeedbackManagementReplyItemService.getById(replyItem.getRelationId());
		String toelsAccount = TenantContext.getTenant();
		String type = "feedbackManagementConfirm";
		if(StrUtil.equals(msgType, "0")){//确认 修改主表 从表状态 新增下一状态消息
			//修改采购方问题反馈子表(接受)
			updateFeedbackStatus(headId,FeedbackManagementEnum.CONFIRMED.getValue(),"");
			//修改供应商问题反馈主表/子表(接受)
            saleFeedbackManagementHeadService.updateFeedbackStatus(saleFeedbackManagementReplyItem.getHeadId(),FeedbackManagementEnum.CONFIRMED.getValue(),FeedbackManagementEnum.CONFIRMED.getDesc());
			//新增供应商问题反馈子表记录(接受)
			saleFeedbackManagementReplyItemService.saveMsg(replyItem.getFeedbackContent(), replyItem.getMsgContent(), saleFeedbackManagementReplyItem.getHeadId(),toelsAccount,FeedbackManagementEnum.CONFIRMED.getValue(),replyItem.getToElsAccount());
		}
		if(StrUtil.equals(msgType, "1")){//拒绝  修改主表 从表状态 新增下一状态消息 
			//修改采购方问题反馈子表(拒绝理由)
			updateFeedbackStatus(headId,FeedbackManagementEnum.REFUSE.getValue(),content);
			//修改供应商问题反馈主表/子表(拒绝理由)
            saleFeedbackManagementHeadService.updateFeedbackStatus(saleFeedbackManagementReplyItem.getHeadId(),FeedbackManagementEnum.REFUSE.getValue(),content);
			//新增供应商问题反馈子表记录(拒绝理由)
            saleFeedbackManagementReplyItemService.saveMsg(replyItem.getFeedbackContent(), replyItem.getMsgContent(), saleFeedbackManagementReplyItem.getHeadId(),toelsAccount,FeedbackManagementEnum.REFUSE.getValue(),content,replyItem.getToElsAccount());
			// Only the refuse branch switches the message type; every other path keeps the confirm
			// type set above.
			type = "feedbackManagementRefuse";
		}
		// Notification goes to the reply item's toElsAccount; a failed send is only logged, so
		// status changes already made are kept.
		try {
			 super.sendMessage(TenantContext.getTenant(), "feedbackManagement", type, headId, "feedBackAppealServiceImpl", Arrays.asList((replyItem.getToElsAccount())));
		} catch (Exception e) {
			log.error("发送拒绝消息失败!{}", e);
		}
	}

	/**
	 * Builds an entity holding only the id and new status before updateById; the content argument
	 * is not used here.
	 */
	private void updateFeedbackStatus(String id,String status,String content) {
		PurchaseFeedbackManagementReplyItem saleFeedbackManagementReplyItem = new PurchaseFeedbackManagementReplyItem();
		saleFeedbackManagementReplyItem.setFeedbackStatus(status);
        saleFeedbackManagementReplyItem.setId(id);
        updateById(saleFeedbackManagementReplyItem);
	}
	

}
