package com.selbelor.modules.thirddata.service;

/**
 * 网站价格抓取：按 bean 名取用，抓取一个网址的大宗材料价格并保存
 */
public interface ScanWebSiteService {

    /**
     * Implementations are Spring beans named per site, such as zhaoSuLiao.
     */
    void execute(String url);
}
