/*
 * Declares the data access contract for attachment rows of a material head, fetched either by the
 * owning head id or by a list of row ids, and deleted by either key.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendAttachments;

import java.util.List;

public interface PurchaseMaterialHeadExtendAttachmentsService extends IService<PurchaseMaterialHeadExtendAttachments> {

    List<PurchaseMaterialHeadExtendAttachments> selectByMainId(String id);

    List<PurchaseMaterialHeadExtendAttachments> selectByIds(List<String> idList);

    void deleteByMainId(String mainId);

    void deleteByIds(List<String> idList);
}
