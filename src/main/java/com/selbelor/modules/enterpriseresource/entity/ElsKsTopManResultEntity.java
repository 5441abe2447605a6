/*
 * Carries one Kuaishou creator result record as a serializable Lombok data object. Its numeric
 * metric fields are marked with a runtime-retained OrderTagId, so code can read each field's sort
 * tag id by reflection. The isCollection and isAdded flags start as "0", and decideStatus is bound
 * to a dictionary code through @Dict.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;

@Data
public class ElsKsTopManResultEntity implements Serializable {
    /**
     * Keeping this fixed lets serialized instances still be read after the class changes
     * compatibly.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * 快手达人id
     */
    private Long userId;
    /**
     * 快手达人starId
     */
    private Long starId;
    /**
     * 头像链接
     */
    private String headUrl;

    private String name;

    private String region;

    private String provinceCode;

    private String cityCode;

    private Long[] starTagIds;

    private String gender;

    private String kwaiId;


    private String starTagStr;

    private String industryTagStr;

    private String mmuStarTagStr;

    @OrderTagId(2)
    private BigDecimal fansNum;

    @OrderTagId(20)
    private BigDecimal photoExpectClick;

    @OrderTagId(21)
    private BigDecimal photoExpectCpm;

    @OrderTagId(22)
    private BigDecimal photoInteractionRate;

    @OrderTagId(23)
    private BigDecimal photoCompletePlayRate;

    @OrderTagId(24)
    private BigDecimal fansIncreaseNum;

    @OrderTagId(25)
    private BigDecimal fansIncreaseRate;

    @OrderTagId(1)
    private BigDecimal threeDaysOrderBid;

    /**
     * Tag id 1 is shared with threeDaysOrderBid, so a lookup by id 1 matches both fields.
     */
    @OrderTagId(1)
    private BigDecimal liveQuotedPricePerHour;

    @OrderTagId(26)
    private BigDecimal liveExpectViewer;

    @OrderTagId(27)
    private BigDecimal liveMaxViewer;

    /**
     * Tag id 21 is shared with photoExpectCpm, so a lookup by id 21 matches both CPM fields.
     */
    @OrderTagId(21)
    private BigDecimal liveExpectCpm;
    /**
     * 直播状态
     */
    private Long liveStatus;


    /**
     * 是否被收藏
     */
    private String isCollection = "0";
    /**
     * 是否已添加
     */
    private String isAdded =  "0" ;
    /**
     * 营销经理
     */
    private String leader;
    /**
     * 大V负责人
     */
    private String topManElsAccount;

    /**
     * 快手大V达人-结果-决策状态，字典码：EnterpriseTiktokOthersConfirmStatus
     */
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus;

    /**
     * 排序标签id
     */
    @Target(value =  ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface OrderTagId {
        /**
         * The field's sort tag id has no default, so every use of the annotation must set it.
         */
        int value();
    }

}
