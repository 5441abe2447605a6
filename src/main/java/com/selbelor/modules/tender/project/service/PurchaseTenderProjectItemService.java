package com.selbelor.modules.tender.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;

import java.util.List;

/**
 * Items (materials) of a tender project, read and removed by the project head.
 */
public interface PurchaseTenderProjectItemService extends IService<PurchaseTenderProjectItem> {

    /**
     * Items whose head id is the given project head id.
     */
    List<PurchaseTenderProjectItem> selectByMainId(String headId);

    /**
     * Removes every item under the given project head id in one call.
     */
    void deleteByMainId(String headId);
}
