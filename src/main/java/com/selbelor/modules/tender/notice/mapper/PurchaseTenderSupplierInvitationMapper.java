/*
 * Data-access queries for supplier invitation rows: besides the inherited base operations, it
 * deletes and selects by a parent id and selects by a subpackage id.
 */
package com.selbelor.modules.tender.notice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;

import java.util.List;

public interface PurchaseTenderSupplierInvitationMapper extends ElsBaseMapper<PurchaseTenderSupplierInvitation> {

    void deleteByMainId(String id);

    List<PurchaseTenderSupplierInvitation> selectByMainId(String id);

    List<PurchaseTenderSupplierInvitation> selectBySubpackageId(String subpackageId);
}
