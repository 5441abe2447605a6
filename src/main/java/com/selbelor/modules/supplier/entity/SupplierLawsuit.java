/*
 * Maps one supplier lawsuit record to a row of the supplier_lawsuit table through MyBatis-Plus,
 * binding each field to the column named in its @TableField, with headId holding the id of the
 * enterprise information record it belongs to. Lombok @Data generates the getters, setters,
 * toString, equals and hashCode, and the generated equals and hashCode compare only the fields
 * declared here, not those inherited from BaseEntity. @SrmLength caps the length of most string
 * fields, while title, caseNo and casePersons have no cap. The two date fields are written to JSON
 * as yyyy-MM-dd in GMT+8 and parsed from request parameters in the same pattern, so any time of
 * day is dropped when they are output.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 法律诉讼
 */
@Data
@TableName("supplier_lawsuit")
@Tag(name="supplier_lawsuit对象", description="法律诉讼")
public class SupplierLawsuit extends BaseEntity {
    /**
     * Pins the version id used by Java serialization, so changing it makes instances serialized
     * under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**对应企业信息表id*/
	@TableField(value = "head_id")
	@Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
	private String headId;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
    @SrmLength(max = 100)
	private String supplierName;
	/**第三方id*/
	@TableField(value = "other_id")
	@Schema(description = "第三方id")
    @SrmLength(max = 50)
	private String otherId;
	/**案件金额*/
	@TableField(value = "case_money")
	@Schema(description = "案件金额")
    @SrmLength(max = 100)
	private String caseMoney;
	/**发布日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "submit_time")
	@Schema(description = "发布日期")
	private Date submitTime;
	/**文书类型*/
	@TableField(value = "doc_type")
	@Schema(description = "文书类型")
    @SrmLength(max = 1000)
	private String docType;
	/**案件在天眼查访问链接*/
	@TableField(value = "lawsuit_url")
	@Schema(description = "案件在天眼查访问链接")
    @SrmLength(max = 100)
	private String lawsuitUrl;
	/**案件名称*/
	@TableField(value = "title")
	@Schema(description = "案件名称")
	private String title;
	/**审理法院*/
	@TableField(value = "court")
	@Schema(description = "审理法院")
    @SrmLength(max = 100)
	private String court;
	/**裁判日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "judge_time")
	@Schema(description = "裁判日期")
	private Date judgeTime;
	/**案号*/
	@TableField(value = "case_no")
	@Schema(description = "案号")
	private String caseNo;
	/**案件类型*/
	@TableField(value = "case_type")
	@Schema(description = "案件类型")
    @SrmLength(max = 100)
	private String caseType;
	/**案由*/
	@TableField(value = "case_reason")
	@Schema(description = "案由")
    @SrmLength(max = 1000)
	private String caseReason;
	/**涉案方*/
	@TableField(value = "case_persons")
	@Schema(description = "涉案方")
	private String casePersons;
	/**新/旧(0-新数据,1-历史数据)*/
	@TableField(value = "distinction")
	@Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
	private String distinction;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
    /**模板编号*/
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**版本*/
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * As with the other fbk fields, the Schema description only repeats the column name, so the
     * generated API docs give callers no hint of what the field holds.
     */
    @TableField(value = "fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * The numbering stops at fbk10, so adding fbk11 needs both a new field here and a matching
     * column in supplier_lawsuit, because MyBatis-Plus includes every mapped field in the SQL it
     * generates and a field with no column makes those statements fail.
     */
    @TableField(value = "fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**案件类型标记	*/
    @TableField("case_type_mark")
    @Schema(description = "案件类型标记")
    @SrmLength(max = 150)
    private String caseTypeMark;
    /**原告*/
    @TableField("plaintiff")
    @Schema(description = "原告")
    @SrmLength(max = 520)
    private String plaintiff;
    /**案由标记*/
    @TableField("cause_mark")
    @Schema(description = "案由标记")
    @SrmLength(max = 50)
    private String causeMark;
    /**年份*/
    @TableField("judge_year")
    @Schema(description = "裁判年份")
    @SrmLength(max = 20)
    private String judgeYear;
    /**案件结果*/
    @TableField("result")
    @Schema(description = "裁判结果")
    @SrmLength(max = 50)
    private String result;
    /**审理程序标记*/
    @TableField("trial_mark")
    @Schema(description = "审理程序标记")
    @SrmLength(max = 150)
    private String trialMark;
    /**文书类型简写*/
    @TableField("doc_type_mark")
    @Schema(description = "文书类型简写")
    @SrmLength(max = 150)
    private String docTypeMark;
    /**审理程序名称*/
    @TableField("trial_name")
    @Schema(description = "审理程序名称")
    @SrmLength(max = 300)
    private String trialName;
    /**被告*/
    @TableField("defendant")
    @Schema(description = "被告")
    @SrmLength(max = 600)
    private String defendant;

    /**法院省份*/
    @TableField("court_province")
    @Schema(description = "法院省份")
    @SrmLength(max = 100)
    private String courtProvince;

}
