package com.selbelor.modules.project.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目回款计划的一期，字段与项目回款实体同名，保存时按属性复制回实体。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ProjectReceivablesDTO extends BaseDTO {

    /**
     * callSuper = false, so equals and hashCode ignore the inherited BaseDTO fields. Two periods
     * with the same values here compare equal even if their inherited fields differ.
     */
    private static final long serialVersionUID = 1L;

    /** 项目基本信息id */
    private String projectId;

    /** 项目名称 */
    private String projectName;

    /** 合同付款时程 */
    private String contractPayTimeHistory;

    /** 付款时程 */
    private String payTimeHistory;

    /** 付款描述 */
    private String payRemark;

    /** 付款比例 */
    private BigDecimal payRate;

    /** 计划收款时间 */
    private Date planReceivablesTime;

    /** 计划收款金额 */
    private BigDecimal planReceivablesAmount;

    /** 开发票时间 */
    private String drawBillTime;

    /** 开发票金额 */
    private BigDecimal drawBillAmount;

    /** 实际收款时间 */
    private String actualReceivablesTime;

    /** 实际收款金额 */
    private BigDecimal actualReceivablesAmount;

    /** 累计收款金额 */
    private BigDecimal accumulativeReceivablesAmount;

    /** 排序 */
    private Integer sortIndex;

    /** 税率 */
    private BigDecimal tax;

    /** 备注 */
    private String remark;

    /** 发票号码 */
    private String billNo;

    /** 状态（有效、无效） */
    private String status;
}
