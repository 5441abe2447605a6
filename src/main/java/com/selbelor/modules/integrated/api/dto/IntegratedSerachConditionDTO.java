/*
 * Carries the filters for a collaborative document search: an integrated id, business-type values
 * and id lists, a document type and a date range. Setters return void here.
 */
package com.selbelor.modules.integrated.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 协同单据查询条件
 */
@Data
public class IntegratedSerachConditionDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**协同id*/
    private String integratedId;

    /**方案整合协同核心-单据id*/
    private String businessTypeCore;

    /**方案整合协同编号 - 编号*/
    private String businessTypeNumber;

    /**方案整合协同编号-其它相关 - 其它相关*/
    private String businessTypeOther;

    /**
     * Holds several business-type ids in one list.
     */
    private List<String> businessTypeIds;

    // 方案整合协同编号  用于在合同 根据方案编号查找合同相关的单据
    private List<String> businessTypeIntegrateIds;

    /**业务单据类型*/
    private String businessDataType;

    /**
     * fastjson reads and writes this as a day-only date string.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date beginDate;

    /**
     * Same day-only format as beginDate.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date endDate;
}
