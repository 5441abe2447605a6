/*
 * Stores and reads calendar configuration rows. Saving inserts the given config as is, and reading
 * looks up a config by type for the sub-account of the current logged-in user.
 */
package com.selbelor.modules.calendar.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.calendar.entity.ElsCalendarConfig;
import com.selbelor.modules.calendar.mapper.ElsCalendarConfigMapper;
import com.selbelor.modules.calendar.service.ElsCalendarConfigService;

import org.springframework.stereotype.Service;

/**
 * @Description: 日历配置
 */
@Service
public class ElsCalendarConfigServiceImpl extends ServiceImpl<ElsCalendarConfigMapper, ElsCalendarConfig> implements ElsCalendarConfigService {

    @Override
    public void saveCalendarConfig(ElsCalendarConfig calendarConfig) {
        // Inserts unconditionally; there is no lookup for an existing config of the same type
        // first.
        baseMapper.insert(calendarConfig);
    }

    @Override
    public ElsCalendarConfig getCalendarConfig(String configType) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Needs a logged-in user, since the lookup is narrowed to that user's sub-account.
        return baseMapper.getCalendarConfig(configType, loginUser.getSubAccount());
    }
}
