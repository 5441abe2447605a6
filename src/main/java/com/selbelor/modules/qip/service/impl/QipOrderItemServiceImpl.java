package com.selbelor.modules.qip.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.qip.entity.QipOrderItem;
import com.selbelor.modules.qip.mapper.QipOrderItemMapper;
import com.selbelor.modules.qip.service.QipOrderItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * QIP订单行
 */
@Service
public class QipOrderItemServiceImpl extends BaseServiceImpl<QipOrderItemMapper, QipOrderItem> implements QipOrderItemService {

    /**
     * Inserts the item as given; headId, busAccount and orderNumber are not copied from a head
     * here, unlike QipOrderHeadServiceImpl.saveMain.
     */
    @Override
    public void saveQipOrderItem(QipOrderItem qipOrderItem) {
        this.baseMapper.insert(qipOrderItem);
    }

    @Override
    public void updateQipOrderItem(QipOrderItem qipOrderItem) {
        this.baseMapper.updateById(qipOrderItem);
    }

    @Override
    public void delQipOrderItem(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchQipOrderItem(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Items of one order head, as selected by the mapper.
     */
    @Override
    public List<QipOrderItem> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }
}
