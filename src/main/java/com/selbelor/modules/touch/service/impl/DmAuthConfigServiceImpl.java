/*
 * Maintains per-tenant DmAuthConfig rows through the MyBatis-Plus base mapper. Add, edit and
 * delete go straight to the mapper. saveConfig replaces the current tenant's whole configuration:
 * it checks every incoming auth code against TouchAppAuth and builds fresh rows. Only then does it
 * delete the tenant's old rows and batch-insert the new ones.
 */
package com.selbelor.modules.touch.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.dto.DmAuthRq;
import com.selbelor.modules.touch.entity.DmAuthConfig;
import com.selbelor.modules.touch.entity.TouchAppAuth;
import com.selbelor.modules.touch.mapper.DmAuthConfigMapper;
import com.selbelor.modules.touch.service.DmAuthConfigService;
import com.selbelor.modules.touch.service.TouchAppAuthService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 精灵app授权医药跟踪微信消息转任务配置信息
 */
@Service
public class DmAuthConfigServiceImpl extends BaseServiceImpl<DmAuthConfigMapper, DmAuthConfig> implements DmAuthConfigService {

    /**
     * Injected lazily, so Spring binds a proxy and resolves the real bean on first use; saveConfig
     * uses it to confirm that each auth code exists.
     */
    @Autowired
    @Lazy
    private TouchAppAuthService touchAppAuthService;

    @Override
    public void add(DmAuthConfig dmAuthConfig) {
        baseMapper.insert(dmAuthConfig);
    }

    @Override
    public void edit(DmAuthConfig dmAuthConfig) {
        // updateById returns the affected row count, so zero means no row matched and the Assert
        // throws IllegalArgumentException with the translated message.
        int b = baseMapper.updateById(dmAuthConfig);
        Assert.isTrue(b != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
    public List<Map> getCompany() {
        // The tenant comes from TenantContext, so results are limited to the caller's current
        // tenant.
        return baseMapper.getCompany(TenantContext.getTenant());
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void saveConfig(DmAuthRq record) {
        // Rows are collected first and written only after every entry passes its auth check;
        // record.getDmAuthConfigs() must not be null.
        List<DmAuthConfig> dbs = Lists.newArrayList();
        record.getDmAuthConfigs().forEach(dmAuthConfig -> {
            // getOne without a second argument throws if several TouchAppAuth rows share the auth
            // number, and returns null if none match, which the Assert turns into an error.
            TouchAppAuth auth = touchAppAuthService.getOne(Wrappers.<TouchAppAuth>lambdaQuery().eq(TouchAppAuth::getAuthNo, dmAuthConfig.getAuthCode()));
            Assert.isTrue(ObjectUtil.isNotEmpty(auth), dmAuthConfig.getAuthCode() + "授权码未找到");
            DmAuthConfig config = new DmAuthConfig();
            // Lists are stored as comma-joined text, e.g. ["A01","B02"] becomes "A01,B02"; a null
            // or empty list leaves the field null.
            if (CollUtil.isNotEmpty(dmAuthConfig.getSubCompany()))
                config.setSubCompany(dmAuthConfig.getSubCompany().stream().collect(Collectors.joining(",")));
            if (CollUtil.isNotEmpty(dmAuthConfig.getSubAccount()))
                config.setSubAccount(dmAuthConfig.getSubAccount().stream().collect(Collectors.joining(",")));
            config.setAuthCode(dmAuthConfig.getAuthCode());
            config.setElsAccount(TenantContext.getTenant());
            // Clearing the id makes saveBatch insert each row as new rather than update an
            // existing one.
            config.setId(null);
            dbs.add(config);
        });
        // All of the tenant's rows are removed before the insert, so an empty input list leaves
        // the tenant with no configuration.
        this.remove(Wrappers.<DmAuthConfig>lambdaQuery().eq(DmAuthConfig::getElsAccount,TenantContext.getTenant()));
        this.saveBatch(dbs);
    }

    @Override
    public DmAuthConfig getByElsAccountAndAuthCode(String toElsAccount, String authCode) {
        // Passing false makes getOne return the first match instead of throwing on duplicates, and
        // null when nothing matches.
        return getOne(Wrappers.<DmAuthConfig>lambdaQuery()
                .eq(DmAuthConfig::getElsAccount, toElsAccount)
                .eq(DmAuthConfig::getAuthCode, authCode)
                .eq(DmAuthConfig::getDeleted, "0"), false);
    }
}
