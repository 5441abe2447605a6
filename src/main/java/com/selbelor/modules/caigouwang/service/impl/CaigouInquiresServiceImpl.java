/*
 * Copies quote records from a remote paged HTTP API into the local table, next to plain CRUD
 * methods that delegate to the base mapper. handleData triggers syncGetData, which takes the
 * newest stored create_time and requests pages of 100 for the window from that day to today, or
 * everything when the table is empty. It collects them in memory. Only when every page succeeds
 * does it call deleteByTime for the overlapping window and insert the collected list with
 * saveBatch.
 */
package com.selbelor.modules.caigouwang.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.caigouwang.entity.CaigouInquires;
import com.selbelor.modules.caigouwang.mapper.CaigouInquiresMapper;
import com.selbelor.modules.caigouwang.service.CaigouInquiresService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * @Description: 报价记录
 */
@Service
public class CaigouInquiresServiceImpl extends BaseServiceImpl<CaigouInquiresMapper, CaigouInquires> implements CaigouInquiresService {

    /**
     * Base URL prefix from configuration; paths are appended by plain concatenation, so the value
     * must end with a separator.
     */
    @Value("${b2b.business-opportunity}")
    private String address;
    private static String INQUIRES_URL = "business/web/inquiry/inquires";
    /**
     * Day precision only: the newest create_time is cut to its date, so both the query window and
     * the delete bounds are whole days.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Autowired
    private CaigouInquiresMapper caigouInquiresMapper;

    @Override
    public void saveCaigouInquires(CaigouInquires caigouInquires) {
        super.baseMapper.insert(caigouInquires);
    }

    @Override
    public void updateCaigouInquires(CaigouInquires caigouInquires) {
        super.baseMapper.updateById(caigouInquires);
    }

    @Override
    public void delCaigouInquires(String id) {
        super.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchCaigouInquires(List<String> idList) {
        super.baseMapper.deleteBatchIds(idList);
    }

    /**
     * All three arguments are ignored; each call runs a full sync.
     */
    @Override
    public void handleData(CaigouInquires caigouInquires, Integer pageNo, Integer pageSize) {
        syncGetData();
    }

    @Async
    public void syncGetData(){
        // 查询数据库数据最新的时间
        QueryWrapper<CaigouInquires> wrapper = new QueryWrapper<>();
        // Only create_time is loaded, newest first, so list.get(0) holds the latest stored
        // timestamp; later rows are never read.
        wrapper.select("create_time");
        wrapper.orderByDesc("create_time");
        List<CaigouInquires> list = list(wrapper);
        // 获取时间
        String startTimeStr = null;
        String endTimeStr = null;
        if (!list.isEmpty()) {
            // 是否有数据
            startTimeStr = sdf.format(list.get(0).getCreateTime());
            endTimeStr = sdf.format(new Date());
        }
        String url = null;
        // An empty table leaves both date strings null, so no date filter is sent and the whole
        // remote set is fetched.
        if (startTimeStr == null) {
            // 表中没有数据
            url = address + INQUIRES_URL + "?size=100&current=1";
        } else {
            url = address + INQUIRES_URL + "?startTimeStr=" + startTimeStr + "&endTimeStr=" + endTimeStr + "&size=100&current=1";
        }
        String response = HttpRequest.get(url).execute().body();
        JSONObject result = JSONObject.parseObject(response);
        if (result.getBoolean("success")) {
            List<CaigouInquires> replenishList = new ArrayList<>();
            JSONObject data = result.getJSONObject("data");
            Integer total = data.getInteger("total");
            Integer size = data.getInteger("size");
            Integer current = data.getInteger("current");
            Integer pages = data.getInteger("pages");
            // With total null or zero the first page's records are skipped, though later pages
            // still load if pages exceeds current.
            if (total != null && total > 0) {
                // 获取第一页数据
                List<CaigouInquires> lists = SysUtil.copyProperties(data.getJSONArray("records"), CaigouInquires.class);
                replenishList.addAll(lists);
            }
            // Fetches the pages after current: with current 1 and pages 3, current becomes 2 then
            // 3; with pages 1 or less no further request is made.
            for (int i = current; i < pages; i++) {
                current++;
                if (startTimeStr == null) {
                    // 表中没有数据
                    url = address + INQUIRES_URL + "?size=100&current=" + current;
                } else {
                    url = address + INQUIRES_URL + "?startTimeStr=" + startTimeStr + "&endTimeStr=" + endTimeStr + "&size=100&current=" + current;
                }
                response = HttpRequest.get(url).execute().body();
                result = JSONObject.parseObject(response);
                // A failed page is not retried; the sync stops and leaves the table untouched.
                if (result.getBoolean("success")) {
                    data = result.getJSONObject("data");
                    List<CaigouInquires> lists = SysUtil.copyProperties(data.getJSONArray("records"), CaigouInquires.class);
                    replenishList.addAll(lists);
                } else {
                    return;
                }
            }
            // Deletion needs both fetched records and prior stored data; a first load into an
            // empty table only inserts.
            if (replenishList.size() > 0 && !list.isEmpty()) {
                // 删除起始日期至明天之间的已有数据，再重新插入
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.add(Calendar.DATE, 1);
                Date date2 = cal.getTime();
                // The upper bound is tomorrow's date, one day past endTimeStr, so records stamped
                // later today also fall inside the range.
                caigouInquiresMapper.deleteByTime(startTimeStr, sdf.format(date2));
            }
            // 批量插入
            this.saveBatch(replenishList);
        }
    }
}
