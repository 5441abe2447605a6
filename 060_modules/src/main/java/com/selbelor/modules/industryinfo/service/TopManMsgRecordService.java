package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.TopManMsgReplyDto;
import com.selbelor.modules.industryinfo.dto.TopManMsgTurnRq;
import com.selbelor.modules.industryinfo.dto.TopmanMsgRqDto;
import com.selbelor.modules.industryinfo.entity.TopManMsgRecord;

import java.util.List;

/**
 * @Description: top_man_msg_record
 */
public interface TopManMsgRecordService extends IService<TopManMsgRecord> {

    /**
     * 添加一对多
     *
     * @param topManMsgRecord
     */
    void add(TopManMsgRecord topManMsgRecord);

    /**
     * 修改一对多
     *
     * @param topManMsgRecord
     */
    void edit(TopManMsgRecord topManMsgRecord);

    /**
     * 删除一对多
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除一对多
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 处理消息
     * @param rqDto
     */
    void handleMsg(TopmanMsgRqDto rqDto);

    /**
     * 转发
     * @param turnRq 转发
     */
    void turn(TopManMsgTurnRq turnRq);

    /**
     * 列表回复信息
     * @param replyDto 回复信息
     */
    void handleReplyMsg(TopManMsgReplyDto replyDto);

    /**
     * 批量检查是否收藏达人库
     *
     * @param topManMsgRecord 抖音达人消息记录
     * @return 是否收藏达人库
     */
    String checkIsAdded(TopManMsgRecord topManMsgRecord);
}
