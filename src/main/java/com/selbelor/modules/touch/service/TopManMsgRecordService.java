/*
 * Declares the TopManMsgRecord service over MyBatis-Plus IService. It covers adding records from a
 * TopMsgRecordVO and editing or deleting by id. It also handles inbound and reply message DTOs,
 * turns a message per a TopManMsgTurnRq, checks and adds replies per record, and queries by
 * sub-account, platform enum and key list.
 */
package com.selbelor.modules.touch.service;

import cn.hutool.core.lang.Pair;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.dto.TopManMsgReplyDto;
import com.selbelor.modules.touch.dto.TopManMsgTurnRq;
import com.selbelor.modules.touch.dto.TopmanMsgRqDto;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.enumerate.TouchAppAuthTypeEnum;
import com.selbelor.modules.touch.vo.TopMsgRecordVO;

import java.util.List;

/**
 * @Description: 消息流水
 */
public interface TopManMsgRecordService extends IService<TopManMsgRecord> {

    /**
     * Unlike the other add methods in this package, this one returns a list of hutool Pair values.
     */
    List<Pair> add(TopMsgRecordVO topManMsgRecordVO);

    void edit(TopManMsgRecord topManMsgRecord);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void handleMsg(TopmanMsgRqDto topmanMsgRqDto);

    void turn(TopManMsgTurnRq topManMsgTurnRq);

    void handleReplyMsg(TopManMsgReplyDto topManMsgReplyDto);

    String checkIsAdded(TopManMsgRecord record);

    void addReply(TopManMsgRecord record);

    List<TopManMsgRecord> getDmRecords(String subAccount,TouchAppAuthTypeEnum smsPlatform,List<String> keys);
}
