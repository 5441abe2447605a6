/*
 * Spring service for supplier punishment rows. Generic persistence is inherited from
 * BaseServiceImpl, and selectByMainId hands the main id to the mapper query of the same name and
 * returns its result as is.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierPunishment;
import com.selbelor.modules.supplier.mapper.SupplierPunishmentMapper;
import com.selbelor.modules.supplier.service.SupplierPunishmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierPunishmentServiceImpl  extends BaseServiceImpl<SupplierPunishmentMapper,SupplierPunishment>  implements SupplierPunishmentService {


    @Autowired
    private SupplierPunishmentMapper supplierPunishmentMapper;

    @Override
    public List<SupplierPunishment> selectByMainId(String mainId) {
        return supplierPunishmentMapper.selectByMainId(mainId);
    }
}
