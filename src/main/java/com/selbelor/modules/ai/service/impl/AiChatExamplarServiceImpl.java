/*
 * Stores chat example rows and reads them back as DTOs for an app code: either a capped list for
 * the logged-in user's account, or the full list for a given account with a fallback to account
 * 100000.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.modelConfig.entity.AiChatExamplar;
import com.selbelor.modules.ai.modelConfig.mapper.AiChatExamplarMapper;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.modelConfig.service.AiChatExamplarService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: AI对话样品
 */
@Service
public class AiChatExamplarServiceImpl extends BaseServiceImpl<AiChatExamplarMapper, AiChatExamplar> implements AiChatExamplarService {
    private static final Logger log = LoggerFactory.getLogger(AiChatExamplarServiceImpl.class);

    @Override
    public void add(AiChatExamplar aiChatExamplar) {
        baseMapper.insert(aiChatExamplar);
    }

    @Override
    public void edit(AiChatExamplar aiChatExamplar) {
        int count = baseMapper.updateById(aiChatExamplar);
        // A count of 0 means no row with this id was updated, and the assert throws
        // IllegalArgumentException with the refresh message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * The account comes from the logged-in user rather than a parameter; there is no enable filter
     * and no ordering, so which rows fill the limit is not fixed.
     */
    @Override
    public List<AiChatExamplarDto> getExemplars(String appCode, int num) {
        LambdaQueryWrapper<AiChatExamplar> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(AiChatExamplar::getElsAccount, SysUtil.getLoginUser().getElsAccount());
        wrapper.eq(AiChatExamplar::getAppCode, appCode);
        // num is appended as text, so num 5 yields "limit 5".
        wrapper.last("limit " + num);

        List<AiChatExamplar> list = list(wrapper);
        List<AiChatExamplarDto> examplarPojos = Convert.toList(AiChatExamplarDto.class, list);
        return examplarPojos;
    }

    @Override
    public List<AiChatExamplarDto> loadExamplersByCode(String appCode, String elsAccount) {
        LambdaQueryWrapper<AiChatExamplar> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(AiChatExamplar::getAppCode, appCode)
                .eq(AiChatExamplar::getElsAccount, elsAccount);
        List<AiChatExamplar> list = list(wrapper);

        // Reads every matching row with no limit and no enable filter, and falls back only when
        // the account has no rows at all for this code.
        if (list.isEmpty() && !"100000".equals(elsAccount)) {
            //配置公共租户
            wrapper.clear();
            wrapper.eq(AiChatExamplar::getAppCode, appCode)
                    .eq(AiChatExamplar::getElsAccount, "100000");
            list = list(wrapper);
        }

        List<AiChatExamplarDto> examplarPojos = Convert.toList(AiChatExamplarDto.class, list);
        return examplarPojos;
    }
}
