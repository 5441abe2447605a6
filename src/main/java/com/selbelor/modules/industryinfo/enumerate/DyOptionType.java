/*
 * Fixed set of option tabs, each with a display name and sort number, that builds a
 * TopManOptionsEntity for its tab and is found again by its derived field name.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * 抖音选项卡类型枚举
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum DyOptionType {

    /** 带货分类 */
    category("带货分类", 1),

    /** 达人分类 */
    contentType("达人分类", 2),

    /** 达人信息 */
    topManInfo("达人信息", 3),

    /** 带货数据 */
    saleData("带货数据",4),

    /** 粉丝画像 */
    fansData("粉丝画像", 5),

    /** 投放报价 */
    priceQuoter("投放报价", 6),
    ;

    private final String typeName;


    private final int sort;

    /**
     * 对应到筛选项中的字段名
     */
    private final String fieldName;


    DyOptionType(String typeName, int sort) {
        this.typeName = typeName;
        this.sort = sort;
        // The field name is the constant name plus "Vo", e.g. saleData gives saleDataVo, which
        // getDyOptionType matches against.
        this.fieldName = name() + "Vo";
    }


    public TopManOptionsEntity getTopManOptionsEntity(){
        TopManOptionsEntity vo = new TopManOptionsEntity();
        vo.setSort(sort);
        vo.setTitle(typeName);
        vo.setFieldName(fieldName);
        return vo;
    }


    /**
     * 根据字段名查找选项类型，找不到时返回null
     */
    public static DyOptionType getDyOptionType(String key) {
        for (DyOptionType value : DyOptionType.values()) {
            // The match is exact and case-sensitive; a null key never matches, so the loop ends
            // and null is returned.
            if (value.fieldName.equals(key)) {
                return value;
            }
        }
        return null;
    }


}
