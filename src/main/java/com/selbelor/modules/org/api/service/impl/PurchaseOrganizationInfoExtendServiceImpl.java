/*
 * Serves organization master data to other modules: it reads PurchaseOrganizationInfo rows for one
 * account and one organization category code and returns them copied into
 * PurchaseOrganizationInfoExtendDTO objects.
 */
package com.selbelor.modules.org.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.org.dto.PurchaseOrganizationInfoExtendDTO;
import com.selbelor.modules.extend.api.service.mainData.PurchaseOrganizationInfoExtendService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
 * 组织机构主数据 扩展接口实现
 *
 */
@Service
public class PurchaseOrganizationInfoExtendServiceImpl implements PurchaseOrganizationInfoExtendService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;
    @Override
    public List<PurchaseOrganizationInfoExtendDTO> listByCateCode(String elsAccount, String orgCategoryCode) {
        // Both eq conditions are combined with AND, so only rows matching the account and the
        // category code exactly are returned; for example, an account with category "factory"
        // yields only that account's factory records.
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>().eq(BaseEntity::getElsAccount, elsAccount).eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCategoryCode));
        return SysUtil.copyProperties(list,PurchaseOrganizationInfoExtendDTO.class);
    }
}
