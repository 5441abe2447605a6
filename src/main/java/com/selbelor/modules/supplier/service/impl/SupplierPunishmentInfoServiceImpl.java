/*
 * Spring service for supplier punishment info rows. Generic persistence comes from
 * BaseServiceImpl, and selectByMainId passes the main id straight to the mapper query of the same
 * name and returns its list unchanged.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierPunishmentInfo;
import com.selbelor.modules.supplier.mapper.SupplierPunishmentInfoMapper;
import com.selbelor.modules.supplier.service.SupplierPunishmentInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierPunishmentInfoServiceImpl  extends BaseServiceImpl<SupplierPunishmentInfoMapper,SupplierPunishmentInfo>  implements SupplierPunishmentInfoService {


    @Autowired
    private SupplierPunishmentInfoMapper supplierPunishmentInfoMapper;

    @Override
    public List<SupplierPunishmentInfo> selectByMainId(String mainId) {
        return supplierPunishmentInfoMapper.selectByMainId(mainId);
    }
}
