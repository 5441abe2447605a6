/*
 * Spring service for the application-config child rows of an Agent configuration head; the head
 * service uses it to load, clear and batch-insert a head's rows.
 */
package com.selbelor.modules.ai.flowAgent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.flowAgent.mapper.AiAgentAppConfigItemMapper;
import com.selbelor.modules.ai.flowAgent.service.AiAgentAppConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 应用配置子表
 */
@Service
public class AiAgentAppConfigItemServiceImpl extends BaseServiceImpl<AiAgentAppConfigItemMapper, AiAgentAppConfigItem> implements AiAgentAppConfigItemService {

    @Override
    public List<AiAgentAppConfigItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Called by the head service before reinserting rows on update and before deleting the head
     * itself.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
