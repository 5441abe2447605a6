/*
 * Service contract for receipt detail rows, adding to the generic IService operations a lookup of
 * the rows under one main record.
 */
package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyReceiptsSalesItem;

import java.util.List;

/**
 * @Description: 我的收款信息_运营收款明细
 */
public interface MyReceiptsSalesItemService extends IService<MyReceiptsSalesItem> {

    List<MyReceiptsSalesItem> selectByMainId(String mainId);

}
