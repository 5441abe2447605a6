/*
 * Data-access service for the data cleaning items of one agent head, forwarding the head id to the
 * mapper.
 */
package com.selbelor.modules.ai.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.mapper.AiAgentDataCleanConfigItemMapper;
import com.selbelor.modules.ai.service.AiAgentDataCleanConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 数据解析指令配置明细
 */
@Service
public class AiAgentDataCleanConfigItemServiceImpl extends BaseServiceImpl<AiAgentDataCleanConfigItemMapper, AiAgentDataCleanConfigItem> implements AiAgentDataCleanConfigItemService {

    /**
     * Returns all items of one head; the head service uses it to fill its view object.
     */
    @Override
    public List<AiAgentDataCleanConfigItem> selectByMainId(String mainId) {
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
