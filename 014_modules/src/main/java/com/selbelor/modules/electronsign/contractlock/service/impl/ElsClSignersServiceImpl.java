/*
 * Stores and reads the signer records of a contract-lock signing flow through the inherited
 * MyBatis-Plus base service and its mapper. Signers are listed by their header id, and one signer
 * can be looked up by tenant type, contact and contract id through a custom mapper query.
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

/**
 * @Description: 合同锁-签署方
 */
@Service
public class ElsClSignersServiceImpl extends BaseServiceImpl<ElsClSignersMapper, ElsClSigners> implements ElsClSignersService {


    @Override
    public void add(ElsClSigners elsClSigners) {
        save(elsClSigners);
    }

    @Override
    public void edit(ElsClSigners elsClSigners) {
        int i = baseMapper.updateById(elsClSigners);
        // A zero row count means no row matched the given record, so the edit fails with the
        // translated refresh-and-resubmit message instead of passing silently.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
    public List<ElsClSigners> listByHeadId(String id) {
        return list(Wrappers.<ElsClSigners>lambdaQuery().eq(ElsClSigners::getHeadId, id));
    }

    /**
     * 根据签署主体类型、联系方式、合同编号获取对应的签署方
     */
    @Override
    public ElsClSigners selectByParam(String tenantType, String contact, String contractId) {
        // Hands the three keys straight to the mapper's selectByRequestId query in this order, so
        // they must line up with that method's parameters; what it matches on is defined in the
        // mapper.
        return baseMapper.selectByRequestId(tenantType, contact, contractId);
    }
}
