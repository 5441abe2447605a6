package com.selbelor.modules.siteInspection.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 8D报告模板 - 实体类VO
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class EightReportVo implements Serializable {
    /** 8D编号 */
    private String eightDisciplinesNumber;
    /** 8D状态 */
    private String eightDisciplinesStatus;
    /** 关闭状况 */
    private String closedCondition;
    /** 删除标识 */
    private int deleted;


}
