package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipOrderItem;

import java.util.List;

/**
 * QIP订单行
 */
public interface QipOrderItemService extends IService<QipOrderItem> {

    /**
     * 新增
     */
    void saveQipOrderItem(QipOrderItem qipOrderItem);

    /**
     * 编辑
     */
    void updateQipOrderItem(QipOrderItem qipOrderItem);

    /**
     * 根据id删除
     */
    void delQipOrderItem(String id);

    /**
     * 根据id批量删除
     */
    void delBatchQipOrderItem(List<String> idList);

    /**
     * 查询主表下的全部行
     */
    List<QipOrderItem> selectByMainId(String mainId);
}
