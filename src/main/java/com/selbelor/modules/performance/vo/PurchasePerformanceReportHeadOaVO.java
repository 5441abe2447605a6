/*
 * Carries an applicant's details, an application date and a serial number, plus a nested supplier
 * list, which fastjson reads and writes under numbered DATA_n keys instead of the Java field
 * names. Lombok generates the accessors, both constructors and toString.
 */
package com.selbelor.modules.performance.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;
import java.util.List;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true,onlyExplicitlyIncluded = false)
public class PurchasePerformanceReportHeadOaVO{
    /**
     * The JSON key, not the field name, is what appears in serialized output, so renaming a field
     * is harmless but changing a DATA_n value changes the payload.
     */
    @JSONField(name = "DATA_2")
    @ApiModelProperty(value = "申请人工号")
    private String subAccount;
    @JSONField(name = "DATA_1")
    @ApiModelProperty(value = "申请人姓名")
    private String realName;
    @JSONField(name = "DATA_3")
    @ApiModelProperty(value = "申请人部门")
    private String orgCode;
    @JSONField(name = "DATA_4")
    @ApiModelProperty(value = "申请人岗位")
    private String post;
    /**
     * The date is written and parsed as yyyy-MM-dd text, so any time of day is dropped.
     */
    @JSONField(name = "DATA_5",format = "yyyy-MM-dd")
    @ApiModelProperty(value = "申请日期")
    private Date createDate;
    @JSONField(name = "DATA_111")
    @ApiModelProperty(value = "OA流水号")
    private String reportNumber;
    /**
     * Serialized as a nested JSON array under DATA_315.
     */
    @JSONField(name = "DATA_315")
    @ApiModelProperty(value = "供应商列表")
    private List<PurchasePerformanceReportSupplierOaVO> purchasePerformanceReportSupplierList;

}
