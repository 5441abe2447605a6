/*
 * Keeps a head record and its item rows in step. Saving gets a material class for the head from
 * the RPC code generator, inserts the head, then inserts the items stamped with its id and class.
 * Updating rewrites the head and replaces all its items by deleting and reinserting them. Deleting
 * removes items before their head, and each public write method runs in a transaction that rolls
 * back on a RuntimeException.
 */
package com.selbelor.modules.materialSupplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierHead;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierItem;
import com.selbelor.modules.materialSupplier.mapper.MaterialSupplierHeadMapper;
import com.selbelor.modules.materialSupplier.mapper.MaterialSupplierItemMapper;
import com.selbelor.modules.materialSupplier.service.MaterialSupplierHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 物料推荐供应商维护
 */
@Service
public class MaterialSupplierHeadServiceImpl extends BaseServiceImpl<MaterialSupplierHeadMapper, MaterialSupplierHead> implements MaterialSupplierHeadService {

    @Autowired
    private MaterialSupplierHeadMapper materialSupplierHeadMapper;
    @Autowired
    private MaterialSupplierItemMapper materialSupplierItemMapper;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(MaterialSupplierHead materialSupplierHead, List<MaterialSupplierItem> materialSupplierItemList) {
        // The generator is keyed by "materialSupplier" and receives the head itself. Its result
        // overwrites any material class the caller set, and insertData then copies this same value
        // to every item.
        materialSupplierHead.setMaterialClass(invokeBaseRpcService.getNextCode("materialSupplier",materialSupplierHead));
        materialSupplierHeadMapper.insert(materialSupplierHead);
        // Runs after the insert because each item takes the head's id, as it stands after
        // insertion, as its foreign key.
        insertData(materialSupplierHead, materialSupplierItemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(MaterialSupplierHead materialSupplierHead, List<MaterialSupplierItem> materialSupplierItemList) {
        // Items are not merged. Every existing row for this head is deleted and the given list is
        // inserted, so a null or empty list leaves the head with no items.
        materialSupplierHeadMapper.updateById(materialSupplierHead);

        //1.先删除子表数据
        materialSupplierItemMapper.deleteByMainId(materialSupplierHead.getId());

        //2.子表数据重新插入
        insertData(materialSupplierHead, materialSupplierItemList);
    }

    /**
     * A null or empty list writes nothing. Otherwise every item gets the head's id and material
     * class and is passed to SysUtil.setSysParam with the head, and all items are written in one
     * batch insert.
     */
    private void insertData(MaterialSupplierHead materialSupplierHead, List<MaterialSupplierItem> materialSupplierItemList) {
        if (!CollectionUtils.isEmpty(materialSupplierItemList)) {
            for (MaterialSupplierItem entity : materialSupplierItemList) {
                //外键设置
                entity.setHeadId(materialSupplierHead.getId());
                entity.setMaterialClass(materialSupplierHead.getMaterialClass());
                SysUtil.setSysParam(entity, materialSupplierHead);
            }
            if (!materialSupplierItemList.isEmpty()) {
                materialSupplierItemMapper.insertBatchSomeColumn(materialSupplierItemList);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items go first so no item row is left pointing at a deleted head.
        materialSupplierItemMapper.deleteByMainId(id);
        materialSupplierHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Ids are removed one at a time in list order inside one transaction, so a runtime failure
        // on any id also rolls back the deletions already done for earlier ids.
        for (Serializable id : idList) {
            materialSupplierItemMapper.deleteByMainId(id.toString());
            materialSupplierHeadMapper.deleteById(id);
        }
    }

}
