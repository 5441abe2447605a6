/*
 * Reads and replaces the enterprise-centre settings of a tenant. findList queries the mapper with
 * the given account and the purchase account from SysUtil. getParamObj flattens that list into an
 * item-code to default-value JSON object, and getUseAliyunMobChannelValue reads one key of it for
 * the tenant in TenantContext. save replaces the tenant's whole set of settings at once.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.mapper.ElsCompanySetMapper;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.modules.system.vo.ElsCompanySetVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 企业中心设置
 */
@Service
public class ElsCompanySetServiceImpl extends ServiceImpl<ElsCompanySetMapper, ElsCompanySet> implements ElsCompanySetService {

    @Override
    public List<ElsCompanySetVO> findList(String elsAccount) {
        return baseMapper.findList(elsAccount, SysUtil.getPurchaseAccount());
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public String save(List<ElsCompanySetVO> list) {
        String message = null;
        String elsAccount = TenantContext.getTenant();
        // Every existing row of the tenant is deleted first, so an empty list leaves the tenant
        // with no settings.
        this.remove(new LambdaQueryWrapper<ElsCompanySet>().eq(ElsCompanySet::getElsAccount, elsAccount));
        List<ElsCompanySet> companySetList = new ArrayList<>();
        ElsCompanySet companySet;
        for (ElsCompanySetVO vo : list) {
            companySet = new ElsCompanySet();
            BeanUtils.copyProperties(vo, companySet);
            // The VO's id is kept in systemId and the row id is cleared, so each copy is inserted
            // as a new row.
            companySet.setId(null);
            companySet.setSystemId(vo.getId());
            companySet.setElsAccount(elsAccount);
            companySetList.add(companySet);
        }
        if (!companySetList.isEmpty()) {
            this.saveBatch(companySetList);
        }
        // message is never assigned, so this always returns null.
        return message;
    }

    @Override
    public JSONObject getParamObj(String elsAccount) {
        JSONObject params = new JSONObject();
        for (ElsCompanySetVO vo : findList(elsAccount)) {
            // If an item code repeats, the later value overwrites the earlier one.
            params.put(vo.getItemCode(), vo.getDefaultValue());
        }
        return params;
    }

    @Override
    public String getUseAliyunMobChannelValue() {
        // Returns null when the tenant has no "useAliyunMobChannel" item.
        return getParamObj(TenantContext.getTenant()).getString("useAliyunMobChannel");
    }
}
