/*
 * Extends the message-record base mapper with one query that maps a TopManMsgRecord to a String.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.TopManMsgRecord;

/**
 * @Description: 达人信息消息记录列表
 */
public interface TopManMsgRecordMapper extends ElsBaseMapper<TopManMsgRecord> {

    /**
     * As the only argument, the record's properties are read by their own names; no matching row
     * gives null.
     */
    String checkIsAdded(TopManMsgRecord topManMsgRecord);
}
