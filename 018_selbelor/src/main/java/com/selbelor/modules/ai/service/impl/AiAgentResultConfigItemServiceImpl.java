/*
 * Data-access service for the result items of one agent head, forwarding the head id to the
 * mapper.
 */
package com.selbelor.modules.ai.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.mapper.AiAgentResultConfigItemMapper;
import com.selbelor.modules.ai.service.AiAgentResultConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 结果解析指令配置明细
 */
@Service
public class AiAgentResultConfigItemServiceImpl extends BaseServiceImpl<AiAgentResultConfigItemMapper, AiAgentResultConfigItem> implements AiAgentResultConfigItemService {

    /**
     * Returns all items of one head; the head service uses it to fill its view object.
     */
    @Override
    public List<AiAgentResultConfigItem> selectByMainId(String mainId) {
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
