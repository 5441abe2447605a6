/*
 * Service contract for KsOrderRefund records over MyBatis-Plus IService, adding add, edit, and
 * delete by one or many string ids.
 */
package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.KsOrderRefund;

import java.util.List;

public interface KsOrderRefundService extends IService<KsOrderRefund> {


    void add(KsOrderRefund ksOrderRefund);

    void edit(KsOrderRefund ksOrderRefund);

    void delete(String id);

    void deleteBatch(List<String> ids);
}
