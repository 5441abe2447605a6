/*
 * Adds, updates and deletes PurchaseYhBranchBank rows through the inherited mapper. It also serves
 * a paged query that returns PurchaseYhBranchBankVO rows rather than entities.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.PurchaseYhBranchBank;
import com.selbelor.modules.supplier.mapper.PurchaseYhBranchBankMapper;
import com.selbelor.modules.supplier.service.PurchaseYhBranchBankService;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 支行表
 */
@Service
public class PurchaseYhBranchBankServiceImpl extends BaseServiceImpl<PurchaseYhBranchBankMapper, PurchaseYhBranchBank> implements PurchaseYhBranchBankService {

    /**
     * Inserts straight through the mapper rather than through the base class's save, which the
     * sibling services use.
     */
    @Override
    public void add(PurchaseYhBranchBank purchaseYhBranchBank) {
        this.baseMapper.insert(purchaseYhBranchBank);
    }

    /**
     * Zero updated rows means no row matched the id, and Assert.isTrue then throws
     * IllegalArgumentException with the translated message.
     */
    @Override
    public void edit(PurchaseYhBranchBank purchaseYhBranchBank) {
        int res = this.baseMapper.updateById(purchaseYhBranchBank);
        Assert.isTrue(res != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * The page and the wrapper are passed unchanged to the mapper's own seleBanksPage query, so
     * paging and filtering are applied there and nothing is added here.
     */
    @Override
    public IPage<PurchaseYhBranchBankVO> seleBanksPage(Page<PurchaseYhBranchBankVO> page, QueryWrapper<PurchaseYhBranchBankVO> queryWrapper){
        return this.baseMapper.seleBanksPage(page, queryWrapper);
    }

}
