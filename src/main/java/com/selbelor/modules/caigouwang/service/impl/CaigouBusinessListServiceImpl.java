/*
 * Copies business records from a remote paged HTTP API into the local table, next to plain CRUD
 * methods that delegate to the base mapper. handleData triggers syncGetData, which takes the
 * newest stored create_time to the second and requests pages of 100 from that moment to now, or
 * everything when the table is empty. It collects them in memory. Only when every page succeeds
 * does it call deleteByTime for that span and insert the collected list with saveBatch.
 */
package com.selbelor.modules.caigouwang.service.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.caigouwang.entity.CaigouBusinessList;
import com.selbelor.modules.caigouwang.mapper.CaigouBusinessListMapper;
import com.selbelor.modules.caigouwang.service.CaigouBusinessListService;

import javax.annotation.Resource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * @Description: 商机信息
 */
@Service
public class CaigouBusinessListServiceImpl extends BaseServiceImpl<CaigouBusinessListMapper, CaigouBusinessList> implements CaigouBusinessListService {

    /**
     * Base URL prefix from configuration; paths are appended by plain concatenation, so the value
     * must end with a separator.
     */
    @Value("${b2b.business-opportunity}")
    private String address;
    private static String BUSINESS_LIST_URL = "business/web/notice/business-list";
    /**
     * A plus stands in for the space because this pattern is only used in the query string, where
     * form-style URL decoding reads a plus as a space.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd+HH:mm:ss");
    /**
     * Space-separated form of the same pattern, used for the deleteByTime bounds, which are passed
     * as method arguments and not through a URL.
     */
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Resource
    private CaigouBusinessListMapper caigouBusinessListMapper;

    @Override
    public void saveCaigouBusinessList(CaigouBusinessList caigouBusinessList) {
        super.baseMapper.insert(caigouBusinessList);
    }

    @Override
    public void updateCaigouBusinessList(CaigouBusinessList caigouBusinessList) {
        super.baseMapper.updateById(caigouBusinessList);
    }

    @Override
    public void delCaigouBusinessList(String id) {
        super.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchCaigouBusinessList(List<String> idList) {
        super.baseMapper.deleteBatchIds(idList);
    }

    /**
     * All three arguments are ignored; each call runs a full sync.
     */
    @Override
    public void handleData(CaigouBusinessList caigouBusinessList, Integer pageNo, Integer pageSize) {
        syncGetData();
    }

    @Async
    public void syncGetData() {
        // 查询数据库数据最新的时间
        QueryWrapper<CaigouBusinessList> wrapper = new QueryWrapper<>();
        // Only create_time is loaded, newest first, so list.get(0) holds the latest stored
        // timestamp; later rows are never read.
        wrapper.select("create_time");
        wrapper.orderByDesc("create_time");
        List<CaigouBusinessList> list = list(wrapper);
        // 获取时间
        String startDate = null;
        String endDate = null;
        if (!list.isEmpty()) {
            // 是否有数据
            startDate = sdf.format(list.get(0).getCreateTime());
            endDate = sdf.format(new Date());
        }
        String url = null;
        // An empty table leaves both date strings null, so no date filter is sent and the whole
        // remote set is fetched.
        if (startDate == null) {
            // 表中没有数据
            url = url = address + BUSINESS_LIST_URL + "?size=100&current=1";
        } else {
            url = address + BUSINESS_LIST_URL + "?startDate=" + startDate + "&endDate=" + endDate + "&size=100&current=1";
        }
        String response = HttpRequest.get(url).execute().body();
        JSONObject result = JSONObject.parseObject(response);
        if (result.getBoolean("success")) {
            List<CaigouBusinessList> replenishList = new ArrayList<>();
            JSONObject data = result.getJSONObject("data");
            Integer total = data.getInteger("total");
            Integer size = data.getInteger("size");
            Integer current = data.getInteger("current");
            Integer pages = data.getInteger("pages");
            // With total null or zero the first page's records are skipped, though later pages
            // still load if pages exceeds current.
            if (total != null && total > 0) {
                // 获取商机列表
                List<CaigouBusinessList> lists = SysUtil.copyProperties(data.getJSONArray("records"), CaigouBusinessList.class);
                replenishList.addAll(lists);
            }
            // Fetches the pages after current: with current 1 and pages 3, current becomes 2 then
            // 3; with pages 1 or less no further request is made.
            for (int i = current; i < pages; i++) {
                current++;
                if (startDate == null) {
                    // 表中没有数据
                    url = address + BUSINESS_LIST_URL + "?size=100&current=" + current;
                } else {
                    url = address + BUSINESS_LIST_URL + "?startDate=" + startDate + "&endDate=" + endDate + "&size=100&current=" + current;
                }
                response = HttpRequest.get(url).execute().body();
                result = JSONObject.parseObject(response);
                // A failed page ends the sync without changes, so no stored records are
                // deleted.
                if (result.getBoolean("success")) {
                    data = result.getJSONObject("data");
                    List<CaigouBusinessList> lists = SysUtil.copyProperties(data.getJSONArray("records"), CaigouBusinessList.class);
                    replenishList.addAll(lists);
                } else {
                    return;
                }
            }
            // Deletion needs both fetched records and prior stored data; a first load into an
            // empty table only inserts.
            if (replenishList.size() > 0 && !list.isEmpty()) {
                // 删除最新时间至当前时间之间的已有数据，再重新插入
                caigouBusinessListMapper.deleteByTime(sdf2.format(list.get(0).getCreateTime()), sdf2.format(new Date()));
            }
            this.saveBatch(replenishList);
        }
    }
}
