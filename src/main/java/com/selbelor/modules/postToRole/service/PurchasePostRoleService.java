/*
 * Contract for the post-to-role service: it inherits the generic MyBatis-Plus service methods and
 * adds operations to create, edit, delete, cancel and submit a record.
 */
package com.selbelor.modules.postToRole.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.postToRole.entity.PurchasePostRole;

import java.util.List;

public interface PurchasePostRoleService extends IService<PurchasePostRole> {

    void add(PurchasePostRole purchasePostRole);

    void edit(PurchasePostRole purchasePostRole);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void cancel(PurchasePostRole purchasePostRole);

    void submit(PurchasePostRole purchasePostRole);

}
