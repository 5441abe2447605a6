/*
 * Holds a list of line-difference heads alongside the fields of one subject file: its number, name
 * and head id, the transport type with its dictionary text, the source type, number and id, the
 * bidding and enquiry statuses, and a flag for whether a rebid may be created. It has no logic of
 * its own; Lombok supplies accessors, toString and constructors.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class OverallRankVO {
    private static final long serialVersionUID = 1L;

    /**
     * Lombok builds accessor names from the field name as written, so the accessors are
     * getLineDifferenceHeadList and setLineDifferenceHeadList.
     */
    private List<LineDifferenceHead> LineDifferenceHeadList;
    /**
     * 主题文件编号
     */
    private String subjectNumber;

    /**
     * 主题文件名称
     */
    private String subjectName;

    /**
     * 主题文件头表id
     */
    private String subjectFileHeadId;

    /**
     * 运输方式
     */
    private String transportType;
    /**
     * 运输方式
     */
    private String transportType_dictText;

    /**
     * 来源类型
     */
    private String sourceType;

    /**
     * 来源单据编号
     */
    private String sourceNumber;

    /**
     * 来源单据Id
     */
    private String sourceId;

    /**
     * 竞价状态
     */
    private String ebiddingStatus;

    /**
     * 询价状态
     */
    private String enquiryStatus;

    /**
     * 是否可以创建再竞标
     */
    private boolean canRebidding;

    //暂时
    private String test;
}
