/*
 * Stores AI app rows and resolves one enabled app by code for a given account, falling back to
 * account 100000 when that account has none, and returns it as a DTO.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ai.modelConfig.entity.AiChatApp;
import com.selbelor.modules.ai.modelConfig.mapper.AiChatAppMapper;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.modelConfig.service.AiChatAppService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: AIApp
 */
@Service
public class AiChatAppServiceImpl extends BaseServiceImpl<AiChatAppMapper, AiChatApp> implements AiChatAppService {
    private static final Logger log = LoggerFactory.getLogger(AiChatAppServiceImpl.class);

    @Override
    public void add(AiChatApp aiChatApp) {
        baseMapper.insert(aiChatApp);
    }

    @Override
    public void edit(AiChatApp aiChatApp) {
        int count = baseMapper.updateById(aiChatApp);
        // A count of 0 means no row with this id was updated, and the assert then throws
        // IllegalArgumentException with the refresh-and-resubmit message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public AiChatAppDto loadAiChatAppByCode(String appCode, String elsAccount) {
        LambdaQueryWrapper<AiChatApp> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(AiChatApp::getAppCode, appCode).eq(AiChatApp::getElsAccount, elsAccount).eq(AiChatApp::getEnable,"1");
        // limit 1 keeps getOne from failing when several enabled rows share this code and account;
        // which one is returned is not ordered.
        wrapper.last("limit 1");
        AiChatApp chatApp = getOne(wrapper);

        // The fallback is skipped when the caller is already account 100000, since the second
        // query would repeat the first; the wrapper is cleared so the old conditions do not pile
        // up.
        if (null == chatApp && !"100000".equals(elsAccount)) {
            //配置公共租户
            wrapper.clear();
            wrapper.eq(AiChatApp::getAppCode, appCode).eq(AiChatApp::getElsAccount, "100000").eq(AiChatApp::getEnable,"1");
            wrapper.last("limit 1");
            chatApp = getOne(wrapper);
        }

        if (null == chatApp) {
            throw new ELSBootException("Ai APP不存在");
        }

        // Hutool's Convert copies the entity's matching properties into a new AiChatAppDto.
        AiChatAppDto chatAppPojo = Convert.convert(AiChatAppDto.class, chatApp);
        return chatAppPojo;
    }
}
