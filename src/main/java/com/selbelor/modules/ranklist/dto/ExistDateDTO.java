package com.selbelor.modules.ranklist.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * A rank date for which a platform's talent rank list has rows, with its rank type and date type.
 */
@Data
public class ExistDateDTO implements Serializable {
    /**
     * rankDate is a plain yyyy-MM-dd string, and dateType is a String here, unlike the Integer in
     * TopManRanklistDTO.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 榜单类型
     */
    private Integer rankType;

    /**
     * 时间类型
     */
    private String dateType;

    /**
     * 榜单日期 (yyyy-MM-dd)
     */
    private String rankDate;
}
