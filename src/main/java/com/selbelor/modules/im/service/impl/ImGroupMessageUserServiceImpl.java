package com.selbelor.modules.im.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.im.dto.GroupMessageUserDto;
import com.selbelor.modules.im.entity.ImGroupMessageUser;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.mapper.ImGroupMessageUserMapper;
import com.selbelor.modules.im.mapper.ImMessageMapper;
import com.selbelor.modules.im.service.ImGroupMessageUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 群聊消息的未读用户：一行表示一个成员未读一条群消息，阅读后删除
 */
@Service
public class ImGroupMessageUserServiceImpl extends ServiceImpl<ImGroupMessageUserMapper, ImGroupMessageUser> implements ImGroupMessageUserService {

    @Autowired
    private ImMessageMapper imMessageMapper;

    /**
     * 一条消息除 userId 外尚未阅读的人数
     */
    @Override
    public int listCountUnReadMessage(String messageId, String userId) {
        return this.count(Wrappers.<ImGroupMessageUser>lambdaQuery()
                .eq(ImGroupMessageUser::getMessageId, messageId)
                .ne(CharSequenceUtil.isNotEmpty(userId), ImGroupMessageUser::getUserId, userId));
    }

    /**
     * 用户在各群的未读消息数
     */
    @Override
    public List<GroupMessageUserDto> listCountUnReadMessage(String userId) {
        QueryWrapper<ImGroupMessageUser> wrapper = new QueryWrapper<>();
        wrapper.select("group_id", "count(1) as msg_count")
                .eq("user_id", userId)
                .groupBy("group_id");
        List<Map<String, Object>> rows = this.listMaps(wrapper);
        List<GroupMessageUserDto> result = new ArrayList<>(rows.size());
        for (Map<String, Object> row : rows) {
            GroupMessageUserDto dto = new GroupMessageUserDto();
            dto.setGroupId(Convert.toStr(row.get("group_id")));
            dto.setMsgCount(Convert.toInt(row.get("msg_count"), 0));
            result.add(dto);
        }
        return result;
    }

    /**
     * 用户未读的群消息（未撤回的）
     */
    @Override
    public List<ImMessage> listUnReadMessage(String userId) {
        List<String> messageIds = this.list(Wrappers.<ImGroupMessageUser>lambdaQuery()
                        .select(ImGroupMessageUser::getMessageId)
                        .eq(ImGroupMessageUser::getUserId, userId))
                .stream().map(ImGroupMessageUser::getMessageId).distinct().collect(Collectors.toList());
        if (messageIds.isEmpty()) {
            return new ArrayList<>();
        }
        return imMessageMapper.selectList(Wrappers.<ImMessage>lambdaQuery()
                .in(ImMessage::getId, messageIds)
                .eq(ImMessage::getMessageUndoStatus, 0));
    }

    /**
     * 用户阅读群消息：删除用户在这些群的未读记录
     *
     * @param userId   用户ID
     * @param groupIds 群ID
     */
    @Override
    public void removeMsgLogByUserId(String userId, List<String> groupIds) {
        if (CollUtil.isEmpty(groupIds)) {
            return;
        }
        this.remove(Wrappers.<ImGroupMessageUser>lambdaQuery()
                .eq(ImGroupMessageUser::getUserId, userId)
                .in(ImGroupMessageUser::getGroupId, groupIds));
    }
}
