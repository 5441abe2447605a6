/*
 * Mapper for ElsMsgConfigItem rows: adds lookup and deletion keyed by a parent mainId, plus a
 * batch update by id, on top of ElsBaseMapper.
 */
package com.selbelor.modules.message.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.util.List;

/**
 * @Description: 消息推送配置明细
 */
public interface ElsMsgConfigItemMapper extends ElsBaseMapper<ElsMsgConfigItem> {

    public boolean deleteByMainId(String mainId);

    public List<ElsMsgConfigItem> selectByMainId(String mainId);

    void updateBatchById(List<ElsMsgConfigItem> entityList);
}
