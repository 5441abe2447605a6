package com.selbelor.modules.extend.api.mainData.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseOrganizationDTO;
import com.selbelor.modules.extend.api.mainData.PurchaseOrganizationRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 * 采购组织查询：当前企业（租户）的组织主数据
 */
@RpcService
public class PurchaseOrganizationRpcServiceImpl implements PurchaseOrganizationRpcService {

    /**
     * Lazy injection resolves the organisation service on first call, so this bean can be built
     * before it.
     */
    @Lazy
    @Resource
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public List<PurchaseOrganizationDTO> getByCodeAndOrgCategoryCode(String orgCode, String orgCategoryCode) {
        // Both codes must match exactly. Several rows may match, or none, so callers get a list
        // that may be empty.
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>()
                .eq(PurchaseOrganizationInfo::getOrgCode, orgCode)
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCategoryCode));
        return SysUtil.copyProperties(list, PurchaseOrganizationDTO.class);
    }
}
