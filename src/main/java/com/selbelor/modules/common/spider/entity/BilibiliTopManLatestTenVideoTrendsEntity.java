package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * B站-作品分析-近10个作品表现: one point of the trend of a talent's latest ten videos, as the spider gives it.
 */
@Data
public class BilibiliTopManLatestTenVideoTrendsEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
