package com.selbelor.modules.forecast.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.forecast.mapper.PurchaseForecastWeekItemMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastWeekItemService;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseForecastWeekItem: the rows hang on their head by head_id.
 */
@Service
public class PurchaseForecastWeekItemServiceImpl extends ServiceImpl<PurchaseForecastWeekItemMapper, PurchaseForecastWeekItem> implements PurchaseForecastWeekItemService {

    @Override
    public List<PurchaseForecastWeekItem> selectByMainId(String mainId) {
        return list(new QueryWrapper<PurchaseForecastWeekItem>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<PurchaseForecastWeekItem>().eq("head_id", mainId));
    }
}
