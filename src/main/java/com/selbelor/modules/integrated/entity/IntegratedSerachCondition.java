package com.selbelor.modules.integrated.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 协同单据查询条件（按业务模块查询协同单据时的入参，复制给各模块的 IntegratedSerachConditionDTO）
 */
@Data
public class IntegratedSerachCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 协同id */
    private String integratedId;
    /** 方案整合协同核心-单据id */
    private String businessTypeCore;
    /** 方案整合协同编号 - 编号 */
    private String businessTypeNumber;
    /** 方案整合协同编号-其它相关 */
    private String businessTypeOther;
    private List<String> businessTypeIds;
    /** 方案整合协同编号，用于在合同中根据方案编号查找合同相关的单据 */
    private List<String> businessTypeIntegrateIds;
    /** 业务单据类型 */
    private String businessDataType;
    /**
     * fastjson formats both dates as yyyy-MM-dd, so time of day is lost in JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date beginDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;
}
