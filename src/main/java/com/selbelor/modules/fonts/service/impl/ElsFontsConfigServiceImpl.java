/*
 * Stores font configuration rows through MyBatis-Plus. Add, edit and the two deletes go straight
 * to the inherited save or the base mapper, while addBy100000 clones an existing row into the
 * current tenant taken from TenantContext.
 */
package com.selbelor.modules.fonts.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.fonts.entity.ElsFontsConfig;
import com.selbelor.modules.fonts.mapper.ElsFontsConfigMapper;
import com.selbelor.modules.fonts.service.ElsFontsConfigService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsFontsConfigServiceImpl extends BaseServiceImpl<ElsFontsConfigMapper, ElsFontsConfig> implements ElsFontsConfigService {

    @Override
    public void add(ElsFontsConfig elsFontsConfig) {
        this.save(elsFontsConfig);
    }

    @Override
    public void edit(ElsFontsConfig elsFontsConfig) {
        int count = baseMapper.updateById(elsFontsConfig);
        // updateById returns the number of rows changed, and zero means no row matched;
        // Assert.isTrue then throws IllegalArgumentException carrying the translated
        // refresh-and-retry message.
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

    @Override
    public void addBy100000(String id) {
        JSONObject jsonObject = new JSONObject();
        // If no row has this id, selectById yields null and BeanUtils.copyProperties rejects the
        // null source with IllegalArgumentException.
        ElsFontsConfig elsPrintConfig = baseMapper.selectById(id);
        ElsFontsConfig elsPrintConfigAccount = new ElsFontsConfig();
        BeanUtils.copyProperties(elsPrintConfig, elsPrintConfigAccount);
        String accountCode = TenantContext.getTenant();
        elsPrintConfigAccount.setElsAccount(accountCode);
        // Clearing the id and the audit fields makes save insert a new row instead of carrying
        // over the source row's identity and authorship.
        elsPrintConfigAccount.setId(null);
        elsPrintConfigAccount.setCreateBy(null);
        elsPrintConfigAccount.setCreateTime(null);
        elsPrintConfigAccount.setUpdateBy(null);
        elsPrintConfigAccount.setUpdateTime(null);
        this.save(elsPrintConfigAccount);
    }
}
