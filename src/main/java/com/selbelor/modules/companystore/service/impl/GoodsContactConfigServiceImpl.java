package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.entity.GoodsContactConfig;
import com.selbelor.modules.companystore.mapper.GoodsContactConfigMapper;
import com.selbelor.modules.companystore.service.GoodsContactConfigService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 联系人配置
 */
@Service
public class GoodsContactConfigServiceImpl extends BaseServiceImpl<GoodsContactConfigMapper, GoodsContactConfig> implements GoodsContactConfigService {

    @Override
    public void add(GoodsContactConfig goodsContactConfig) {
        this.baseMapper.insert(goodsContactConfig);
    }

    @Override
    public void edit(GoodsContactConfig goodsContactConfig) {
        int count = this.baseMapper.updateById(goodsContactConfig);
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

    @Override
    public GoodsContactConfig getByElsAccountOrAccount(String platform) {
        // The current tenant is matched against either the account or the company.
        String account = TenantContext.getTenant();
        // The and block groups the or, so the platform filter applies to both matches. With false,
        // getOne takes the most recently updated row when several match, instead of throwing.
        return this.getOne(Wrappers.<GoodsContactConfig>lambdaQuery()
                .eq(GoodsContactConfig::getPlatform, platform)
                .and(w -> w.eq(GoodsContactConfig::getElsAccount, account).or().eq(GoodsContactConfig::getCompany, account))
                .orderByDesc(GoodsContactConfig::getUpdateTime), false);
    }
}
