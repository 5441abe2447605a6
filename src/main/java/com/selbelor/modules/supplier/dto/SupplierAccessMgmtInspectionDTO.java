/*
 * Holds one row of a supplier-access site inspection: attachment details, the inspection
 * document's number, status, score, grade, conclusion and rectification deadline, plus a remark,
 * ten generic fbk slots and an extension field. Each field serves several uses at once: @Excel
 * gives the export column title and width, @ApiModelProperty orders the field in the API
 * description by position, @SrmLength caps its length, and @Dict ties a coded value to a
 * dictionary code. headId and policyNumber have no @Excel column. policyNumber's position of 38
 * places it after every other field in the API listing, even though it is declared earlier here.
 */
package com.selbelor.modules.supplier.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates accessors, a builder and both constructors; the builder relies on the all-args
 * constructor, while the no-args one lets JSON and form binding create an empty instance first.
 * The builder and all-args constructor cover only the fields declared here, not those inherited
 * from BaseEntity, and toString prints the BaseEntity part too. The single Date field is fixed to
 * day precision, yyyy-MM-dd, for Jackson (in GMT+8), Spring parameter binding, fastjson and Excel,
 * so no time of day is carried. Every other field is a String, including the score.
 */
@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtInspectionDTO extends BaseEntity {

    /**
     * A fixed serialVersionUID, so Java serialization does not derive a new one whenever fields
     * are added or changed.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @ApiModelProperty(value = "头id",position =2)
    @SrmLength(max = 50)
    private String headId;
    /**附件id*/
    @Excel(name = "附件id", width = 15)
    @ApiModelProperty(value = "附件id",position =3)
    @SrmLength(max = 50)
    private String attachmentId;
    /**附件名称*/
    @Excel(name = "附件名称", width = 15)
    @ApiModelProperty(value = "附件名称",position =4)
    @SrmLength(max = 1000)
    private String attachmentName;
    /**附件路径*/
    @Excel(name = "附件路径", width = 15)
    @ApiModelProperty(value = "附件路径",position =5)
    @SrmLength(max = 1000)
    private String attachmentPath;
    /**附件保存类型*/
    @Excel(name = "附件保存类型", width = 15)
    @ApiModelProperty(value = "附件保存类型",position =6)
    @SrmLength(max = 100)
    private String attachmentSaveType;
    /**是否必须：0否，1是*/
    @Excel(name = "是否必须：0否，1是", width = 15)
    @ApiModelProperty(value = "是否必须：0否，1是",position =7)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;
    /**准入策略编号*/
    @ApiModelProperty(value = "准入策略编号",position =38)
    @SrmLength(max = 100)
    private String policyNumber;
    /**现场考察单据编号*/
    @Excel(name = "现场考察单据编号", width = 15)
    @ApiModelProperty(value = "现场考察单据编号",position =8)
    @SrmLength(max = 100)
    private String documentsSerialNumber;
    /**现场考察单据状态*/
    @Excel(name = "现场考察单据状态", width = 15)
    @ApiModelProperty(value = "现场考察单据状态",position =9)
    @Dict(dicCode = "site_inspection_status")
    @SrmLength(max = 100)
    private String documentsStatus;
    /**考察得分*/
    @Excel(name = "考察得分", width = 15)
    @ApiModelProperty(value = "考察得分",position =10)
    @SrmLength(max = 100)
    private String inspectScore;
    /**得分等级*/
    @Excel(name = "得分等级", width = 15)
    @ApiModelProperty(value = "得分等级",position =11)
    @SrmLength(max = 100)
    private String scoreGrade;
    /**考察结论*/
    @Excel(name = "考察结论", width = 15)
    @ApiModelProperty(value = "考察结论",position =12)
    @Dict(dicCode = "inspection_conclusion")
    @SrmLength(max = 100)
    private String inspectionConclusion;
    /**限期整改完成时间*/
    @Excel(name = "限期整改完成时间", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "限期整改完成时间",position =13)
    private java.util.Date abarbeitungLimitTime;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注",position =14)
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1",position =15)
    @SrmLength(max = 1000)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2",position =16)
    @SrmLength(max = 1000)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3",position =17)
    @SrmLength(max = 1000)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4",position =18)
    @SrmLength(max = 1000)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5",position =19)
    @SrmLength(max = 1000)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6",position =20)
    @SrmLength(max = 1000)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7",position =21)
    @SrmLength(max = 1000)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8",position =22)
    @SrmLength(max = 1000)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9",position =23)
    @SrmLength(max = 1000)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10",position =24)
    @SrmLength(max = 1000)
    private String fbk10;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @ApiModelProperty(value = "扩展字段",position =25)
    @SrmLength(max = 1000)
    private String extendField;

}
