/*
 * Saves, updates and deletes a barcode template head together with its item rows, with each public
 * operation in one transaction that rolls back on a runtime exception. Head rows go through the
 * head mapper. Item rows are deleted by head id through the item mapper and inserted in one batch
 * through the item service, after insertData links each item to the head. An update replaces every
 * item row rather than merging them.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateItem;
import com.selbelor.modules.barcode.mapper.ElsBarcodeTemplateHeadMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeTemplateItemMapper;
import com.selbelor.modules.barcode.service.ElsBarcodeTemplateHeadService;
import com.selbelor.modules.barcode.service.ElsBarcodeTemplateItemService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ElsBarcodeTemplateHeadServiceImpl extends BaseServiceImpl<ElsBarcodeTemplateHeadMapper, ElsBarcodeTemplateHead> implements ElsBarcodeTemplateHeadService {

    @Autowired
    private ElsBarcodeTemplateHeadMapper elsBarcodeTemplateHeadMapper;
    @Autowired
    private ElsBarcodeTemplateItemMapper elsBarcodeTemplateItemMapper;
    @Resource
    private ElsBarcodeTemplateItemService elsBarcodeTemplateItemService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(ElsBarcodeTemplateHead elsBarcodeTemplateHead,List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList) {
        // The head is inserted first because insertData reads getId() from this same object to
        // link the items.
        elsBarcodeTemplateHeadMapper.insert(elsBarcodeTemplateHead);
        insertData(elsBarcodeTemplateHead,elsBarcodeTemplateItemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(ElsBarcodeTemplateHead elsBarcodeTemplateHead,List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList) {
        // The old items are deleted and the given list is inserted again, so items left out of the
        // list are lost, and a null or empty list leaves the head with no items.
        elsBarcodeTemplateHeadMapper.updateById(elsBarcodeTemplateHead);
        //先删除子表数据
        elsBarcodeTemplateItemMapper.deleteByMainId(elsBarcodeTemplateHead.getId());
        // 再插入子表数据
        insertData(elsBarcodeTemplateHead, elsBarcodeTemplateItemList);

    }

    /**
     * 插入子表数据
     * @param elsBarcodeTemplateHead
     * @param elsBarcodeTemplateItemList
     */
    private void insertData(ElsBarcodeTemplateHead elsBarcodeTemplateHead, List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList) {
        // A null or empty list skips the batch save, so the head is saved or updated without
        // items.
        if (elsBarcodeTemplateItemList != null && !elsBarcodeTemplateItemList.isEmpty()) {
            for (ElsBarcodeTemplateItem entity : elsBarcodeTemplateItemList) {
                // The caller's item objects are changed in place before saving.
                entity.setHeadId(elsBarcodeTemplateHead.getId());
                SysUtil.setSysParam(entity, elsBarcodeTemplateHead);
            }
            // All items are saved in one batch only after every one has its head id.
            elsBarcodeTemplateItemService.saveBatch(elsBarcodeTemplateItemList);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // The child rows are removed before their head, and both deletes roll back together if
        // either fails.
        elsBarcodeTemplateItemMapper.deleteByMainId(id);
        elsBarcodeTemplateHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is passed as a string to the item delete but as-is to the head delete, and one
        // failure rolls back every id in the list.
        for(Serializable id:idList) {
            elsBarcodeTemplateItemMapper.deleteByMainId(id.toString());
            elsBarcodeTemplateHeadMapper.deleteById(id);
        }
    }

}
