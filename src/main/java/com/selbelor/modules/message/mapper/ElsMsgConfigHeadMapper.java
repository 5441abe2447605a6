package com.selbelor.modules.message.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;

/**
 * @Description: 消息配置头表
 */
public interface ElsMsgConfigHeadMapper extends ElsBaseMapper<ElsMsgConfigHead> {

}
