package com.selbelor.modules.message.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.message.entity.ElsEmailConfig;
import com.selbelor.modules.message.mapper.ElsEmailConfigExtendMapper;
import com.selbelor.modules.message.service.ElsEmailConfigExtendService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 消息模块读取的邮箱配置
 */
@Service
public class ElsEmailConfigExtendServiceImpl extends ServiceImpl<ElsEmailConfigExtendMapper, ElsEmailConfig> implements ElsEmailConfigExtendService {

    /**
     * Filters on elsAccount only. An account with no configuration gives an empty list.
     */
    @Override
    public List<ElsEmailConfig> getEmailConfigs(String elsAccount) {
        return lambdaQuery().eq(BaseEntity::getElsAccount, elsAccount).list();
    }
}
