/*
 * MyBatis-Plus service for purchase tender lines, adding a read and a bulk delete of all lines
 * under one head id.
 */
package com.selbelor.modules.newbidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;

import java.util.List;

/**
 * @Description: 采购招标行
 */
public interface PurchaseTenderItemService extends IService<PurchaseTenderItem> {

    List<PurchaseTenderItem> selectByMainId(String mainId);

    /**
     * 根据主表id批量删除详情数据
     * @param mainId
     */
    void deleteByMainId(String mainId);
}
