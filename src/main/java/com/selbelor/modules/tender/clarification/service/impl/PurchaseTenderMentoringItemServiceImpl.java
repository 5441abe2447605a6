/*
 * Stores the item rows of purchase clarification records, with the standard base service
 * operations and one lookup by main id.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderMentoringItemMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/** 
 * @Description: tender_mentoring_item
 */
@Service
public class PurchaseTenderMentoringItemServiceImpl extends BaseServiceImpl<PurchaseTenderMentoringItemMapper, PurchaseTenderMentoringItem>
        implements PurchaseTenderMentoringItemService {

    /**
     * Passes mainId unchanged to the mapper query; that query sets which column it is matched
     * against.
     */
    @Override
    public List<PurchaseTenderMentoringItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
