/*
 * Mapper for ElsMsgConfigHead records, inheriting ElsBaseMapper operations and adding one by-id
 * delete method.
 */
package com.selbelor.modules.message.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;

/**
 * @Description: 消息推送配置
 */
public interface ElsMsgConfigHeadMapper extends ElsBaseMapper<ElsMsgConfigHead> {

    void PhysicalDeleteById(String id);

}
