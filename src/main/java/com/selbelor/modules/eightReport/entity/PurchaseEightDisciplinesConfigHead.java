package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("purchase_eight_disciplines_config_head")
@ApiModel(value="purchase_eight_disciplines_config_head对象", description="8D标准配置头")
public class PurchaseEightDisciplinesConfigHead extends BaseEntity {

	/**
	 * Keep this value fixed. Changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 2)
	@SrmLength(max = 100)
	private String busAccount;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 4)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;
	/**配置编码*/
	@TableField(value = "config_number")
	@ApiModelProperty(value = "配置编码", position = 7)
	@KeyWord
	@SrmLength(max = 100)
	private String configNumber;
	/**配置状态:0:有效;1:作废*/
	@TableField(value = "config_status")
	@ApiModelProperty(value = "配置状态:0:有效;1:作废", position = 8)
	@Dict(dicCode = "srmConfigStatus")
	@SrmLength(max = 100)
	private String configStatus;
	/**配置名称*/
	@TableField(value = "config_name")
	@ApiModelProperty(value = "配置名称", position = 9)
	@KeyWord
	@SrmLength(max = 100)
	private String configName;
	/**配置类型*/
	@TableField(value = "config_type")
	@ApiModelProperty(value = "配置类型", position = 10)
	@Dict(dicCode = "srmConfigType")
	@SrmLength(max = 100)
	private String configType;
	/**评分标准*/
	@TableField(value = "score_standard")
	@ApiModelProperty(value = "评分标准", position = 10)
	@SrmLength(max = 12)
	private BigDecimal scoreStandard;
	/**配置明细*/
	@TableField(value = "config_detail")
	@ApiModelProperty(value = "配置明细", position = 11)
	@SrmLength(max = 100)
	private String configDetail;
	/**评分方式：0:系统计算、1:手工填写得分*/
	@TableField(value = "scoring_method")
	@ApiModelProperty(value = "评分方式：0:系统计算、1:手工填写得分", position = 12)
	@Dict(dicCode = "srmScoringMethod")
	@SrmLength(max = 100)
	private String scoringMethod;
	/**满分*/
	@TableField(value = "full_score")
	@ApiModelProperty(value = "满分", position = 13)
	@SrmLength(max = 12)
	private BigDecimal fullScore;
	/**评分人*/
	@TableField(value = "scorer")
	@ApiModelProperty(value = "评分人", position = 14)
	@SrmLength(max = 100)
	private String scorer;
	/**评分细则*/
	@TableField(value = "grading_rules")
	@ApiModelProperty(value = "评分细则", position = 15)
	@SrmLength(max = 1000)
	private String gradingRules;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 16)
	@SrmLength(max = 1000)
	private String remark;
	/**当前处理人ID*/
	@TableField(value = "current_by_id")
	@ApiModelProperty(value = "当前处理人ID", position = 17)
	@SrmLength(max = 50)
	private String currentById;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 18)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 19)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 20)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 21)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 22)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 23)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 24)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 25)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 26)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 27)
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 28)
	private String extendFields;
	/**版本号*/
	@TableField(value = "data_version")
	@ApiModelProperty(value = "版本号", position = 29)
	private Integer dataVersion;


    /**
    * 方法: 业务账号
    * 参数: 
    * 返回: 
    */
    public String getBusAccount() {
        // Each getter returns the stored reference as it is, and null stays null.
        return busAccount;
    }

    /**
    * 方法: 模板名称
    * 参数: 
    * 返回: 
    */
    public String getTemplateName() {
        return templateName;
    }

    /**
    * 方法: 模板编码
    * 参数: 
    * 返回: 
    */
    public String getTemplateNumber() {
        return templateNumber;
    }

    /**
    * 方法: 模板版本
    * 参数: 
    * 返回: 
    */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    /**
    * 方法: 模板账号
    * 参数: 
    * 返回: 
    */
    public String getTemplateAccount() {
        return templateAccount;
    }

    /**
    * 方法: 配置编码
    * 参数: 
    * 返回: 
    */
    public String getConfigNumber() {
        return configNumber;
    }

    /**
    * 方法: 配置状态:0:有效;1:作废
    * 参数: 
    * 返回: 
    */
    public String getConfigStatus() {
        return configStatus;
    }

    /**
    * 方法: 配置名称
    * 参数: 
    * 返回: 
    */
    public String getConfigName() {
        return configName;
    }

    /**
    * 方法: 配置类型
    * 参数: 
    * 返回: 
    */
    public String getConfigType() {
        return configType;
    }

    /**
    * 方法: 评分标准
    * 参数: 
    * 返回: 
    */
    public BigDecimal getScoreStandard() {
        return scoreStandard;
    }

    /**
    * 方法: 配置明细
    * 参数: 
    * 返回: 
    */
    public String getConfigDetail() {
        return configDetail;
    }

    /**
    * 方法: 评分方式：0:系统计算、1:手工填写得分
    * 参数: 
    * 返回: 
    */
    public String getScoringMethod() {
        return scoringMethod;
    }

    /**
    * 方法: 满分
    * 参数: 
    * 返回: 
    */
    public BigDecimal getFullScore() {
        return fullScore;
    }

    /**
    * 方法: 评分人
    * 参数: 
    * 返回: 
    */
    public String getScorer() {
        return scorer;
    }

    /**
    * 方法: 评分细则
    * 参数: 
    * 返回: 
    */
    public String getGradingRules() {
        return gradingRules;
    }

    /**
    * 方法: 备注
    * 参数: 
    * 返回: 
    */
    public String getRemark() {
        return remark;
    }

    /**
    * 方法: 当前处理人ID
    * 参数: 
    * 返回: 
    */
    public String getCurrentById() {
        // This ID identifies the current handler. It is capped at 50 characters by @SrmLength, the
        // same as templateAccount.
        return currentById;
    }

    /**
    * 方法: fbk1
    * 参数: 
    * 返回: 
    */
    public String getFbk1() {
        return fbk1;
    }

    /**
    * 方法: fbk2
    * 参数: 
    * 返回: 
    */
    public String getFbk2() {
        return fbk2;
    }

    /**
    * 方法: fbk3
    * 参数: 
    * 返回: 
    */
    public String getFbk3() {
        return fbk3;
    }

    /**
    * 方法: fbk4
    * 参数: 
    * 返回: 
    */
    public String getFbk4() {
        return fbk4;
    }

    /**
    * 方法: fbk5
    * 参数: 
    * 返回: 
    */
    public String getFbk5() {
        return fbk5;
    }

    /**
    * 方法: fbk6
    * 参数: 
    * 返回: 
    */
    public String getFbk6() {
        return fbk6;
    }

    /**
    * 方法: fbk7
    * 参数: 
    * 返回: 
    */
    public String getFbk7() {
        return fbk7;
    }

    /**
    * 方法: fbk8
    * 参数: 
    * 返回: 
    */
    public String getFbk8() {
        return fbk8;
    }

    /**
    * 方法: fbk9
    * 参数: 
    * 返回: 
    */
    public String getFbk9() {
        return fbk9;
    }

    /**
    * 方法: fbk10
    * 参数: 
    * 返回: 
    */
    public String getFbk10() {
        return fbk10;
    }

    /**
    * 方法: 扩展字段
    * 参数: 
    * 返回: 
    */
    public String getExtendFields() {
        return extendFields;
    }

    /**
    * 方法: 版本号
    * 参数: 
    * 返回: 
    */
    public Integer getDataVersion() {
        return dataVersion;
    }

    /**
    * 方法: 业务账号
    * 参数: busAccount:业务账号
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setBusAccount(final String busAccount) {
        // Every setter returns this to match @Accessors(chain = true), so calls can be chained on
        // one head. A new setter should follow the same shape, or chained call sites will stop
        // compiling.
        this.busAccount = busAccount;
        // No length or null check happens here. The @SrmLength limits declared on the fields apply
        // only where that validator is run, so a setter accepts values longer than the column
        // allows.
        return this;
    }

    /**
    * 方法: 模板名称
    * 参数: templateName:模板名称
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
    * 方法: 模板编码
    * 参数: templateNumber:模板编码
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    /**
    * 方法: 模板版本
    * 参数: templateVersion:模板版本
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setTemplateVersion(final Integer templateVersion) {
        // templateVersion is an Integer and may be null on a head that has no template version
        // set. Unboxing it into an int without a check throws NullPointerException.
        this.templateVersion = templateVersion;
        return this;
    }

    /**
    * 方法: 模板账号
    * 参数: templateAccount:模板账号
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
    * 方法: 配置编码
    * 参数: configNumber:配置编码
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setConfigNumber(final String configNumber) {
        // configNumber and configName carry @KeyWord, which marks them as the fields that keyword
        // lookups use. Renaming either field changes which fields that annotation covers.
        this.configNumber = configNumber;
        return this;
    }

    /**
    * 方法: 配置状态:0:有效;1:作废
    * 参数: configStatus:配置状态:0:有效;1:作废
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setConfigStatus(final String configStatus) {
        // The value is stored as a string code checked against the srmConfigStatus dictionary,
        // where 0 means valid and 1 means voided per the field comment. Pass the code as text ("0"
        // or "1"), not as a number.
        this.configStatus = configStatus;
        return this;
    }

    /**
    * 方法: 配置名称
    * 参数: configName:配置名称
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setConfigName(final String configName) {
        this.configName = configName;
        return this;
    }

    /**
    * 方法: 配置类型
    * 参数: configType:配置类型
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setConfigType(final String configType) {
        this.configType = configType;
        return this;
    }

    /**
    * 方法: 评分标准
    * 参数: scoreStandard:评分标准
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setScoreStandard(final BigDecimal scoreStandard) {
        // The value is kept as BigDecimal so scores keep their exact decimal digits. Compare
        // scores with compareTo rather than equals, because equals treats 5.0 and 5.00 as
        // different.
        this.scoreStandard = scoreStandard;
        return this;
    }

    /**
    * 方法: 配置明细
    * 参数: configDetail:配置明细
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setConfigDetail(final String configDetail) {
        this.configDetail = configDetail;
        return this;
    }

    /**
    * 方法: 评分方式：0:系统计算、1:手工填写得分
    * 参数: scoringMethod:评分方式：0:系统计算、1:手工填写得分
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setScoringMethod(final String scoringMethod) {
        // The value is a string code from the srmScoringMethod dictionary: 0 is system-calculated
        // and 1 is a manually entered score. Which score fields matter depends on this code, so
        // set it together with fullScore and gradingRules.
        this.scoringMethod = scoringMethod;
        return this;
    }

    /**
    * 方法: 满分
    * 参数: fullScore:满分
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFullScore(final BigDecimal fullScore) {
        // The full score is also a BigDecimal, so the same compareTo rule applies when checking a
        // score against this maximum.
        this.fullScore = fullScore;
        return this;
    }

    /**
    * 方法: 评分人
    * 参数: scorer:评分人
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setScorer(final String scorer) {
        this.scorer = scorer;
        return this;
    }

    /**
    * 方法: 评分细则
    * 参数: gradingRules:评分细则
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setGradingRules(final String gradingRules) {
        this.gradingRules = gradingRules;
        return this;
    }

    /**
    * 方法: 备注
    * 参数: remark:备注
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    /**
    * 方法: 当前处理人ID
    * 参数: currentById:当前处理人ID
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setCurrentById(final String currentById) {
        this.currentById = currentById;
        return this;
    }

    /**
    * 方法: fbk1
    * 参数: fbk1:fbk1
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk1(final String fbk1) {
        // fbk1 through fbk10 are free string columns capped at 100 characters each by @SrmLength,
        // and this class gives them no further meaning.
        this.fbk1 = fbk1;
        return this;
    }

    /**
    * 方法: fbk2
    * 参数: fbk2:fbk2
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    /**
    * 方法: fbk3
    * 参数: fbk3:fbk3
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**
    * 方法: fbk4
    * 参数: fbk4:fbk4
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    /**
    * 方法: fbk5
    * 参数: fbk5:fbk5
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
    * 方法: fbk6
    * 参数: fbk6:fbk6
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    /**
    * 方法: fbk7
    * 参数: fbk7:fbk7
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    /**
    * 方法: fbk8
    * 参数: fbk8:fbk8
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    /**
    * 方法: fbk9
    * 参数: fbk9:fbk9
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
    * 方法: fbk10
    * 参数: fbk10:fbk10
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
    * 方法: 扩展字段
    * 参数: extendFields:扩展字段
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setExtendFields(final String extendFields) {
        // Unlike the other text fields, extendFields has no @SrmLength limit, so its size is
        // bounded only by the column.
        this.extendFields = extendFields;
        return this;
    }

    /**
    * 方法: 版本号
    * 参数: dataVersion:版本号
    * 返回: 
    */
    public PurchaseEightDisciplinesConfigHead setDataVersion(final Integer dataVersion) {
        // Only the value is stored here. Nothing in this class bumps or checks it, so any version
        // handling depends on the caller that sets it.
        this.dataVersion = dataVersion;
        return this;
    }

}
