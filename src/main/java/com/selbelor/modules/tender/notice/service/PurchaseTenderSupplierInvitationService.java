/*
 * Service contract for supplier invitation records, combining the generic MyBatis-Plus IService
 * operations with explicit add, edit, single and batch delete, delete or select keyed by a parent
 * id, and a select keyed by a subpackage id.
 */
package com.selbelor.modules.tender.notice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;

import java.util.List;

public interface PurchaseTenderSupplierInvitationService extends IService<PurchaseTenderSupplierInvitation> {

    void add(PurchaseTenderSupplierInvitation purchaseTenderSupplierInvitation);

    void edit(PurchaseTenderSupplierInvitation purchaseTenderSupplierInvitation);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void deleteByMainId(String id);

    List<PurchaseTenderSupplierInvitation> selectByMainId(String id);

    List<PurchaseTenderSupplierInvitation> selectBySubpackageId(String subpackageId);

}
