/*
 * Implements the POC service by passing each call straight to the mapper inherited from
 * BaseServiceImpl; only edit checks the outcome.
 */
package com.selbelor.modules.opportunityManagement.poc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.opportunityManagement.poc.entity.PocManagement;
import com.selbelor.modules.opportunityManagement.poc.mapper.PocManagementMapper;
import com.selbelor.modules.opportunityManagement.poc.service.PocManagementService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: poc管理
 */
@Service
public class PocManagementServiceImpl extends BaseServiceImpl<PocManagementMapper, PocManagement>
        implements PocManagementService {
    @Override
    public void add(PocManagement pocManagement) {
        this.baseMapper.insert(pocManagement);
    }

    @Override
    public void edit(PocManagement pocManagement) {
        int count = this.baseMapper.updateById(pocManagement);
        // updateById returns the number of rows changed; zero, for example when no row has this
        // id, makes Assert.isTrue throw IllegalArgumentException carrying the translated message,
        // so the caller gets an exception instead of a success.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
