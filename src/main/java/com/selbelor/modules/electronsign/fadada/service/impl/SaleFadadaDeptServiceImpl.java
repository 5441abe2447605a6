/*
 * Plain create, update and delete of SaleFadadaDept rows through the MyBatis-Plus base mapper,
 * with no defaults or remote calls.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaDept;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaDeptMapper;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaDeptService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleFadadaDeptServiceImpl extends BaseServiceImpl<SaleFadadaDeptMapper, SaleFadadaDept> implements SaleFadadaDeptService {
    @Override
    public void add(final SaleFadadaDept saleFadadaDept) {
        baseMapper.insert(saleFadadaDept);
    }

    @Override
    public void edit(final SaleFadadaDept saleFadadaDept) {
        // No updated row makes Assert throw IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(saleFadadaDept);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes all given ids in one batch delete.
        baseMapper.deleteBatchIds(idList);
    }
}
