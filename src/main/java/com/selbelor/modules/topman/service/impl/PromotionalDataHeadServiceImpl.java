/*
 * Persistence service for promotional data heads: mapper-backed insert, update and deletes. It
 * also offers a single-row lookup by sub-account, year, month and account, and a time-window
 * search scoped to the current tenant.
 */
package com.selbelor.modules.topman.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.topman.mapper.PromotionalDataHeadMapper;
import com.selbelor.modules.industryinfo.service.PromotionalDataHeadService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 提成数据表头
 */
@Service
public class PromotionalDataHeadServiceImpl extends BaseServiceImpl<PromotionalDataHeadMapper, PromotionalDataHead> implements PromotionalDataHeadService {

    @Override
    public void add(PromotionalDataHead promotionalDataHead) {
        this.baseMapper.insert(promotionalDataHead);
    }

    @Override
    public void edit(PromotionalDataHead promotionalDataHead) {
        int count = this.baseMapper.updateById(promotionalDataHead);
        // Zero updated rows is turned into an IllegalArgumentException so a stale id is not
        // reported as a successful edit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public PromotionalDataHead selectOneByOnlyParam(String subAccount, int countYear, int countMonth, String elsAccount) {
        // getOne with a plain wrapper throws when more than one live row matches these four keys
        // and returns null when none does.
        return getOne(Wrappers.<PromotionalDataHead>lambdaQuery().eq(PromotionalDataHead::getSubAccount, subAccount)
                .eq(PromotionalDataHead::getCountYear, countYear)
                .eq(PromotionalDataHead::getCountMonth, countMonth)
                .eq(PromotionalDataHead::getElsAccount, elsAccount)
                .eq(PromotionalDataHead::getDeleted, "0"));
    }

    @Override
    public List<PromotionalDataHead> findByTimes(String startTime, String endTime) {
        // Tenant comes from TenantContext rather than a parameter, so callers only supply the
        // window; how the two strings are compared is left to the mapper query.
        return this.baseMapper.findByTimes(startTime, endTime, TenantContext.getTenant());
    }
}
