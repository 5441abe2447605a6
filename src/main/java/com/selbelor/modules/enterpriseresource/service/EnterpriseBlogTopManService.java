package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.dto.BlogTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.BlogTopManInformation;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

/**
 * The Blog talents of the enterprise talent library: all, the public pool and the user's own.
 */
public interface EnterpriseBlogTopManService extends IService<BlogTopManInformation> {

    /**
     * The screen options of the Weibo talent lists: the Weibo categories of the talent spider.
     */
    Object getOptions(String type);
    /**
     * The three lists share one query, so the filter's task type, not the method called, picks
     * all, public or own talents.
     */
    IPage<BlogTopManInformation> listBlogAll(SimplePostRequestParam<BlogTopManDTO> topManDto);

    IPage<BlogTopManInformation> listBlogPublic(SimplePostRequestParam<BlogTopManDTO> topManDto);

    IPage<BlogTopManInformation> listBlogMyTopMan(SimplePostRequestParam<BlogTopManDTO> topManDto);
}
