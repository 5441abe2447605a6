/*
 * Result row for the paged top-man listing. It adds name, sex, region and video and live quotes to
 * the fields inherited from the head entity.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.selbelor.common.aspect.annotation.Dict;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class EnterpriseTopManInfoEntity extends TopManEnterpriseInfoHeadEntity {
    /**
     * 大佬名称
     */
    private String topManName;
    /**
     * 大佬性别
     */
    @Dict(dicCode = "sex")
    private String topManSex;
    /**
     * 大佬所在地
     */
    private String topManRegion;
    /**
     * 视频报价
     */
    private BigDecimal quoteOfVideo;
    /**
     * 直播报价
     */
    private BigDecimal quoteOfLive;
}
