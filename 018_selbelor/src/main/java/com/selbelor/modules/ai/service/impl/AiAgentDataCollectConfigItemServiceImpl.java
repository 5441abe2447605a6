/*
 * Data-access service for the data collection items of one agent head, forwarding the head id to
 * the mapper.
 */
package com.selbelor.modules.ai.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.mapper.AiAgentDataCollectConfigItemMapper;
import com.selbelor.modules.ai.service.AiAgentDataCollectConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 数据采集指令配置明细
 */
@Service
public class AiAgentDataCollectConfigItemServiceImpl extends BaseServiceImpl<AiAgentDataCollectConfigItemMapper, AiAgentDataCollectConfigItem> implements AiAgentDataCollectConfigItemService {

    /**
     * Returns all items of one head; the head service uses it to fill its view object.
     */
    @Override
    public List<AiAgentDataCollectConfigItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes every item of one head, before reinsertion on update and on head delete.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

}
