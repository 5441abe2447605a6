/*
 * Declares the PdCustomerItem service over MyBatis-Plus IService, adding id-based maintenance, a
 * query for the items under one head id, and updateNum, which takes a sender sub-account with a
 * list of keys.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.entity.PdCustomerItem;

import java.util.List;

/**
 * @Description: 经销商消息传递给采购公司配置商品
 */
public interface PdCustomerItemService extends IService<PdCustomerItem> {

    void add(PdCustomerItem pdCustomerItem);

    void edit(PdCustomerItem pdCustomerItem);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<PdCustomerItem> getByHeadId(String headId);

    void updateNum(String senderSubAccount,List<String> keys);
}
