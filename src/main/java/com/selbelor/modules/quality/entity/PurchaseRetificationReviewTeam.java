/*
 * Maps one row of the purchase_retification_review_team table through MyBatis-Plus, each row
 * holding one member of a rectification review team, tied to its parent record by headId and to a
 * report by reportCode. Every field is bound to its column by @TableField, so the Java names can
 * differ from the column names, as reviesOption does with revies_option. @SrmLength caps each
 * string value, at 50 or 100 characters. The teamer and reviewResult fields hold codes from the
 * "yn" and "srmRectificationReviewResult" dictionaries, as marked by @Dict, and not display text.
 * Lombok generates the accessors, equals and hashCode. Because callSuper is false, equals and
 * hashCode compare only the fields declared here and ignore inherited ones, so two members that
 * differ only in BaseEntity fields count as equal in sets and maps. The columns fbk1 to fbk10 are
 * generic spare columns with no meaning given here.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商整评审小组
 */
@Data
@TableName("purchase_retification_review_team")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_retification_review_team对象", description = "供应商整评审小组")
public class PurchaseRetificationReviewTeam extends BaseEntity {
    /**
     * Fixed serialization version. Changing it means instances serialized under the old value will
     * no longer deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 报告编码
     */
    @TableField(value = "report_code")
    @Schema(description = "报告编码")
    @SrmLength(max = 100)
    private String reportCode;
    /**
     * 子账号
     */
    @TableField(value = "sub_account")
    @Schema(description = "子账号")
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * 成员姓名
     */
    @TableField(value = "realname")
    @Schema(description = "成员姓名")
    @SrmLength(max = 100)
    private String realname;

    /**
     * 是否组长
     */
    @TableField(value = "is_teamer")
    @Schema(description = "是否组长")
    @Dict("yn")
    @SrmLength(max = 100)
    private String teamer;

    /**
     * 参与节点
     */
    @TableField(value = "participant_node")
    @Schema(description = "参与节点")
    @SrmLength(max = 100)
    private String participantNode;

    /**
     * 联系电话
     */
    @TableField(value = "phone")
    @Schema(description = "联系电话")
    @SrmLength(max = 50)
    private String phone;

    /**
     * 邮箱
     */
    @TableField(value = "email")
    @Schema(description = "邮箱")
    @SrmLength(max = 100)
    private String email;

    /**
     * 评审结论
     */
    @Schema(description = "评审结论")
    @TableField(value = "review_result")
    @Dict("srmRectificationReviewResult")
    @SrmLength(max = 100)
    private String reviewResult;

    /**
     * 评审意见
     */
    @Schema(description = "评审意见")
    @TableField(value = "revies_option")
    @SrmLength(max = 100,scopeI18key = "i18n_title_reviewOpinion",scopeTitle = "评审意见")
    private String reviesOption;

	/**备用字段1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;
	/**备用字段2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;
	/**备用字段6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
	/**备用字段7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
	/**备用字段8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
	/**备用字段9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
	/**备用字段10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;
}
