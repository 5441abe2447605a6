package com.selbelor.modules.forecast.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.forecast.mapper.PurchaseForecastWeekItemMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastWeekItemService;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.forecast.vo.ReportVO;
import org.apache.commons.lang3.StringUtils;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseForecastWeekItem: the rows hang on their head by head_id.
 */
@Service
public class PurchaseForecastWeekItemServiceImpl extends ServiceImpl<PurchaseForecastWeekItemMapper, PurchaseForecastWeekItem> implements PurchaseForecastWeekItemService {

    /**
     * Rows are matched on head_id. A null mainId returns an empty list, because SQL never matches
     * = NULL.
     */
    @Override
    public List<PurchaseForecastWeekItem> selectByMainId(String mainId) {
        return list(new QueryWrapper<PurchaseForecastWeekItem>().eq("head_id", mainId));
    }

    /**
     * Removes all week rows of the head. Zero deleted rows raises nothing, since the boolean is
     * dropped.
     */
    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<PurchaseForecastWeekItem>().eq("head_id", mainId));
    }

    /**
     * headMap maps a head id to the publish date text of that head. An id missing from the map
     * leaves publishDate null in the row.
     */
    @Override
    public JSONArray getReportData(List<String> headIdList, Map<String, String> headMap, ReportVO vo) {
        // The material filter is always applied, even when blank. Factory and to_els_account
        // narrow the rows only when the report gives them non-blank.
        List<PurchaseForecastWeekItem> items = list(new QueryWrapper<PurchaseForecastWeekItem>()
                .in("head_id", headIdList)
                .eq("material_number", vo.getMaterialNumber())
                .eq(StringUtils.isNotBlank(vo.getFactory()), "factory", vo.getFactory())
                .eq(StringUtils.isNotBlank(vo.getToElsAccount()), "to_els_account", vo.getToElsAccount()));
        JSONArray rows = new JSONArray();
        for (PurchaseForecastWeekItem item : items) {
            JSONObject row = new JSONObject();
            row.put("headId", item.getHeadId());
            row.put("publishDate", headMap.get(item.getHeadId()));
            row.put("toElsAccount", item.getToElsAccount());
            row.put("factory", item.getFactory());
            // Week keys are added after the fixed fields, so a week key named like headId or
            // factory would overwrite it. A blank JSON gives a row with only the fixed fields.
            if (StringUtils.isNotBlank(item.getRequireWeekJson())) {
                row.putAll(JSON.parseObject(item.getRequireWeekJson()));
            }
            rows.add(row);
        }
        return rows;
    }
}
