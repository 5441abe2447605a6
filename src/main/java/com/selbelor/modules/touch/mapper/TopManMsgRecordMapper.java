package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.TopManMsgRecord;

/**
 * 达人消息记录
 */
public interface TopManMsgRecordMapper extends ElsBaseMapper<TopManMsgRecord> {

    /**
     * "1" when the talent of the record is also on the manually added contact list of the same
     * account and sub-account, else "0".
     */
    String checkIsAdded(TopManMsgRecord record);
}
