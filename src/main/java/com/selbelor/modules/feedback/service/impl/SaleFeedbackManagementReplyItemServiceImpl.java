/*
 * Handles the sale side of a feedback conversation: reading a head's reply items, answering a
 * feedback, and storing a message as a new reply item. Answering, in replayMessage, marks the
 * pending reply item and the head as replied. It then creates a matching to-be-replied message on
 * the purchase side through the purchase reply service, copies not-yet-synced attachments across,
 * and finally sends a notification. The two saveMsg overloads differ only in which user name they
 * stamp and in keeping a reject text.
 */
package com.selbelor.modules.feedback.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.feedback.constant.FeedbackManagementEnum;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementAttachment;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementHead;
import com.selbelor.modules.feedback.entity.SaleFeedbackManagementReplyItem;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementAttachmentMapper;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementHeadMapper;
import com.selbelor.modules.feedback.mapper.SaleFeedbackManagementReplyItemMapper;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementAttachmentService;
import com.selbelor.modules.feedback.service.PurchaseFeedbackManagementReplyItemService;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementReplyItemService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SaleFeedbackManagementReplyItemServiceImpl
        extends BaseServiceImpl<SaleFeedbackManagementReplyItemMapper, SaleFeedbackManagementReplyItem> implements SaleFeedbackManagementReplyItemService {

    @Resource
    private SaleFeedbackManagementReplyItemMapper saleFeedbackManagementReplyItemMapper;

    @Resource
    private SaleFeedbackManagementHeadMapper saleFeedbackManagementHeadMapper;

    @Resource
    private SaleFeedbackManagementAttachmentMapper saleFeedbackManagementAttachmentMapper;

    /**
     * Purchase-side attachment store, written when sale attachments are copied across in
     * replayMessage.
     */
    @Resource
    private PurchaseFeedbackManagementAttachmentService purchaseFeedbackManagementAttachmentService;

    /**
     * Injected as a lazy proxy, so the purchase reply service is resolved on first use instead of
     * when this bean is built.
     */
    @Resource
    @Lazy
    private PurchaseFeedbackManagementReplyItemService purchaseFeedbackManagementReplyItemService;

    @Override
    public List<SaleFeedbackManagementReplyItem> selectByMainId(String mainId) {
        return saleFeedbackManagementReplyItemMapper.selectByMainId(mainId);
    }

    /**
     * Looks for the head's reply items still waiting for an answer, in TOBEREPLIED or REFUSE
     * status; when there are none the call does nothing at all.
     */
    @Override
    public void replayMessage(String headId, String content) {
        LoginUser loginUser = SysUtil.getLoginUser();
        QueryWrapper<SaleFeedbackManagementReplyItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(SaleFeedbackManagementReplyItem::getHeadId,headId)
        .in(SaleFeedbackManagementReplyItem::getFeedbackStatus, Arrays.asList(FeedbackManagementEnum.TOBEREPLIED.getValue(),FeedbackManagementEnum.REFUSE.getValue()));
        List<SaleFeedbackManagementReplyItem> list = this.list(queryWrapper);
        if (CollectionUtil.isEmpty(list)){
            return;
        }
        // Only the first match is answered, and the query sets no order.
        SaleFeedbackManagementReplyItem saleFeedbackManagementReplyItem = list.get(0);
        // A refused item is kept as history: its fields are copied into a new row with a fresh
        // IdWorker id, status EREPLIED, the new content and the current user as creator. For
        // example, an item in REFUSE stays in REFUSE and a second row in EREPLIED is added, while
        // an item in TOBEREPLIED is itself switched to EREPLIED with the content.
        if (StrUtil.equals(FeedbackManagementEnum.REFUSE.getValue(),saleFeedbackManagementReplyItem.getFeedbackStatus())){
            SaleFeedbackManagementReplyItem newSale = new SaleFeedbackManagementReplyItem();
            BeanUtils.copyProperties(saleFeedbackManagementReplyItem,newSale);
            newSale.setFeedbackStatus(FeedbackManagementEnum.EREPLIED.getValue());
            newSale.setId(IdWorker.getIdStr());
            newSale.setMsgContent(content);
            newSale.setCreateTime(new Date());
            newSale.setCreateBy(loginUser.getRealname());
            newSale.setCreateById(loginUser.getId());
            save(newSale);
        }else {
            this.updateFeedbackStatus(saleFeedbackManagementReplyItem.getId(),FeedbackManagementEnum.EREPLIED.getValue(), content);
        }
        // The head follows the item into EREPLIED and takes the same content as its reply.
        this.updateAppealStatus(saleFeedbackManagementReplyItem.getHeadId(), FeedbackManagementEnum.EREPLIED.getValue(), content);
        // The head is read back for the purchase-side links: relationId serves as the purchase
        // head id and toElsAccount as the purchase tenant, both for the new to-be-replied message
        // and for the attachments copied below. The id passed last is that of the matched item,
        // not of the new row made for a refused one.
        SaleFeedbackManagementHead head = saleFeedbackManagementHeadMapper.selectById(saleFeedbackManagementReplyItem.getHeadId());
        purchaseFeedbackManagementReplyItemService.saveMsg(head.getFeedbackItem(), content, head.getRelationId(), head.getToElsAccount(), FeedbackManagementEnum.TOBEREPLIED.getValue(), saleFeedbackManagementReplyItem.getId());
        // 将尚未同步(fbk1 = "0")的附件复制给采购方
        QueryWrapper<SaleFeedbackManagementAttachment> attachmentQueryWrapper = new QueryWrapper<>();
        attachmentQueryWrapper.lambda().eq(SaleFeedbackManagementAttachment::getHeadId,headId)
        .eq(SaleFeedbackManagementAttachment::getFbk1,"0");
        List<SaleFeedbackManagementAttachment> saleFeedbackManagementAttachmentList = saleFeedbackManagementAttachmentMapper.selectList(attachmentQueryWrapper);
        if (!CollectionUtil.isEmpty(saleFeedbackManagementAttachmentList)){
            // Each attachment is marked "1" right after its purchase copy is saved, so a later
            // reply on the same head does not copy it again.
            for ( SaleFeedbackManagementAttachment saleFeedbackManagementAttachment : saleFeedbackManagementAttachmentList ) {
                PurchaseFeedbackManagementAttachment purchaseFeedbackManagementAttachment = new PurchaseFeedbackManagementAttachment();
                // BeanUtils copies the same-named properties first; the tenant and head id are
                // then replaced with the purchase side's values.
                BeanUtils.copyProperties(saleFeedbackManagementAttachment,purchaseFeedbackManagementAttachment);
                purchaseFeedbackManagementAttachment.setElsAccount(head.getToElsAccount());
                purchaseFeedbackManagementAttachment.setHeadId(head.getRelationId());
                purchaseFeedbackManagementAttachmentService.save(purchaseFeedbackManagementAttachment);
                saleFeedbackManagementAttachment.setFbk1("1");
                saleFeedbackManagementAttachmentMapper.updateById(saleFeedbackManagementAttachment);
            }
        }
        // The notification is addressed to the head's toElsAccount; any failure is only logged, so
        // it does not undo the reply, status and attachment changes made above.
        try {
            super.sendMessage(TenantContext.getTenant(), "feedbackManagement", "feedbackManagementReplay", saleFeedbackManagementReplyItem.getId(), "feedBackSaleAppealServiceImpl", Arrays.asList(head.getToElsAccount()));
        } catch ( Exception e ) {
            log.error("发送拒绝消息失败!{}", e);
        }
    }

    /**
     * A partial entity on the reply-item table: only id, status and message content are set before
     * updateById.
     */
    @Override
    public void updateFeedbackStatus(String id, String status, String content) {
        SaleFeedbackManagementReplyItem saleFeedbackManagementReplyItem = new SaleFeedbackManagementReplyItem();
        saleFeedbackManagementReplyItem.setFeedbackStatus(status);
        saleFeedbackManagementReplyItem.setMsgContent(content);
        saleFeedbackManagementReplyItem.setId(id);
        updateById(saleFeedbackManagementReplyItem);
    }

    /**
     * @param id      申诉id
     * @param status  申诉状态
     * @param content 申诉内容
     */
    private void updateAppealStatus(String id, String status, String content) {
        SaleFeedbackManagementHead saleFeedbackManagementHead = new SaleFeedbackManagementHead();
        saleFeedbackManagementHead.setFeedbackStatus(status);
        saleFeedbackManagementHead.setReplyContent(content);
        saleFeedbackManagementHead.setId(id);
        // Goes through the head mapper because this service's own updateById writes reply items,
        // not heads.
        saleFeedbackManagementHeadMapper.updateById(saleFeedbackManagementHead);
    }


    /**
     * 保存回复消息
     * @param feedbackContent
     * @param msgContent
     * @param headId
     * @param toElsAccount
     * @param elsAccount
     */
    @Override
    public void saveMsg(String feedbackContent, String msgContent, String headId, String toElsAccount, String status, String elsAccount) {
        // Builds a new reply item from the arguments, with creator and updater both set to the
        // current user's real name and id, and both times set to now.
        LoginUser loginUser = SysUtil.getLoginUser();
        SaleFeedbackManagementReplyItem saleFeedbackManagementReplyItem = new SaleFeedbackManagementReplyItem();
        saleFeedbackManagementReplyItem.setMsgContent(msgContent);
        saleFeedbackManagementReplyItem.setHeadId(headId);
        saleFeedbackManagementReplyItem.setFeedbackContent(feedbackContent);
        saleFeedbackManagementReplyItem.setFeedbackStatus(status);
        saleFeedbackManagementReplyItem.setElsAccount(elsAccount);
        saleFeedbackManagementReplyItem.setToElsAccount(toElsAccount);
        saleFeedbackManagementReplyItem.setCreateTime(new Date());
        saleFeedbackManagementReplyItem.setCreateBy(loginUser.getRealname());
        saleFeedbackManagementReplyItem.setUpdateBy(loginUser.getRealname());
        saleFeedbackManagementReplyItem.setUpdateTime(new Date());
        saleFeedbackManagementReplyItem.setCreateById(loginUser.getId());
        saleFeedbackManagementReplyItem.setUpdateById(loginUser.getId());
        this.save(saleFeedbackManagementReplyItem);
    }

    /**
     * Works like the overload above, except that creator and updater names come from the login
     * user's sub-account and rejectContent is kept in fbk1.
     */
    @Override
    public void saveMsg(String feedbackContent, String msgContent, String headId, String toElsAccount, String status, String rejectContent, String elsAccount) {
        LoginUser loginUser = SysUtil.getLoginUser();
        SaleFeedbackManagementReplyItem saleFeedbackManagementReplyItem = new SaleFeedbackManagementReplyItem();
        saleFeedbackManagementReplyItem.setMsgContent(msgContent);
        saleFeedbackManagementReplyItem.setHeadId(headId);
        saleFeedbackManagementReplyItem.setFeedbackContent(feedbackContent);
        saleFeedbackManagementReplyItem.setFeedbackStatus(status);
        saleFeedbackManagementReplyItem.setElsAccount(elsAccount);
        saleFeedbackManagementReplyItem.setToElsAccount(toElsAccount);
        saleFeedbackManagementReplyItem.setCreateTime(new Date());
        saleFeedbackManagementReplyItem.setCreateBy(loginUser.getSubAccount());
        saleFeedbackManagementReplyItem.setUpdateBy(loginUser.getSubAccount());
        saleFeedbackManagementReplyItem.setUpdateTime(new Date());
        saleFeedbackManagementReplyItem.setFbk1(rejectContent);
        saleFeedbackManagementReplyItem.setCreateById(loginUser.getId());
        saleFeedbackManagementReplyItem.setUpdateById(loginUser.getId());
        this.save(saleFeedbackManagementReplyItem);
    }
}
