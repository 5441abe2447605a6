package com.selbelor.modules.forecast.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.forecast.mapper.SaleForecastWeekItemMapper;
import com.selbelor.modules.forecast.service.SaleForecastWeekItemService;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of SaleForecastWeekItem: the rows hang on their head by head_id.
 */
@Service
public class SaleForecastWeekItemServiceImpl extends ServiceImpl<SaleForecastWeekItemMapper, SaleForecastWeekItem> implements SaleForecastWeekItemService {

    /**
     * Rows are matched by head_id. A null mainId selects nothing, because head_id = NULL never
     * holds.
     */
    @Override
    public List<SaleForecastWeekItem> selectByMainId(String mainId) {
        return list(new QueryWrapper<SaleForecastWeekItem>().eq("head_id", mainId));
    }

    /**
     * Removes every week row of the head. The boolean of remove is dropped, so an empty head
     * passes quietly.
     */
    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<SaleForecastWeekItem>().eq("head_id", mainId));
    }
}
