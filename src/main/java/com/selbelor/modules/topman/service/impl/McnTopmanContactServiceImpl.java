package com.selbelor.modules.topman.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopmanContact;
import com.selbelor.modules.topman.mapper.McnTopmanContactMapper;
import com.selbelor.modules.topman.service.McnTopmanContactService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class McnTopmanContactServiceImpl extends BaseServiceImpl<McnTopmanContactMapper, TopmanContact> implements McnTopmanContactService {

    @Override
    public TopmanContact seleteTopmanContact(Integer platform, String unicode, String topmanId) {
        // With a blank topmanId no talent id condition is added, so the match is on platform and
        // key alone.
        LambdaQueryWrapper<TopmanContact> query = new LambdaQueryWrapper<TopmanContact>()
                .eq(TopmanContact::getPlatform, platform)
                .eq(TopmanContact::getUnicode, unicode)
                .eq(StringUtils.isNotBlank(topmanId), TopmanContact::getTopmanId, topmanId);
        return this.getOne(query);
    }
}
