/*
 * Turns a plastics price table on a listing page into BulkMaterialPrice rows for a webmagic
 * spider. process reads the category, grade, maker and price cells of each table row by XPath. It
 * fills fixed labels, audit fields and a new id, then stores the list on the page under priceList,
 * where PriceResultPipeline saves it. A row that fails to parse is logged and left out, and the
 * rest of the page is still read.
 */
package com.selbelor.modules.thirddata.website;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import us.codecraft.webmagic.Page;
import us.codecraft.webmagic.Site;
import us.codecraft.webmagic.Spider;
import us.codecraft.webmagic.processor.PageProcessor;
import us.codecraft.webmagic.selector.Selectable;

/**
 * 【找塑料】塑料网价格抓取
 */
@Slf4j
public class ZhaoSuLiaoProcessor implements PageProcessor {

    /**
     * A failed download is retried up to three times, with a 100 ms pause between requests.
     */
    private Site site = Site.me().setRetryTimes(3).setSleepTime(100);

    @Override
    public void process(Page page) {
        List<Selectable> selectableList = page.getHtml().xpath("//div[@class='xhzy_list_content']/table[@class='xhzy_table']/tbody/tr").nodes();

        List<BulkMaterialPrice> list = new ArrayList<>();
        // One timestamp is taken per page, so every row from that page shares its price date and
        // its create and update times.
        Date date = new Date();
        for (Selectable selectable : selectableList) {
            String category = selectable.xpath("//td[@class='td_w80']/span/text()").toString();
            // Rows with a blank category cell are skipped without logging.
            if(StrUtil.isBlank(category)){
                continue;
            }
            try {
                String trademark = selectable.xpath("//td[@class='td_w120']/span/text()").toString();
                String vender = selectable.xpath("//td[@class='td_w130']/text()").toString();
                String price = selectable.xpath("//td[@class='td_w100 fcolor_8']/text()").toString();
                BulkMaterialPrice materialPrice = new BulkMaterialPrice();
                materialPrice.setMaterialListType("塑料");
                materialPrice.setClassification("通用塑料");
                materialPrice.setCategoryName(category);
                materialPrice.setMaterialSpec(trademark);
                materialPrice.setMakeCompany(vender);
                materialPrice.setPriceUnit("吨");
                materialPrice.setCurrency("人民币");
                materialPrice.setPriceType("企业报价");
                materialPrice.setPriceCondition("单日价格");
                materialPrice.setPriceDate(date);
                materialPrice.setPriceSource("找塑料");
                // Drops the first character of the price text before parsing, so a cell reading
                // X8500 becomes 8500. A null or empty cell, or text that is not a plain number,
                // throws here, and the catch below leaves the row out.
                String priceStr = price.substring(1, price.length());
                materialPrice.setPrice(new BigDecimal(priceStr));
                materialPrice.setId(IdWorker.getIdStr());
                materialPrice.setElsAccount(TenantContext.getTenant());
                materialPrice.setCreateTime(date);
                materialPrice.setUpdateTime(date);
                materialPrice.setCreateBy(SysUtil.getUserRealName());
                materialPrice.setUpdateBy(SysUtil.getUserRealName());
                materialPrice.setDeleted(CommonConstant.DEL_FLAG_0);
                list.add(materialPrice);
            } catch (Exception e) {
                log.error("process_failed:", e);
            }
        }
        // The list is stored even when it is empty; the pipeline then saves nothing.
        page.putField("priceList", list);
    }

    @Override
    public Site getSite() {
        return site;
    }

    /**
     * 测试例子
     */
    public static void main(String[] args) {
        // Crawls a single listing page on one thread and saves the results through the pipeline;
        // run blocks until the crawl ends.
        Spider.create(new ZhaoSuLiaoProcessor())
                .addUrl("http://www.zhaosuliao.com/product?cate=&material=&manufacturer=&company=&city=%E4%B8%9C%E8%8E%9E&defaultSort=&priceFrom=&priceTo=&dayCon=30&pageNo=1&pageSize=200")
                .addPipeline(new PriceResultPipeline())
                .thread(1)
                .run();
    }

}
