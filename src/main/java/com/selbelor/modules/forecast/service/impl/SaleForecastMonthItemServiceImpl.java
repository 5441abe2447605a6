package com.selbelor.modules.forecast.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.forecast.mapper.SaleForecastMonthItemMapper;
import com.selbelor.modules.forecast.service.SaleForecastMonthItemService;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of SaleForecastMonthItem: the rows hang on their head by head_id.
 */
@Service
public class SaleForecastMonthItemServiceImpl extends ServiceImpl<SaleForecastMonthItemMapper, SaleForecastMonthItem> implements SaleForecastMonthItemService {

    /**
     * Matched by head_id. A null mainId compares as head_id = NULL, which matches no rows, so the
     * list is empty.
     */
    @Override
    public List<SaleForecastMonthItem> selectByMainId(String mainId) {
        return list(new QueryWrapper<SaleForecastMonthItem>().eq("head_id", mainId));
    }

    /**
     * Deletes all month rows of the head in one statement. The result of remove is ignored, so
     * nothing signals when no rows existed.
     */
    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<SaleForecastMonthItem>().eq("head_id", mainId));
    }
}
