/*
 * Manages city config rows as thin create, update and delete calls on the mapper inherited from
 * BaseServiceImpl, with no state of its own.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.ElsYhCityConfig;
import com.selbelor.modules.system.mapper.ElsYhCityConfigMapper;
import com.selbelor.modules.system.service.ElsYhCityConfigService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsYhCityConfigServiceImpl extends BaseServiceImpl<ElsYhCityConfigMapper, ElsYhCityConfig> implements ElsYhCityConfigService {

    @Override
    public void add(ElsYhCityConfig elsYhCityConfig) {
        baseMapper.insert(elsYhCityConfig);
    }

    @Override
    public void edit(ElsYhCityConfig elsYhCityConfig) {
        int count = baseMapper.updateById(elsYhCityConfig);
        // A count of 0 means no row had this id, so the assert throws IllegalArgumentException
        // with a translated refresh message.
        Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // The whole id list goes to one batch delete; the affected count is ignored, so ids with
        // no row pass silently.
        baseMapper.deleteBatchIds(idList);
    }
}
