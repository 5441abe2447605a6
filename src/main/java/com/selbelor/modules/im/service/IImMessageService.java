package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.dto.ImMessageDto;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.vo.ImGroupChatVO;

import java.util.List;

import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 聊天消息
 */
@EnableAsync
public interface IImMessageService extends IService<ImMessage> {

    /**
     * 保存聊天消息
     *
     * @param entity
     */
    void saveMessage(ImMessage entity);

    /**
     * 保存消息日志
     *
     * @param imMessageList
     */
    @Async
    void batchSaveMessage(List<ImMessage> imMessageList);

    /**
     * 获取历史消息（服务端）
     *
     * @param userId 用户id
     * @param friendId
     * @return
     */
    List<ImMessage> getUnReadMessage(String userId, String friendId);

    /**
     * 获取历史消息（服务端）
     *
     * @param userId 用户id
     * @param friendId
     * @return
     */
    List<ImMessage> getUnReadMessage(String userId, String friendId, String userIds);

    /**
     * 查看聊天记录
     *
     * @param userId
     * @param friendId
     * @return
     */
    List<ImMessage> getChatLog(String userId, String friendId);

    /**
     * 分页查询聊天消息
     *
     * @param page     mybaits-plus自带的分页对象
     * @param userId   当前登陆账号id
     * @param friendId 当前聊天窗口好友
     */
    Page<ImMessage> pageMessage(Page<ImMessage> page, String userId, String friendId);

    /**
     * 群聊信息查询
     *
     * @param dto
     * @param pageNo
     * @param pageSize
     * @return
     */
    IPage<ImGroupChatVO> groupPage(ImMessageDto dto, Integer pageNo, Integer pageSize);

    /**
     * 异步撤回消息
     *
     * @param id
     * @param userId
     */
    void asyncUndoMessage(String id, String userId);

    /**
     * 查询群聊未读消息
     * 取异步表中登陆用户未读数据
     *
     * @param userId
     * @return
     */
    List<ImMessage> getGroupUnReadMessage(String userId);


    /**
     * 删除异地登录未读消息
     *
     * @param elsTenantIdList
     */
    void deleteGroupUnReadMessage(List<Integer> elsTenantIdList);

    /**
     * 根据被携带名称 加载最后一条数据
     *
     * @param bearUserIds
     * @return
     */
    List<ImMessage> listLastMessage(List<String> bearUserIds);
}
