package com.selbelor.modules.lp.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.lp.entity.SaleLpSolveResultItem;
import com.selbelor.modules.lp.mapper.SaleLpSolveResultItemMapper;
import com.selbelor.modules.lp.service.SaleLpSolveResultItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Lines of an LP solve, read by the head they belong to.
 */
@Service
public class SaleLpSolveResultItemServiceImpl extends ServiceImpl<SaleLpSolveResultItemMapper, SaleLpSolveResultItem> implements SaleLpSolveResultItemService {

    /**
     * Returns the lines whose head id is mainId, using the mapper's own query. No rows give an
     * empty list.
     */
    @Override
    public List<SaleLpSolveResultItem> selectByMainId(String mainId) {
        // The query is the mapper's selectByMainId, not a generic wrapper, so the head-column name
        // is kept there.
        return baseMapper.selectByMainId(mainId);
    }
}
