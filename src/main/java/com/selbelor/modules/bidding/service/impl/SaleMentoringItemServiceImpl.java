/*
 * Reads the sale mentoring item rows that belong to one head by passing the query straight to the
 * mapper.
 */
package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import com.selbelor.modules.bidding.mapper.SaleMentoringItemMapper;
import com.selbelor.modules.bidding.service.SaleMentoringItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleMentoringItemServiceImpl extends ServiceImpl<SaleMentoringItemMapper, SaleMentoringItem> implements SaleMentoringItemService {

    @Autowired
    private SaleMentoringItemMapper saleMentoringItemMapper;
    /**
     * Returns the items whose main id matches, using the same mapper query that builds the item
     * list of the sale mentoring head view.
     */
    @Override
    public List<SaleMentoringItem> selectByMainId(String mainId) {
        return saleMentoringItemMapper.selectByMainId(mainId);
    }
}
