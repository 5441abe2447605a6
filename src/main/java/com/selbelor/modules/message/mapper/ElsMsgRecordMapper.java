package com.selbelor.modules.message.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.message.entity.ElsMsgRecord;

/**
 * @Description: 消息发送记录
 */
public interface ElsMsgRecordMapper extends ElsBaseMapper<ElsMsgRecord> {

}
