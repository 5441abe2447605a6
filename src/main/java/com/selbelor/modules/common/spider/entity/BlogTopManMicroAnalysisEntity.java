package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 微博分析-原创/热门列表: one post of a blogger's original or hot posts, as the spider gives it.
 */
@Data
public class BlogTopManMicroAnalysisEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
