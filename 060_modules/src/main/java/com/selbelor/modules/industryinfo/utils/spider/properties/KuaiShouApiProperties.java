/*
 * Spring binds each string field to a request path read from configuration under the
 * spider-api.method.kuai-shou prefix.
 */
package com.selbelor.modules.industryinfo.utils.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Lombok's setters are what Spring's property binding uses to fill each field.
 */
@Data
@Configuration
@ConfigurationProperties(
        prefix = "spider-api.method.kuai-shou"
)
/**
 * 快手爬虫自定义配置
 */
public class KuaiShouApiProperties {

    /*------------------------请求路径-----------------------*/
    //主页
    private String indexList;
    //详情
    private String detailHeadC;
    private String detailHeadK;
    private String detailBodyBase;
    private String detailBodyLiveSalesCount;
    private String detailBodyLiveList;
    private String detailBodyLiveData;
    private String detailBodyliveAnalysis;
    private String detailBodyVideo;
    private String detailBodyVideoAnalysis;
    private String detailBodyFans;
    private String detailBindNumber;

    /**
     * Like the fields above, any key left out of the configuration leaves its field null.
     */
    private String kuaishoulogin;

    private String kuaishoumessage;

    private String kuaishoustop;

    private String kuaishougetreply;

}
