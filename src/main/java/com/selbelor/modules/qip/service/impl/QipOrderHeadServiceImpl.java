package com.selbelor.modules.qip.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.qip.entity.QipOrderHead;
import com.selbelor.modules.qip.entity.QipOrderItem;
import com.selbelor.modules.qip.mapper.QipOrderHeadMapper;
import com.selbelor.modules.qip.mapper.QipOrderItemMapper;
import com.selbelor.modules.qip.service.QipOrderHeadService;
import com.selbelor.modules.qip.vo.QipOrderHeadVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * QIP订单头：订单头与订单行一起保存，订单行带上订单头的id、业务账号与订单编号。
 */
@Service
public class QipOrderHeadServiceImpl extends BaseServiceImpl<QipOrderHeadMapper, QipOrderHead> implements QipOrderHeadService {

    @Resource
    private QipOrderItemMapper qipOrderItemMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(QipOrderHeadVO qipOrderHeadVO) {
        // The head goes in first so MyBatis-Plus sets its id, which each item then takes as
        // headId.
        this.baseMapper.insert(qipOrderHeadVO);
        List<QipOrderItem> items = qipOrderHeadVO.getQipOrderItemList();
        // Returning here also keeps an empty list away from the batch insert, which needs at least
        // one row.
        if (items == null || items.isEmpty()) {
            return;
        }
        for (QipOrderItem item : items) {
            // Cleared so every item is inserted as a new row, whatever id the request carried.
            item.setId(null);
            item.setHeadId(qipOrderHeadVO.getId());
            item.setBusAccount(qipOrderHeadVO.getBusAccount());
            item.setOrderNumber(qipOrderHeadVO.getOrderNumber());
            SysUtil.setSysParam(item, qipOrderHeadVO);
        }
        qipOrderItemMapper.insertBatchSomeColumn(items);
    }
}
