package com.selbelor.modules.tender.notice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;

import java.util.List;

/**
 * Subpackage lines of a tender notice, read and removed by the notice head.
 */
public interface PurchaseTenderNoticeItemService extends IService<PurchaseTenderNoticeItem> {

    /**
     * Lines are tied to their notice only through headId, and both methods filter on that one
     * column.
     */
    List<PurchaseTenderNoticeItem> selectByMainId(String headId);

    void deleteByMainId(String headId);
}
