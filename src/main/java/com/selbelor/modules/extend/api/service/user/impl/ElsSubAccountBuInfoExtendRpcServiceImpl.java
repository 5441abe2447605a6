package com.selbelor.modules.extend.api.service.user.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.dto.user.ElsSubAccountBuInfoExtDTO;
import com.selbelor.modules.extend.api.service.user.ElsSubAccountBuInfoExtendRpcService;
import com.selbelor.modules.system.entity.ElsSubAccountBuInfo;
import com.selbelor.modules.system.mapper.ElsSubAccountBuInfoMapper;

import java.util.List;

import javax.annotation.Resource;

/**
 * 子账户BU关系查询：当前企业里某BU下负责某采购组的子账号，先登记的在前
 */
@RpcService
public class ElsSubAccountBuInfoExtendRpcServiceImpl implements ElsSubAccountBuInfoExtendRpcService {

    @Resource
    private ElsSubAccountBuInfoMapper elsSubAccountBuInfoMapper;

    @Override
    public List<ElsSubAccountBuInfoExtDTO> listByBuAndMaterialClass(String bu, String materialClass) {
        // The enterprise account comes from TenantContext, not from the caller, so only the
        // current tenant's rows are read. Ascending create time puts the earliest registered sub
        // account first. No match gives an empty list.
        List<ElsSubAccountBuInfo> list = elsSubAccountBuInfoMapper.selectList(new LambdaQueryWrapper<ElsSubAccountBuInfo>()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(ElsSubAccountBuInfo::getBu, bu)
                .eq(ElsSubAccountBuInfo::getMaterialClass, materialClass)
                .orderByAsc(ElsSubAccountBuInfo::getCreateTime));
        return SysUtil.copyProperties(list, ElsSubAccountBuInfoExtDTO.class);
    }
}
