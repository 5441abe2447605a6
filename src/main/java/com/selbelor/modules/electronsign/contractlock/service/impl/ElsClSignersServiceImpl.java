/*
 * Stores the signer rows of a signing record through MyBatis-Plus. Add, edit and delete act on
 * single rows or id lists, listByHeadId returns the signers under one head id, and selectByParam
 * hands a lookup by tenant type, contact and contract id to a custom mapper query. Edit alone
 * raises an error, and does so when no row was updated.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSigners;
import com.selbelor.modules.electronsign.contractlock.mapper.ElsClSignersMapper;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignersService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsClSignersServiceImpl extends BaseServiceImpl<ElsClSignersMapper, ElsClSigners> implements ElsClSignersService {


    /**
     * 添加
     * @param elsClSigners
     */
    @Override
    public void add(ElsClSigners elsClSigners) {
        baseMapper.insert(elsClSigners);
    }

    /**
     * 编辑
     * @param elsClSigners
     */
    @Override
    public void edit(ElsClSigners elsClSigners) {
        // A count of 0 means no row with this id was changed.
        int i = baseMapper.updateById(elsClSigners);
        // Throws IllegalArgumentException with the translated refresh-and-resubmit message on that
        // zero count.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ElsClSigners> listByHeadId(String id) {
        // Returns every signer whose head id equals the argument, in the order the database
        // yields.
        return list(Wrappers.<ElsClSigners>lambdaQuery().eq(ElsClSigners::getHeadId, id));

    }

    @Override
    public ElsClSigners selectByParam(String tenantType, String contact, String contractId) {
        // The three arguments go unchanged to the mapper's selectByRequestId query, whose SQL
        // decides how they match.
        return baseMapper.selectByRequestId(tenantType, contact, contractId);
    }
}
