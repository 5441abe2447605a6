/*
 * Defines the fixed set of filter-option groups. Each group has a display title, a sort position
 * and a field name derived from its constant name. Each constant can build a new
 * TopManOptionsEntity that carries these three values. Static lookups map a field name back to its
 * constant, or to a fallback when nothing matches.
 */
package com.selbelor.modules.industryInfo.api.enumerate;

import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * 筛选项
 */

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum DyOptionType {


    /**
     * 带货分类
     */
    category("带货分类",1),

    /**
     * 达人分类
     */
    contentType("达人分类",2),
    /**
     * 达人信息
     */
    topManInfo("达人信息",3),
    /**
     * 带货数据
     */
    saleData("带货数据",4),
    /**
     * 粉丝画像
     */
    fansData("粉丝画像",5),
    /**
     * 投放报价
     */
    priceQuoter("投放报价",6),
    /**
     * 其他筛选
     */
    other("其他筛选",7);

    /**
     * 筛选项标题
     */
    private final String  typeName;

    private final int sort;
    private final String fieldName;

    DyOptionType(String typeName,int sort) {
        this.typeName = typeName;
        this.sort = sort;
        // Appends "Vo" to the constant name, so saleData gets "saleDataVo"; lookups must pass this
        // exact, case-sensitive string.
        this.fieldName = this.name()+"Vo";
    }

    /**
     * 获取筛选vo
     * @return vo
     */
    public TopManOptionsEntity getTopManOptionsEntity(){
        TopManOptionsEntity vo = new TopManOptionsEntity();
        vo.setSort(this.sort);
        vo.setTitle(this.typeName);
        vo.setFieldName(this.fieldName);
        return vo;
    }


    public static DyOptionType getDyOptionType(String fieldName){
        // Gives null when no constant matches.
        return getDyOptionType(fieldName,null);
    }

    public static DyOptionType getDyOptionType(String fieldName,DyOptionType defaultType){

        // Scans in declaration order; a null fieldName never matches, so it returns defaultType.
        for (DyOptionType value : DyOptionType.values()) {
            if(value.fieldName.equals(fieldName)){
                return value;
            }
        }
        return defaultType;
    }



}
