package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.KsItems;
import com.selbelor.modules.companystore.mapper.KsItemsMapper;
import com.selbelor.modules.companystore.service.KsItemsService;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 快手小店商品
 */
@Service
public class KsItemsServiceImpl extends BaseServiceImpl<KsItemsMapper, KsItems> implements KsItemsService {

    @Override
    public void add(KsItems ksItems) {
        baseMapper.insert(ksItems);
    }

    @Override
    public void edit(KsItems ksItems) {
        int count = baseMapper.updateById(ksItems);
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

    /**
     * The goods head carries the account (set by the caller); the wrapper carries the filters.
     */
    @Override
    public IPage<KsShopItemsVO> ksList(Page<KsShopItemsVO> page, CompanyGoodsHead companyGoodsHead, QueryWrapper queryWrapper) {
        return baseMapper.ksList(page, companyGoodsHead.getElsAccount(), queryWrapper);
    }

    /**
     * The export passes the account as the first argument.
     */
    @Override
    public List<KsShopItemsVO> ksListExcel(String categoryId, QueryWrapper queryWrapper) {
        return baseMapper.ksListExcel(categoryId, queryWrapper);
    }

    @Override
    public IPage<TopMansVO> getKsTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO companyStoreHeadQueryDTO) {
        return baseMapper.getKsTopMans(page, companyStoreHeadQueryDTO);
    }
}
