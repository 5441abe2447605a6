package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import com.selbelor.modules.tender.clarification.mapper.SaleTenderMentoringItemMapper;
import com.selbelor.modules.tender.clarification.service.SaleTenderMentoringItemService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The lines of a supplier's question, read and removed by their head.
 */
@Service
public class SaleTenderMentoringItemServiceImpl extends BaseServiceImpl<SaleTenderMentoringItemMapper, SaleTenderMentoringItem> implements SaleTenderMentoringItemService {

    /**
     * Returns every line whose head id equals mainId, as the mapper's query selects them.
     */
    @Override
    public List<SaleTenderMentoringItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes all lines of the head mainId; nothing here checks that the head itself exists.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
