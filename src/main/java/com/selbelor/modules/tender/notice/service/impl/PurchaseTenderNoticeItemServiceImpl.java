package com.selbelor.modules.tender.notice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.mapper.PurchaseTenderNoticeItemMapper;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Subpackage lines of a tender notice, by their head id.
 */
@Service
public class PurchaseTenderNoticeItemServiceImpl extends BaseServiceImpl<PurchaseTenderNoticeItemMapper, PurchaseTenderNoticeItem> implements PurchaseTenderNoticeItemService {

    @Override
    public List<PurchaseTenderNoticeItem> selectByMainId(String headId) {
        // Returns an empty list when the head has no lines. A null headId gives an = NULL
        // condition, which matches no rows in SQL.
        return list(new LambdaQueryWrapper<PurchaseTenderNoticeItem>().eq(PurchaseTenderNoticeItem::getHeadId, headId));
    }

    @Override
    public void deleteByMainId(String headId) {
        // Removes every line of the head with one condition. A null headId matches nothing, so no
        // line is removed.
        remove(new LambdaQueryWrapper<PurchaseTenderNoticeItem>().eq(PurchaseTenderNoticeItem::getHeadId, headId));
    }
}
