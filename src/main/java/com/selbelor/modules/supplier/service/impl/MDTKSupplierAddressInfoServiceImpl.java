/*
 * Looks up the most recently created non-deleted address row and contact row for an enterprise
 * account, and copies each into its DTO. Both methods filter on els_account with is_deleted "0",
 * sort the matches by createTime in descending order, and take the first one.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.extend.api.dto.SupplierAddressInfoDTO2;
import com.selbelor.modules.extend.api.dto.SupplierContactsInfoDTO2;
import com.selbelor.modules.extend.api.service.impl.MDTKSupplierAddressInfoService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;

import java.util.Comparator;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MDTKSupplierAddressInfoServiceImpl implements MDTKSupplierAddressInfoService {

    @Autowired
    private SupplierAddressInfoService SupplierAddressInfoService;

    @Autowired
    private SupplierContactsInfoService SupplierContactsInfoService;

    /**
     * @param elsAccount         企业账号用户
     * @Description: 获取企业创建时间最新的地址信息
     */
    @Override
    public SupplierAddressInfoDTO2 getSupplierAddressInfoByAlsAccount(String elsAccount) {
        // Rows are matched by els_account, not by a supplier-side account column.
        QueryWrapper<SupplierAddressInfo> addressInfoQueryWrapper = new QueryWrapper<>();
        addressInfoQueryWrapper.eq("is_deleted","0");
        addressInfoQueryWrapper.eq("els_account",elsAccount);
        List<SupplierAddressInfo> list = SupplierAddressInfoService.list(addressInfoQueryWrapper);

        SupplierAddressInfoDTO2 dto2 = new SupplierAddressInfoDTO2();
        // With no matching rows the method returns a new, empty DTO instead of null, so callers
        // get default field values.
        if (list.size() > 0){
            // 创建时间最靠后
            list.sort(Comparator.comparing(BaseEntity::getCreateTime).reversed());
            SupplierAddressInfo supplierAddressInfo = list.get(0);
            // Only properties whose names and types match between the entity and the DTO are
            // copied.
            BeanUtils.copyProperties(supplierAddressInfo,dto2);
        }
        return dto2;
    }

    /**
     * @param elsAccount         企业账号用户
     * @Description: 获取企业创建时间最新的联系人信息
     */
    @Override
    public SupplierContactsInfoDTO2 getSupplierContactsInfoByAlsAccount(String elsAccount) {

        QueryWrapper<SupplierContactsInfo> SupplierContactsInfoQueryWrapper = new QueryWrapper<>();
        SupplierContactsInfoQueryWrapper.eq("is_deleted","0");
        SupplierContactsInfoQueryWrapper.eq("els_account",elsAccount);
        // Same query shape as the address lookup: non-deleted rows of this account only.
        List<SupplierContactsInfo> list = SupplierContactsInfoService.list(SupplierContactsInfoQueryWrapper);
        SupplierContactsInfoDTO2 dto2 = new SupplierContactsInfoDTO2();
        // An empty result again yields an empty DTO rather than null.
        if (list.size() > 0){
            // 创建时间最靠后
            list.sort(Comparator.comparing(BaseEntity::getCreateTime).reversed());
            SupplierContactsInfo supplierContactsInfo = list.get(0);
            BeanUtils.copyProperties(supplierContactsInfo,dto2);
        }
        return dto2;
    }
}
