package com.selbelor.modules.tactics.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;
import com.selbelor.modules.tactics.mapper.ElsTacticsItemMapper;
import com.selbelor.modules.tactics.service.ElsTacticsItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 策略行（条件）
 */
@Service
public class ElsTacticsItemServiceImpl extends ServiceImpl<ElsTacticsItemMapper, ElsTacticsItem> implements ElsTacticsItemService {

    /**
     * Returns only rows with is_deleted = 0, ordered by item_number, and an empty list for an
     * unknown mainId.
     */
    @Override
    public List<ElsTacticsItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }
}
