package com.selbelor.modules.im.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.im.entity.ImGroupChatConfig;
import com.selbelor.modules.im.mapper.ImGroupChatConfigMapper;
import com.selbelor.modules.im.service.ImGroupChatConfigService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 群聊配置
 */
@Service
public class ImGroupChatConfigServiceImpl extends ServiceImpl<ImGroupChatConfigMapper, ImGroupChatConfig> implements ImGroupChatConfigService {

    @Override
    public void add(ImGroupChatConfig imGroupChatConfig) {
        this.save(imGroupChatConfig);
    }

    @Override
    public void edit(ImGroupChatConfig imGroupChatConfig) {
        this.updateById(imGroupChatConfig);
    }

    @Override
    public ImGroupChatConfig loadChatConfigByType(String configType) {
        // At most one config per business type is read. "limit 1" keeps getOne from failing when
        // several rows match, and null comes back when none does.
        return this.getOne(Wrappers.<ImGroupChatConfig>lambdaQuery()
                .eq(ImGroupChatConfig::getBusinessType, configType)
                .last("limit 1"));
    }

    @Override
    public List<ImGroupChatConfig> loadConfig() {
        // All configs of every business type, unfiltered.
        return this.list();
    }
}
