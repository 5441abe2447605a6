/*
 * Holds an inspection standard template for display or transfer by extending the head entity with
 * template identity, version, scoring, organization codes, audit flow state and twenty-one string
 * extension slots. Lombok's @Data generates the getters, setters, equals, hashCode and toString,
 * and @Accessors(chain = true) makes each setter return this, so values can be set in one chained
 * call. Scores and points are held as String, so any arithmetic on them needs parsing first.
 */
package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 验点标准模板
 */

@Data
@Accessors(chain = true)
public class ElsInspectionStandardVO extends ElsInspectionStandardHead {

	/**
	 * Java serialization compares this fixed value when reading; changing it stops earlier
	 * serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;
	/**数据版本号*/
	private Integer dataVersion;
	/**所属账户编码*/
	private String templateAccount;
	/**模板编码*/
	private String templateNumber;
	/**模板名称*/
	private String templateName;
	/**版本号*/
	private Integer templateVersion;
	/**验点模板标准名称*/
	private String inspectionStandardName;
	/**查验版本号*/
	private String versionNumber;
	/**分类*/
	private String classify;
	/**物料类型过滤范围*/
	private String materialTypeFiltrateRange;
	/**总得分*/
	private String totalScore;
	/**标准满分*/
	private String standardFullMarks;
	/**合格点*/
	private String qualifiedPoints;
	/**采购组织编码*/
	private String purchaseOrgCode;
	/**公司编码*/
	private String companyCode;
	/**工厂编码*/
	private String factoryCode;
	/**备注说明*/
	private String remark;
	/**是否回调发布审核*/
	private String pubishAudit;
	/**审核状态*/
	private String resultAuditStatus;
	/**审核流程id*/
	private String resultFlowId;
	/**扩展字段1*/
	private String fbk1;
	/**扩展字段2*/
	private String fbk2;
	/**扩展字段3*/
	private String fbk3;
	/**扩展字段4*/
	private String fbk4;
	/**扩展字段5*/
	private String fbk5;
	/**扩展字段6*/
	private String fbk6;
	/**扩展字段7*/
	private String fbk7;
	/**扩展字段8*/
	private String fbk8;
	/**扩展字段9*/
	private String fbk9;
	/**扩展字段10*/
	private String fbk10;
	/**扩展字段11*/
	private String fbk11;
	/**扩展字段12*/
	private String fbk12;
	/**扩展字段13*/
	private String fbk13;
	/**扩展字段14*/
	private String fbk14;
	/**扩展字段15*/
	private String fbk15;
	/**扩展字段16*/
	private String fbk16;
	/**扩展字段17*/
	private String fbk17;
	/**扩展字段18*/
	private String fbk18;
	/**扩展字段19*/
	private String fbk19;
	/**扩展字段20*/
	private String fbk20;
	/**扩展字段*/
	private String extendField;
}
