/*
 * Service contract for KsOrderItemInfo records over MyBatis-Plus IService, adding add, edit, and
 * delete by one or many string ids.
 */
package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.KsOrderItemInfo;

import java.util.List;

public interface KsOrderItemInfoService extends IService<KsOrderItemInfo> {


    void add(KsOrderItemInfo ksOrderItemInfo);

    void edit(KsOrderItemInfo ksOrderItemInfo);

    void delete(String id);

    void deleteBatch(List<String> ids);
}
