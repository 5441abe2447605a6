/*
 * Scrapes a plastics price listing page into BulkMaterialPrice records for the crawler framework.
 * For each table row it reads category, grade, maker and price by XPath. It then fills fixed
 * values for classification, unit, currency and source, and stamps an id, the tenant, audit fields
 * and one shared timestamp. The records go into the page result under "priceList", which
 * PriceResultPipeline reads and saves in batches. The main method wires this processor and that
 * pipeline to one listing URL and runs a single-threaded crawl.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import us.codecraft.webmagic.Page;
import us.codecraft.webmagic.Site;
import us.codecraft.webmagic.Spider;
import us.codecraft.webmagic.processor.PageProcessor;
import us.codecraft.webmagic.selector.Selectable;

/**
 * Title:ZhaoSuLiaoProcessor
 * Project:els
 * 找塑料
 */
public class ZhaoSuLiaoProcessor implements PageProcessor {

    private static final Logger log = LoggerFactory.getLogger(ZhaoSuLiaoProcessor.class);

    // 抓取网站的相关配置，包括：抓取间隔、重试次数
    private Site site = Site.me().setRetryTimes(3).setSleepTime(100);

    @Override
    public void process(Page page) {
        // 定义如何抽取页面信息，并放入结果中
        List<Selectable> selectableList = page.getHtml().xpath("//div[@class='xhzy_list_content']/table[@class='xhzy_table']/tbody/tr").nodes();

        List<BulkMaterialPrice> list = new ArrayList<>();
        // One Date is taken per page, so price date, create time and update time match across
        // every row of that page.
        Date date = new Date();
        for(Selectable selectable : selectableList){
            // Each XPath is run against the current row node and picks a cell by its class
            // attribute.
            String category = selectable.xpath("//td[@class='td_w80']/span/text()").toString();
            // Rows without a category cell are skipped before any other field is read.
            if(StrUtil.isBlank(category)){continue;}
            // A failure on one row is logged and drops only that row, and the remaining rows still
            // reach the list.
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
                // The first character of the price cell is dropped before parsing, so a cell
                // reading "#8500" gives 8500; text that is empty or not a number after that
                // character throws, and the catch below skips the row.
                String priceStr = price.substring(1, price.length());
                materialPrice.setPrice(new BigDecimal(priceStr));
                materialPrice.setId(IdWorker.getIdStr());
                // The tenant and the user names are read from TenantContext and SysUtil at
                // processing time, in the thread that runs the crawl.
                materialPrice.setElsAccount(TenantContext.getTenant());
                materialPrice.setCreateTime(date);
                materialPrice.setUpdateTime(date);
                materialPrice.setCreateBy(SysUtil.getUserRealName());
                materialPrice.setUpdateBy(SysUtil.getUserRealName());
                materialPrice.setDeleted(CommonConstant.DEL_FLAG_0);
                list.add(materialPrice);
            } catch (Exception e){
                log.error("process_failed:",e);
            }

        }
        // The list is stored even when it is empty, and the pipeline then saves nothing.
        page.putField("priceList",list);
    }

    @Override
    public Site getSite() {
        return site;
    }

    public static void main(String[] args) {
        // The crawl uses this processor for parsing and the saving pipeline for storage, and it
        // runs on one thread until the URL is done.
        Spider.create(new ZhaoSuLiaoProcessor())
                .addUrl("http://www.zhaosuliao.com/product?cate=&material=&manufacturer=&company=&city=%E4%B8%9C%E8%8E%9E&defaultSort=&priceFrom=&priceTo=&dayCon=30&pageNo=1&pageSize=200")
                .addPipeline(new PriceResultPipeline())
                //单线程抓取
                .thread(1)
                //启动爬虫
                .run();
    }
}
