package com.selbelor.modules.thirddata.service.impl;

import com.selbelor.modules.thirddata.service.ScanWebSiteService;
import com.selbelor.modules.thirddata.website.PriceResultPipeline;
import com.selbelor.modules.thirddata.website.ZhaoSuLiaoProcessor;

import org.springframework.stereotype.Service;

import us.codecraft.webmagic.Spider;

/**
 * 【找塑料】塑料网价格抓取：页面由 ZhaoSuLiaoProcessor 解析，价格由 PriceResultPipeline 保存
 */
@Service("zhaoSuLiao")
public class ZhaoSuLiaoScanWebSiteServiceImpl implements ScanWebSiteService {

    @Override
    public void execute(String url) {
        // run() blocks until the crawl ends, and one thread fetches the pages. Each call gets a
        // new processor and pipeline.
        Spider.create(new ZhaoSuLiaoProcessor())
                .addUrl(url)
                .addPipeline(new PriceResultPipeline())
                .thread(1)
                .run();
    }
}
