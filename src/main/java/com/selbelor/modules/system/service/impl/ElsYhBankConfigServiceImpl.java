/*
 * Plain create, update and delete operations on bank configuration rows through the mapper, with
 * edit failing when no row was updated.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.ElsYhBankConfig;
import com.selbelor.modules.system.mapper.ElsYhBankConfigMapper;
import com.selbelor.modules.system.service.ElsYhBankConfigService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 银行配置服务实现类
 * </p>
 *
 */
@Service
public class ElsYhBankConfigServiceImpl extends BaseServiceImpl<ElsYhBankConfigMapper, ElsYhBankConfig> implements ElsYhBankConfigService {

    @Override
    public void add(ElsYhBankConfig elsYhBankConfig) {
        baseMapper.insert(elsYhBankConfig);
    }

    @Override
    public void edit(ElsYhBankConfig elsYhBankConfig) {
        // updateById returns the number of rows changed. Zero, for example when the id no longer
        // matches a row, makes Assert.isTrue throw IllegalArgumentException with the
        // refresh-and-retry message.
        int count = baseMapper.updateById(elsYhBankConfig);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
