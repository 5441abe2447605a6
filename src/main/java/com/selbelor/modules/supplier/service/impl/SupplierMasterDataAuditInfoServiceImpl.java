/*
 * Thin write layer over the SupplierMasterDataAuditInfo mapper. Each method passes its argument
 * straight to the inherited baseMapper and discards the affected-row count, so callers cannot tell
 * whether any row was hit.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataAuditInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息登记审核表
 */
@Service
public class SupplierMasterDataAuditInfoServiceImpl extends ServiceImpl<SupplierMasterDataAuditInfoMapper, SupplierMasterDataAuditInfo> implements SupplierMasterDataAuditInfoService {

    @Override
    public void saveSupplierMasterDataAuditInfo(SupplierMasterDataAuditInfo supplierMasterDataAuditInfo) {
        baseMapper.insert(supplierMasterDataAuditInfo);
    }

    @Override
    public void updateSupplierMasterDataAuditInfo(SupplierMasterDataAuditInfo supplierMasterDataAuditInfo) {
        // The id must be set; under MyBatis-Plus's default field strategy, fields that are null on
        // the entity are left unchanged.
        baseMapper.updateById(supplierMasterDataAuditInfo);
    }

    @Override
    public void delSupplierMasterDataAuditInfo(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSupplierMasterDataAuditInfo(List<String> idList) {
        // Ids that match no row are ignored and raise no error.
        baseMapper.deleteBatchIds(idList);
    }

}
