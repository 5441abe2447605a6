package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * B站-作品分析-专栏列表: one article of a talent's article list, as the spider gives it.
 */
@Data
public class BilibiliTopManSpecialListEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
