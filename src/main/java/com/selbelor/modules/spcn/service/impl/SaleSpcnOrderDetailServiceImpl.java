/*
 * Provides database access for the detail lines of a sale special purchase request, each linked to
 * its head through a main id. Each method hands off directly to the mapper. Only edit adds a
 * check: it fails when the update touched no row.
 */
package com.selbelor.modules.spcn.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;
import com.selbelor.modules.spcn.mapper.SaleSpcnOrderDetailMapper;
import com.selbelor.modules.spcn.service.SaleSpcnOrderDetailService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 销售特采申请单关联行本数据
 */
@Service
public class SaleSpcnOrderDetailServiceImpl extends BaseServiceImpl<SaleSpcnOrderDetailMapper, SaleSpcnOrderDetail> implements SaleSpcnOrderDetailService {

    /**
     * 添加
     *
     * @param saleSpcnOrderDetail
     */
    @Override
    public void add(SaleSpcnOrderDetail saleSpcnOrderDetail) {
        baseMapper.insert(saleSpcnOrderDetail);
    }

    /**
     * 编辑
     *
     * @param saleSpcnOrderDetail
     */
    @Override
    public void edit(SaleSpcnOrderDetail saleSpcnOrderDetail) {
        // updateById returns the number of rows it changed.
        int count = baseMapper.updateById(saleSpcnOrderDetail);
        // Spring's Assert throws IllegalArgumentException with the translated message when the
        // count is 0, meaning no row matched the given id.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // This removes every detail line that belongs to the given head in a single mapper call.
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<SaleSpcnOrderDetail> queryByMainId(String mainId) {
        // This returns all detail lines of the given head, using the mapper's selectByMainId
        // query.
        return baseMapper.selectByMainId(mainId);
    }

}
