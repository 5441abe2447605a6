/*
 * Runs SQL through the report DAO's paged select and reshapes the page. loadTableData returns the
 * total count and the row list. queryFieldBySql reads a single row and turns its column names into
 * field descriptors.
 */
package com.selbelor.modules.control.service.impl;

import com.selbelor.modules.control.service.DbOptService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jeecg.modules.jmreport.desreport.dao.JimuReportDbDao;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DbOptServiceImpl implements DbOptService {

    @Autowired
    private JimuReportDbDao reportDbDao;

    @Override
    public Map<String, Object> loadTableData(String tableName, Integer pageNo, Integer pageSize, String sql, String paramArray) {
        Map<String, Object> maps = new HashMap<>();
        // pageNo and pageSize go straight to the DAO unchanged.
        MiniDaoPage<Map<String, Object>> map = reportDbDao.selectPageBySql(sql, pageNo, pageSize);
        // The total and records keys are what the controller hands back to the client.
        maps.put("total", map.getTotal());
        maps.put("records", map.getResults());
        return maps;
    }

    @Override
    public Map<String, Object> queryFieldBySql(String sql, String paramArray) {
        Map<String, Object> map = new HashMap<>();
        // 只取首行数据来推断字段
        MiniDaoPage<Map<String, Object>> result = reportDbDao.selectPageBySql(sql, 1, 1);
        // With no rows no columns can be inferred, so the map comes back empty.
        if (result.getResults() != null && result.getResults().size() > 0) {
            ArrayList<Object> list = new ArrayList<>();
            Map<String, Object> obj = result.getResults().get(0);
            int i = 1;
            for (Map.Entry<String, Object> entry : obj.entrySet()) {
                // Each column name is lowercased and used as both name and label. For example, a
                // row {USER_NAME=…, AGE=…} yields user_name with orderNum 1 and age with orderNum
                // 2, in the row map's own key order.
                String columnName = entry.getKey().toLowerCase();
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("fieldName", columnName);
                info.put("fieldText", columnName);
                // The widget type is always String, whatever the column's value is.
                info.put("widgetType", "String");
                info.put("orderNum", i++);
                list.add(info);
            }
            map.put("fieldList", list);
        }
        return map;
    }

}
