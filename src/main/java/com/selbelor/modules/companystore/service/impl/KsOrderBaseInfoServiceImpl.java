package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.entity.KsOrderBaseInfo;
import com.selbelor.modules.companystore.mapper.KsOrderBaseInfoMapper;
import com.selbelor.modules.companystore.service.KsOrderBaseInfoService;
import com.selbelor.modules.companystore.vo.KsOrderVO;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 快手订单
 */
@Service
public class KsOrderBaseInfoServiceImpl extends BaseServiceImpl<KsOrderBaseInfoMapper, KsOrderBaseInfo> implements KsOrderBaseInfoService {

    @Override
    public void add(KsOrderBaseInfo ksOrderBaseInfo) {
        baseMapper.insert(ksOrderBaseInfo);
    }

    @Override
    public void edit(KsOrderBaseInfo ksOrderBaseInfo) {
        int count = baseMapper.updateById(ksOrderBaseInfo);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public IPage<KsOrderVO> listAll(Page<KsOrderVO> page, KsOrderVO ksOrderVO) {
        return baseMapper.listAll(page, ksOrderVO);
    }

    @Override
    public KsOrderVO ksDetail(String orderId) {
        return baseMapper.ksDetail(TenantContext.getTenant(), orderId);
    }

    @Override
    public List<KsShopItemsVO> getKsOrderItmes(String queryDay, String referenceId) {
        return baseMapper.getKsOrderItmes(TenantContext.getTenant(), queryDay, referenceId);
    }
}
