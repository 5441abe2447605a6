/*
 * MyBatis-Plus service for PurchaseMachine, adding creation and copying by id to the inherited
 * CRUD methods.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMachine;

public interface PurchaseMachineService extends IService<PurchaseMachine> {

    void add(PurchaseMachine purchaseMachine);

    void copyById(String id);

}
