/*
 * Records quote history for sale enquiry items and builds chart data from that history. Saving
 * runs on the asyncExecutor bean. It clears the last-quote flag on the items' older rows, inserts
 * fresh copies flagged as the last quote, then hands the new rows and a map from sale item id to
 * relation id to the purchase-side history service. Trend queries read a header's history in
 * quote-count order and turn it into legend names, x-axis quote counts and one bar series of
 * prices per material.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItemHis;
import com.selbelor.modules.enquiry.mapper.SaleEnquiryItemHisMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemHisService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemHisService;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleEnquiryItemHisServiceImpl extends ServiceImpl<SaleEnquiryItemHisMapper, SaleEnquiryItemHis> implements SaleEnquiryItemHisService {
    @Autowired
    private PurchaseEnquiryItemHisService purchaseEnquiryItemHisService;
    @Override
    public void saveQuoteItemHis(SaleEnquiryHead saleHead, List<SaleEnquiryItem> needRecordList) {
        // An empty or null list does nothing. Otherwise the work runs later on another thread, so
        // the caller gets no exception from it, and the list and header are read after this method
        // returns.
        if(CollectionUtil.isNotEmpty(needRecordList)){
            Executor executor = (Executor) SpringContextUtils.getBean("asyncExecutor", Executor.class);
            executor.execute(()->{
                List<String> itemIdList = needRecordList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                // The old rows are reset to "0" before the inserts, so only the rows added in this
                // call keep lastQuote "1".
                update(new LambdaUpdateWrapper<SaleEnquiryItemHis>().set(SaleEnquiryItemHis::getLastQuote, "0").in(SaleEnquiryItemHis::getItemId,itemIdList));
                List<SaleEnquiryItemHis> insertSaleList = new ArrayList<>();
                for (SaleEnquiryItem saleItem : needRecordList) {
                    SaleEnquiryItemHis saleHis = new SaleEnquiryItemHis();
                    BeanUtils.copyProperties(saleItem,saleHis);
                    // copyProperties also copies the item's own id and relationId. Both are
                    // replaced with fresh ids, and the item's id is kept in itemId instead.
                    saleHis.setId(IdWorker.getIdStr());
                    saleHis.setRelationId(IdWorker.getIdStr());
                    saleHis.setHeadId(saleHead.getId());
                    saleHis.setItemId(saleItem.getId());
                    saleHis.setLastQuote("1");
                    insertSaleList.add(saleHis);
                }
                this.saveBatch(insertSaleList,2000);
                // The keys are sale item ids and the values are the items' own relationId, not the
                // new history relationId. toMap throws on a duplicate item id or a null
                // relationId, and that happens after the batch insert has already run.
                Map<String,String> purchaseItemIdMap = needRecordList.stream().collect(Collectors.toMap(BaseEntity::getId, SaleEnquiryItem::getRelationId));
                purchaseEnquiryItemHisService.saveQuoteItemHis(saleHead,purchaseItemIdMap,insertSaleList);
            });

        }
    }

    /**
     * 根据头id查询报价次数统计以及历次价格
     * @param headId 报价单头id
     */
    @Override
    public CurrentQuoteTrendVO queryQuoteHisTrend(String headId) {
        // Rows are ordered by quote count, so legend names, x-axis values and each material's
        // price list come out in quote-count order. The parallel streams keep that encounter order
        // for distinct and for the grouped lists.
        LambdaQueryWrapper<SaleEnquiryItemHis> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleEnquiryItemHis::getHeadId,headId);
        queryWrapper.orderByAsc(SaleEnquiryItemHis::getQuoteCount);
        List<SaleEnquiryItemHis> list = this.baseMapper.selectList(queryWrapper);
        CurrentQuoteTrendVO trendVO = new CurrentQuoteTrendVO();
        List<String> legendData = list.parallelStream().map(SaleEnquiryItemHis::getMaterialNumber).distinct().collect(Collectors.toList());
        trendVO.setLegendData(legendData);
        List<Integer> xAxisData = list.parallelStream().map(SaleEnquiryItemHis::getQuoteCount).distinct().collect(Collectors.toList());
        trendVO.setXAxisData(xAxisData);
        // The grouping map has no ordering, so series may appear in a different order than
        // legendData. A row with a null material number makes groupingBy throw.
        Map<String,List<SaleEnquiryItemHis>> itemMap = list.parallelStream().collect(Collectors.groupingBy(SaleEnquiryItemHis::getMaterialNumber));
        JSONArray array = new JSONArray();
        for (String materialNumber : itemMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("name",materialNumber);
            object.put("type","bar");
            List<SaleEnquiryItemHis> itemList = itemMap.get(materialNumber);
            // Prices sit in quote-count order. The i-th price lines up with the i-th x-axis value
            // only when the material has exactly one row for every quote count. For a header with
            // no rows, the legend, axis and series all come back empty.
            List<BigDecimal> priceList = itemList.parallelStream().map(SaleEnquiryItemHis::getPrice).collect(Collectors.toList());
            object.put("data", priceList);
            array.add(object);
        }
        trendVO.setSeries(array);
        return trendVO;
    }
}
