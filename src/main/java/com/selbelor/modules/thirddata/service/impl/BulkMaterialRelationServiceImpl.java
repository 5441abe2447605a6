/*
 * Keeps bulk material relation records: insert, update and delete by id through the base mapper,
 * plus two calls to external interfaces for the current tenant, one asking getBulkMaterialRelation
 * to run with an empty payload and one sending selected records to pushBulkMaterialRelation.
 */
package com.selbelor.modules.thirddata.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.thirddata.entity.BulkMaterialRelation;
import com.selbelor.modules.thirddata.mapper.BulkMaterialRelationMapper;
import com.selbelor.modules.thirddata.service.BulkMaterialRelationService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class BulkMaterialRelationServiceImpl extends BaseServiceImpl<BulkMaterialRelationMapper, BulkMaterialRelation> implements BulkMaterialRelationService {

    @Override
    public void saveBulkMaterialRelation(BulkMaterialRelation bulkMaterialRelation){
        baseMapper.insert(bulkMaterialRelation);
    }

    @Override
    public void updateBulkMaterialRelation(BulkMaterialRelation bulkMaterialRelation){
        baseMapper.updateById(bulkMaterialRelation);
    }

    @Override
    public void delBulkMaterialRelation(String id){
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchBulkMaterialRelation(List<String> idList){
		baseMapper.deleteBatchIds(idList);
    }

    /**
     * Only triggers the named interface; nothing is returned or stored here.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getBulkMaterialRelation", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is comma-separated, e.g. "a,b" gives two ids; an empty piece between commas stays as
        // an empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        // Records with returnState "1" are skipped; each other one, a null state included, goes
        // out in its own interface call with the tenant read from TenantContext.
        List<BulkMaterialRelation> bulkMaterialPriceList = listByIds(idList).stream()
            .filter(head->!"1".equals(head.getReturnState()))
            .collect(Collectors.toList());
        for (BulkMaterialRelation bulkMaterialRelation: bulkMaterialPriceList) {
            String elsAccount = TenantContext.getTenant();
            InterfaceUtil.callInterface(elsAccount, "pushBulkMaterialRelation", bulkMaterialRelation);
        }
    }
}
