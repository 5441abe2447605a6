/*
 * Holds one member of a review team as a row of the purchase_retification_review_team table for
 * MyBatis-Plus. Each field is bound to its column by @TableField, so a Java name may differ from
 * its column: teamer is stored in is_teamer. Every String field carries an @SrmLength maximum.
 * Lombok @Data generates the accessors, and @Accessors(chain = true) makes each setter return
 * this, so several fields can be set in one expression. @Dict links teamer to the yn dictionary
 * and reviewResult to srmRectificationReviewResult. The Swagger position values put headId first
 * at 2 and fbk10 last at 21, and the review opinion's length rule also supplies an i18n key and a
 * title for its message.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 
 * 成员
 */
@Data
@Accessors(chain = true)
@TableName("purchase_retification_review_team")
@ApiModel(value="purchase_retification_review_team对象", description="供应商整评审小组")
public class PurchaseRetificationReviewTeam extends BaseEntity {
	/**
	 * Java serialization uses this fixed version number when an instance is serialized. Changing
	 * it makes data written under the old value fail to deserialize, so keep it unless the
	 * serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;

	/**headId*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "headId",position = 2)
	@SrmLength(max = 50)
    private String headId;
	/**报告编码*/
    @TableField(value = "report_code")
	@ApiModelProperty(value = "报告编码",position = 3)
	@SrmLength(max = 100)
    private String reportCode;
	/**子账号*/
    @TableField(value = "sub_account")
	@ApiModelProperty(value = "子账号",position = 4)
	@SrmLength(max = 50)
    private String subAccount;
	/**姓名*/
    @TableField(value = "realname")
	@ApiModelProperty(value = "成员姓名",position = 5)
	@SrmLength(max = 100)
    private String realname;
	/**是否组长*/
    @TableField(value = "is_teamer")
	@ApiModelProperty(value = "是否组长",position = 6)
    @Dict(dicCode = "yn")
	@SrmLength(max = 100)
    private String teamer;
	/**参与节点*/
    @TableField(value = "participant_node")
	@ApiModelProperty(value = "参与节点",position = 7)
	@SrmLength(max = 100)
    private String participantNode;
	/**联系电话*/
    @TableField(value = "phone")
	@ApiModelProperty(value = "联系电话",position = 8)
	@SrmLength(max = 50)
    private String phone;
	/**邮箱*/
    @TableField(value = "email")
	@ApiModelProperty(value = "邮箱",position = 9)
	@SrmLength(max = 100)
    private String email;
	/**评审结论*/
    @TableField(value = "review_result")
	@ApiModelProperty(value = "评审结论",position = 10)
	@Dict(dicCode = "srmRectificationReviewResult")
	@SrmLength(max = 100)
    private String reviewResult;
	/**评审意见*/
    @TableField(value = "revies_option")
	@ApiModelProperty(value = "评审意见",position = 11)
	@SrmLength(max = 100,scopeI18key = "i18n_title_reviewOpinion",scopeTitle = "评审意见")
    private String reviesOption;
	/**fbk1*/
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 12)
	@SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 13)
	@SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 14)
	@SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 15)
	@SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 16)
	@SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 17)
	@SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 18)
	@SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 19)
	@SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 20)
	@SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 21)
	@SrmLength(max = 100)
    private String fbk10;

}
