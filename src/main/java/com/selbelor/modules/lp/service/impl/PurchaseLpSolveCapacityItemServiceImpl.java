package com.selbelor.modules.lp.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.lp.entity.PurchaseLpSolveCapacityItem;
import com.selbelor.modules.lp.mapper.PurchaseLpSolveCapacityItemMapper;
import com.selbelor.modules.lp.service.PurchaseLpSolveCapacityItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Lines of an LP solve, read by the head they belong to.
 */
@Service
public class PurchaseLpSolveCapacityItemServiceImpl extends ServiceImpl<PurchaseLpSolveCapacityItemMapper, PurchaseLpSolveCapacityItem> implements PurchaseLpSolveCapacityItemService {

    @Override
    public List<PurchaseLpSolveCapacityItem> selectByMainId(String mainId) {
        // Returns the mapper's result as is, with no filtering of its own.
        return baseMapper.selectByMainId(mainId);
    }
}
