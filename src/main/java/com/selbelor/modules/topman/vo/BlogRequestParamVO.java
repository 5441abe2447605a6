/*
 * Carries the filters and sort keys for a Weibo creator list query as plain strings, plus page and
 * limit for paging. Lombok @Data generates the accessors.
 */
package com.selbelor.modules.topman.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BlogRequestParamVO implements Serializable {

    /**
     * Fixed at 1L; changing it breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 列表类型
     */
    private String list_type;
    /**
     * 微博名称
     */
    private String nick;
    /**
     * 账号类型
     */
    private String account_type;
    /**
     * 粉丝数
     */
    private String fans_count;
    /**
     * 微博内容类型
     */
    private String send_type;
    /**
     * 发布内容价格
     */
    private String send_price;
    /**
     * 影响力
     */
    private String influence;
    /**
     * 认证类别
     */
    private String account_vertify;
    /**
     * 网红指数排序
     */
    private String wrw_index_order;
    /**
     * 微博粉丝数排序
     */
    private String fans_count_order;

    /**
     * Paired with limit to select one slice of the result list.
     */
    private Integer page;

    private Integer limit;

}
