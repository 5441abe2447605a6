/*
 * Service contract for KsOrderBill records over MyBatis-Plus IService, adding add, edit, and
 * delete by one or many string ids.
 */
package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.KsOrderBill;

import java.util.List;

public interface KsOrderBillService extends IService<KsOrderBill> {


    void add(KsOrderBill ksOrderBill);

    void edit(KsOrderBill ksOrderBill);

    void delete(String id);

    void deleteBatch(List<String> ids);
}
