/*
 * Manages province config rows by passing each create, update and delete call to the mapper
 * inherited from BaseServiceImpl; it keeps no state of its own.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.ElsYhProvinceConfig;
import com.selbelor.modules.system.mapper.ElsYhProvinceConfigMapper;
import com.selbelor.modules.system.service.ElsYhProvinceConfigService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsYhProvinceConfigServiceImpl  extends BaseServiceImpl<ElsYhProvinceConfigMapper, ElsYhProvinceConfig> implements ElsYhProvinceConfigService {

    @Override
    public void add(ElsYhProvinceConfig elsYhProvinceConfig) {
        baseMapper.insert(elsYhProvinceConfig);  
    }

    @Override
    public void edit(ElsYhProvinceConfig elsYhProvinceConfig) {
        int count = baseMapper.updateById(elsYhProvinceConfig);
        // updateById reports how many rows changed; 0 means the id matched nothing, and this
        // assert turns that into a translated error.
        Assert.isTrue(count!=0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // All ids go to a single batch delete, and ids with no row are not reported.
        baseMapper.deleteBatchIds(idList);
    }
}
