/*
 * Spring service for supplier material group change records: MyBatis-Plus ServiceImpl covers
 * generic CRUD, while the three lookups hand a single argument to the injected mapper and return
 * whatever list it produces, with no logic added here.
 */
package com.selbelor.modules.enterprisechange.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprisechange.entity.SupplierMaterialGroupInfoChange;
import com.selbelor.modules.enterprisechange.mapper.SupplierMaterialGroupInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.SupplierMaterialGroupInfoChangeService;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 具体服务实现
 */

@Service
@Slf4j
public class SupplierMaterialGroupInfoChangeServiceImpl extends ServiceImpl<SupplierMaterialGroupInfoChangeMapper, SupplierMaterialGroupInfoChange> implements SupplierMaterialGroupInfoChangeService {

    @Resource
    private SupplierMaterialGroupInfoChangeMapper supplierMaterialGroupInfoChangeMapper;

    @Override
    public List<SupplierMaterialGroupInfoChange> getDataOnlyAccount(String elsAccount) {
        // The mapper's second argument is fixed at null; only the account is chosen per call.
        return supplierMaterialGroupInfoChangeMapper.getByAccount(elsAccount, null);
    }

    @Override
    public List<SupplierMaterialGroupInfoChange> getByChangeNumber(String changeNumber) {
        return supplierMaterialGroupInfoChangeMapper.getByChangeNumber(changeNumber);
    }

    @Override
    public List<SupplierMaterialGroupInfoChange> getByChangeNumberAndIsCopy(String changeNumber) {
        // Uses the same change number as getByChangeNumber but a separate mapper query, so the two
        // can return different row sets; the difference is defined in the mapper.
        return supplierMaterialGroupInfoChangeMapper.getByChangeNumberAndIsCopy(changeNumber);
    }


}
