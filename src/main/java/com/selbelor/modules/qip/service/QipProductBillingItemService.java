package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipProductBillingItem;

import java.util.List;

/**
 * QIP计费项目
 */
public interface QipProductBillingItemService extends IService<QipProductBillingItem> {

    /**
     * 新增
     */
    void saveQipProductBillingItem(QipProductBillingItem qipProductBillingItem);

    /**
     * 编辑
     */
    void updateQipProductBillingItem(QipProductBillingItem qipProductBillingItem);

    /**
     * 根据id删除
     */
    void delQipProductBillingItem(String id);

    /**
     * 根据id批量删除
     */
    void delBatchQipProductBillingItem(List<String> idList);

    /**
     * 查询主表下的全部行
     */
    List<QipProductBillingItem> selectByMainId(String mainId);
}
