package com.selbelor.modules.forecast.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.forecast.mapper.PurchaseForecastMonthItemMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastMonthItemService;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseForecastMonthItem: the rows hang on their head by head_id.
 */
@Service
public class PurchaseForecastMonthItemServiceImpl extends ServiceImpl<PurchaseForecastMonthItemMapper, PurchaseForecastMonthItem> implements PurchaseForecastMonthItemService {

    /**
     * Rows are matched on head_id. A null mainId matches nothing, since head_id = NULL is never
     * true, so the list is empty.
     */
    @Override
    public List<PurchaseForecastMonthItem> selectByMainId(String mainId) {
        return list(new QueryWrapper<PurchaseForecastMonthItem>().eq("head_id", mainId));
    }

    /**
     * Deletes every month row of the head. The result of remove is ignored, so a head without rows
     * passes silently.
     */
    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<PurchaseForecastMonthItem>().eq("head_id", mainId));
    }
}
