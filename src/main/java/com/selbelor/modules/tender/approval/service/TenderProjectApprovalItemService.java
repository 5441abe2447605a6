/*
 * Declares item-row operations keyed by the parent header id on top of the generic IService CRUD
 * for approval items, so the header service can load and replace a header's items.
 */
package com.selbelor.modules.tender.approval.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;

import java.util.List;

/**
 * @Description: 初始立项表项
 */

public interface TenderProjectApprovalItemService extends IService<TenderProjectApprovalItem> {

    List<TenderProjectApprovalItem> selectByMainId(String mainId);


    void deleteByMainId(String headId);


    void deleteByMainIds(List<String> ids);
}
