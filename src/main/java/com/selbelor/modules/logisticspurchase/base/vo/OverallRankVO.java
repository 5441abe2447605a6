/*
 * Gathers, for a ranking view, the line-difference heads of one subject document together with
 * that document's number, name and id, its transport type and dictionary text, the source
 * logistics purchase document, the bidding and enquiry statuses and a re-bidding flag. All fields
 * are plain Lombok properties; because canRebidding is a primitive boolean, Lombok names its
 * getter isCanRebidding.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/*
    排名VO
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class OverallRankVO {
	private static final long serialVersionUID = 1L;
	// 线差明细头表
	private List<LineDifferenceHead> LineDifferenceHeadList;
	// 主题单编号
	private String subjectNumber;
	// 主题单名称
	private String subjectName;
	// 主题单id
	private String subjectFileHeadId;
	// 运输方式
	private String transportType;
	// 运输方式字典
	private String transportType_dictText;
	// 物流采购单来源类型
	private String sourceType;
	// 物流采购单来源编号
	private String sourceNumber;
	// 物流采购id
	private String sourceId;
	// 物流采购 竞价单 ebiddingStatus
	private String ebiddingStatus;
	// 线差主题询价单状态
	private String enquiryStatus;
	// 是否可以重新竞价
	private boolean canRebidding;
	// 测试数据
	private String test;



}
