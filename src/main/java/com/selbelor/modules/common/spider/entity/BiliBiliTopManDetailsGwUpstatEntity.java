/*
 * Carries uploader statistics from the spider: archive and article view counts, each wrapped in
 * the nested View holder, plus a like total. Response pins SpiderResponse's type parameter to this
 * entity.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;

/**
* 　UP主统计数据实体类
* @className BiliBiliTopManDetailsGwUpstatEntity
**/
@Data
public class BiliBiliTopManDetailsGwUpstatEntity implements Serializable {
    private static final long serialVersionUID = -4088783714238358596L;

    private View archive;
    private View article;
    private Integer likes;
    @Data
    public static class View implements Serializable{
        private static final long serialVersionUID = -5342230585903312188L;
        private Integer view;
    }

    @Data
    public static class Response extends SpiderResponse<BiliBiliTopManDetailsGwUpstatEntity> implements Serializable{
        private static final long serialVersionUID = -2938144516869739581L;
    }
}
