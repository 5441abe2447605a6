package com.selbelor.modules.enterpriseresource.dto;

import java.io.Serializable;

import lombok.Data;

/**
 *
 * @Description: 抖音达人查询入参
 *
 **/
@Data
public class DouYinTopManDTO implements Serializable {

    /**
     * The literal is fixed by hand, so changing the fields does not change it.
     */
    private static final long serialVersionUID = 215896651413145L;

    /**
     * clearCache 清除缓存
     * avatar 达人头像
     * topManName 达人昵称
     * topmanRegion 地域
     */
    private String clearCache;
    private String avatar;
    private String topManName;
    private String topmanRegion;


}
