/*
 * Purchase-side maintenance-order service: add accepts a SaleMouldMaintain, while agree and refuse
 * take the purchase-side record.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMouldMaintain;
import com.selbelor.modules.mould.entity.SaleMouldMaintain;

//维修单(采购商)
public interface PurchaseMouldMaintainService extends IService<PurchaseMouldMaintain> {

    void add(SaleMouldMaintain saleMouldMaintain);

    void agree(PurchaseMouldMaintain purchaseMouldMaintain);

    void refuse(PurchaseMouldMaintain purchaseMouldMaintain);

}
