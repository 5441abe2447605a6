/*
 * Stores, reads and retracts chat messages on top of the MyBatis-Plus base service for ImMessage,
 * with two extra mappers for group chats and for per-user group message rows. The unread reads
 * also mark what they return as read, so a repeated call does not return those messages again.
 * Chat-log and last-message reads leave read status alone. Retracting sets the undo status to 1,
 * and every query built in this class filters on undo status 0, so retracted messages drop out of
 * them. Saving assigns a fresh string id before the insert runs.
 */
package com.selbelor.modules.im.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.im.dto.ImMessageDto;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.mapper.ImGroupChatMapper;
import com.selbelor.modules.im.mapper.ImGroupMessageUserMapper;
import com.selbelor.modules.im.mapper.ImMessageMapper;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.im.vo.ImGroupChatVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImMessageServiceImpl extends ServiceImpl<ImMessageMapper, ImMessage> implements IImMessageService {

    @Autowired
    private ImGroupChatMapper imChatGroupMapper;

    @Autowired
    private ImGroupMessageUserMapper imGroupMessageUserMapper;

    @Autowired
    private ImMessageMapper imMessageMapper;
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void saveMessage(ImMessage imMessage) {
        // The id is assigned before saving, so the caller's ImMessage holds the stored id after
        // the call.
        imMessage.setId(IdWorker.getIdStr());
        // run() is called directly, not through a Thread or executor, so the insert happens on the
        // calling thread while this method is still executing under its @SrmTransaction, and any
        // failure reaches the caller.
        new SaveChatMessageThread(imMessage).run();
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void batchSaveMessage(List<ImMessage> imMessages) {
        saveBatch(imMessages);
    }

    @Override
    public List<ImMessage> getUnReadMessage(String toId, String type) {
        LambdaQueryWrapper<ImMessage> queryWrapper = Wrappers.lambdaQuery();
        // Matches messages to toId that are not retracted (undo status 0), not yet read (status
        // other than "1") and of the given chat type.
        queryWrapper.eq(ImMessage::getMessageToId, toId)
                .eq(ImMessage::getMessageUndoStatus, 0)
                .ne(ImMessage::getMessageStatus, "1")
                .eq(ImMessage::getMessageChatType, type);
        List<ImMessage> messageList = baseMapper.selectList(queryWrapper);
        // Each fetched message is marked read with its own update by id; an empty result makes no
        // updates.
        messageList.forEach(message -> {
            message.setMessageStatus("1");
            updateById(message);
        });
        return messageList;
    }

    @Override
    public List<ImMessage> getUnReadMessage(String toId, String fromId, String type) {
        LambdaQueryWrapper<ImMessage> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(ImMessage::getMessageToId, toId)
                .eq(ImMessage::getMessageUndoStatus, 0)
                .ne(ImMessage::getMessageStatus, "1")
                .eq(CharSequenceUtil.isNotEmpty(fromId), ImMessage::getMessageFromId, fromId)
                .eq(ImMessage::getMessageChatType, type);
        List<ImMessage> messageList = baseMapper.selectList(queryWrapper);
        messageList.forEach(message -> {
            message.setMessageStatus("1");
            updateById(message);
        });
        return messageList;
    }

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public List<ImMessage> getChatLog(String toId, String type) {
        LambdaQueryWrapper<ImMessage> queryWrapper = Wrappers.lambdaQuery();
        // Unlike the unread queries, read status is neither filtered nor changed, so read and
        // unread messages come back alike.
        queryWrapper.eq(ImMessage::getMessageToId, toId)
                .eq(ImMessage::getMessageUndoStatus, 0)
                .eq(ImMessage::getMessageChatType, type);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public Page<ImMessage> pageMessage(Page<ImMessage> page, String type, String userId) {
        return baseMapper.pageMessage(page, type, userId);
    }

    @Override
    public IPage<ImGroupChatVO> groupPage(ImMessageDto imMessageDto, Integer pageNo, Integer pageSize) {
        IPage<ImGroupChatVO> page = new Page<>(pageNo, pageSize);
        // The user id is always overwritten with the logged-in user's id, whatever the caller put
        // in the DTO.
        imMessageDto.setUserId(SrmUtil.getLoginUser().getId());
        // The column and order values go into the mapper's ORDER BY only when the column is a plain
        // name (letters, digits, "_" and ".") and the order is asc or desc; otherwise the newest
        // groups come first.
        return imChatGroupMapper.groupPage(page, imMessageDto);
    }

    @Override
    public void asyncUndoMessage(String messageId, String fromId) {
        LambdaUpdateWrapper<ImMessage> wrapper = Wrappers.lambdaUpdate();
        // Both id and sender must match; with a different fromId no row changes and no error is
        // raised.
        wrapper.eq(ImMessage::getId, messageId)
                .eq(ImMessage::getMessageFromId, fromId);
        wrapper.set(ImMessage::getMessageUndoStatus, 1);
        // Passing null as the entity means only the set clause above is written.
        baseMapper.update(null, wrapper);
    }

    @Override
    public List<ImMessage> getGroupUnReadMessage(String userid) {
        return imMessageMapper.listUnReadMessage(userid);
    }

    @Override
    public void deleteGroupUnReadMessage(List<Integer> msgIds) {
        imGroupMessageUserMapper.deleteBatchIds(msgIds);
    }

    /**
     * 每个接收方（群）最后一条未撤回的消息
     */
    @Override
    public List<ImMessage> listLastMessage(List<String> bearUserIds) {
        // Returning early avoids running the query with an empty IN list.
        if (bearUserIds == null || bearUserIds.isEmpty()) {
            return new ArrayList<>();
        }
        List<ImMessage> messages = baseMapper.selectList(Wrappers.<ImMessage>lambdaQuery()
                .in(ImMessage::getMessageToId, bearUserIds)
                .eq(ImMessage::getMessageUndoStatus, 0)
                .orderByDesc(ImMessage::getMessageSendTime));
        // Rows arrive newest first and the merge function keeps the first value per recipient, so
        // each recipient keeps its newest message, and LinkedHashMap preserves that order.
        // Example: rows A at t=9, B at t=7, A at t=4 give [A at t=9, B at t=7]. Recipients with no
        // unretracted message are absent from the result.
        Map<String, ImMessage> lastMessages = messages.stream()
                .collect(Collectors.toMap(ImMessage::getMessageToId, Function.identity(), (v1, v2) -> v1, LinkedHashMap::new));
        return new ArrayList<>(lastMessages.values());
    }

    /**
     * Wraps one message and inserts it through the enclosing service's save when run.
     */
    class SaveChatMessageThread implements Runnable {
        private ImMessage imMessage;

        public SaveChatMessageThread(ImMessage imMessage) {
            this.imMessage = imMessage;
        }

        @Override
        public void run() {
            ImMessageServiceImpl.this.save(imMessage);
        }

    }

}
