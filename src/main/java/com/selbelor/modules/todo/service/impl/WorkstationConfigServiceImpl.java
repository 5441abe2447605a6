/*
 * Create, update and delete operations for workstation configuration rows, with update and delete
 * matching rows on the entity id.
 */
package com.selbelor.modules.todo.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.todo.entity.WorkstationConfig;
import com.selbelor.modules.todo.mapper.WorkstationConfigMapper;
import com.selbelor.modules.todo.service.WorkstationConfigService;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class WorkstationConfigServiceImpl extends BaseServiceImpl<WorkstationConfigMapper, WorkstationConfig>
        implements WorkstationConfigService {

    @Override
    public void add(WorkstationConfig config) {
        baseMapper.insert(config);
    }

    @Override
    public void edit(WorkstationConfig config) {

        int count = baseMapper.update(config, new LambdaUpdateWrapper<WorkstationConfig>()
                .eq(WorkstationConfig::getId, config.getId()));
        // A zero row count means no row had this id, so Assert throws IllegalArgumentException
        // with the translated stale-data message asking the user to refresh and resubmit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_APWFIKXVVVXVSDJHr_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // The row count is not checked, so deleting an unknown id silently does nothing.
        baseMapper.delete(new LambdaUpdateWrapper<WorkstationConfig>()
                .eq(WorkstationConfig::getId, id));
    }
}
