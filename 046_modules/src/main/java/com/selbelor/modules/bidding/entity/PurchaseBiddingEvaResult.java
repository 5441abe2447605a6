/*
 * Holds one scored row of a bid evaluation: the score one evaluator gave one supplier against one
 * evaluation criterion. Each row is tied to its header, project and line ids, and carries ten
 * spare columns, fbk1 to fbk10. MyBatis-Plus maps the class to table purchase_bidding_eva_result
 * and each field to the column named in its @TableField. Jackson, fastjson and Spring data binding
 * reach the fields through the getters and setters, and scoreTime has a fixed text pattern for all
 * three. equals, hashCode and toString all cover the same 28 declared fields in declaration order,
 * so two rows are equal only when every one of those fields matches.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("purchase_bidding_eva_result")
@Tag(
        name = "purchase_bidding_eva_result对象",
        description = "评标结果"
)
public class PurchaseBiddingEvaResult extends BaseEntity {
    /**
     * Java serialization reads this constant when the class is serializable through its supertype;
     * changing it makes streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Links this result to its header record through column head_id. It is the first field equals
     * compares, so a mismatch here ends the comparison before any other getter is read.
     */
    @Schema(
            description = "头id"
    )
    @TableField("head_id")
    @SrmLength(
            max = 50
    )
    private String headId;
    /**
     * Project id kept next to headId. Neither is derived from the other in this class, so callers
     * must set both so that they agree.
     */
    @TableField("project_id")
    @Schema(
            description = "项目Id"
    )
    @SrmLength(
            max = 50
    )
    private String projectId;
    /**
     * Line id, column item_id, naming the item of the header that this score belongs to. Like the
     * other ids it is a plain String with a cap of 50, and equality on it is case-sensitive
     * String.equals.
     */
    @Schema(
            description = "行id"
    )
    @TableField("item_id")
    @SrmLength(
            max = 50
    )
    private String itemId;
    /**
     * Supplier account scored by this row, column to_els_account. Together with regulationId and
     * subAccount it tells one evaluator's score on one criterion for one supplier apart from the
     * others, but nothing in this class makes that combination unique.
     */
    @Schema(
            description = "供应商账号"
    )
    @TableField("to_els_account")
    @SrmLength(
            max = 50
    )
    private String toElsAccount;
    /**
     * Supplier ERP code, a copied value with the larger cap of 100. It takes part in equals like
     * every other field, so two rows that differ only in this code are unequal.
     */
    @Schema(
            description = "供应商ERP编码"
    )
    @TableField("supplier_code")
    @SrmLength(
            max = 100
    )
    private String supplierCode;
    /**
     * Supplier name, also copied into the row. A name that changes after scoring leaves existing
     * rows with the old text, and those rows then compare unequal to fresh ones.
     */
    @Schema(
            description = "供应商名称"
    )
    @TableField("supplier_name")
    @SrmLength(
            max = 100
    )
    private String supplierName;
    /**
     * Id of the evaluation criterion. regulationName, regulationType, regulationDetail, inputType
     * and inputValue repeat that criterion's attributes on each result row, so every field below
     * describes the criterion rather than the score.
     */
    @Schema(
            description = "条例id"
    )
    @TableField("regulation_id")
    @SrmLength(
            max = 50
    )
    private String regulationId;
    @Schema(
            description = "指标名称"
    )
    @TableField("regulation_name")
    @SrmLength(
            max = 100
    )
    private String regulationName;
    @Schema(
            description = "指标类型(1:商务;2:技术)"
    )
    @TableField("regulation_type")
    @Dict("srmEvaluationBiddingType")
    @SrmLength(
            max = 100
    )
    private String regulationType;
    @Schema(
            description = "指标说明"
    )
    @TableField("regulation_detail")
    @SrmLength(
            max = 100
    )
    private String regulationDetail;
    /**
     * How the criterion is answered, per its schema text: 1 for manual entry, 2 for single choice,
     * 3 for multiple choice. It is stored as a String, and no code here checks that it holds one
     * of those values.
     */
    @Schema(
            description = "填写类型(1:手工输入,2:单选 ,3:多选)"
    )
    @TableField("input_type")
    @SrmLength(
            max = 100
    )
    private String inputType;
    /**
     * Reference answer for a manually entered criterion, per its schema text, capped at 100 like
     * the other criterion attributes.
     */
    @Schema(
            description = "手输题参考答案"
    )
    @TableField("input_value")
    @SrmLength(
            max = 100
    )
    private String inputValue;
    /**
     * Maximum score for the criterion. As a BigDecimal its equals and hashCode depend on scale: 10
     * and 10.00 are different values to equals, so two rows holding those would not be equal.
     */
    @Schema(
            description = "满分"
    )
    @TableField("full_mark")
    @SrmLength(
            max = 12
    )
    private BigDecimal fullMark;
    /**
     * Score awarded, also a BigDecimal. Nothing in this class checks that it lies between zero and
     * fullMark, so a score of 12 against a fullMark of 10 is stored as given.
     */
    @Schema(
            description = "评分"
    )
    @TableField("score")
    @SrmLength(
            max = 12
    )
    private BigDecimal score;
    /**
     * Sub-account of the person who gave the score, per its schema text, stored in column
     * sub_account.
     */
    @Schema(
            description = "评分人子账号"
    )
    @TableField("sub_account")
    @SrmLength(
            max = 50
    )
    private String subAccount;
    @JsonFormat(
            timezone = "GMT+8",
            pattern = "yyyy-MM-dd HH:mm:ss"
    )
    @JSONField(
            format = "yyyy-MM-dd HH:mm:ss"
    )
    @DateTimeFormat(
            pattern = "yyyy-MM-dd HH:mm:ss"
    )
    @Schema(
            description = "评分时间"
    )
    @TableField("score_time")
    private Date scoreTime;
    /**
     * Free-text note with the widest cap in the class, 1000.
     */
    @Schema(
            description = "备注"
    )
    @TableField("remark")
    @SrmLength(
            max = 1000
    )
    private String remark;
    /**
     * Address the evaluation was entered from, stored as text of up to 100 characters; nothing
     * here checks its format.
     */
    @Schema(
            description = "评标ip"
    )
    @TableField("eva_bid_ip")
    @SrmLength(
            max = 100
    )
    private String evaBidIp;
    /**
     * fbk1 through fbk10 are ten String columns of the same shape, each capped at 100, and this
     * class gives them no meaning. They are mapped, printed, hashed and compared exactly like the
     * named fields.
     */
    @Schema(
            description = "fbk1"
    )
    @TableField("fbk1")
    @SrmLength(
            max = 100
    )
    private String fbk1;
    @Schema(
            description = "fbk2"
    )
    @TableField("fbk2")
    @SrmLength(
            max = 100
    )
    private String fbk2;
    @Schema(
            description = "fbk3"
    )
    @TableField("fbk3")
    @SrmLength(
            max = 100
    )
    private String fbk3;
    @Schema(
            description = "fbk4"
    )
    @TableField("fbk4")
    @SrmLength(
            max = 100
    )
    private String fbk4;
    @Schema(
            description = "fbk5"
    )
    @TableField("fbk5")
    @SrmLength(
            max = 100
    )
    private String fbk5;
    @Schema(
            description = "fbk6"
    )
    @TableField("fbk6")
    @SrmLength(
            max = 100
    )
    private String fbk6;
    @Schema(
            description = "fbk7"
    )
    @TableField("fbk7")
    @SrmLength(
            max = 100
    )
    private String fbk7;
    @Schema(
            description = "fbk8"
    )
    @TableField("fbk8")
    @SrmLength(
            max = 100
    )
    private String fbk8;
    @Schema(
            description = "fbk9"
    )
    @TableField("fbk9")
    @SrmLength(
            max = 100
    )
    private String fbk9;
    @Schema(
            description = "fbk10"
    )
    @TableField("fbk10")
    @SrmLength(
            max = 100
    )
    private String fbk10;

    /**
     * The no-arg constructor leaves every field null. Frameworks that build the entity
     * reflectively and then call setters need it, and equals and hashCode both handle the all-null
     * state without error.
     */
    public PurchaseBiddingEvaResult() {
    }

    /**
     * Getters return the stored reference as it is. equals, hashCode and toString read fields
     * through these getters rather than directly, so a subclass that overrides a getter changes
     * all three.
     */
    public String getHeadId() {
        return this.headId;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getRegulationId() {
        return this.regulationId;
    }

    public String getRegulationName() {
        return this.regulationName;
    }

    public String getRegulationType() {
        return this.regulationType;
    }

    public String getRegulationDetail() {
        return this.regulationDetail;
    }

    public String getInputType() {
        return this.inputType;
    }

    public String getInputValue() {
        return this.inputValue;
    }

    public BigDecimal getFullMark() {
        return this.fullMark;
    }

    public BigDecimal getScore() {
        return this.score;
    }

    public String getSubAccount() {
        return this.subAccount;
    }

    public Date getScoreTime() {
        return this.scoreTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getEvaBidIp() {
        return this.evaBidIp;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public void setHeadId(final String headId) {
        this.headId = headId;
    }

    public void setProjectId(final String projectId) {
        this.projectId = projectId;
    }

    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    public void setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setRegulationId(final String regulationId) {
        this.regulationId = regulationId;
    }

    public void setRegulationName(final String regulationName) {
        this.regulationName = regulationName;
    }

    public void setRegulationType(final String regulationType) {
        this.regulationType = regulationType;
    }

    public void setRegulationDetail(final String regulationDetail) {
        this.regulationDetail = regulationDetail;
    }

    public void setInputType(final String inputType) {
        this.inputType = inputType;
    }

    public void setInputValue(final String inputValue) {
        this.inputValue = inputValue;
    }

    public void setFullMark(final BigDecimal fullMark) {
        this.fullMark = fullMark;
    }

    public void setScore(final BigDecimal score) {
        this.score = score;
    }

    public void setSubAccount(final String subAccount) {
        this.subAccount = subAccount;
    }

    @JsonFormat(
            timezone = "GMT+8",
            pattern = "yyyy-MM-dd HH:mm:ss"
    )
    public void setScoreTime(final Date scoreTime) {
        this.scoreTime = scoreTime;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setEvaBidIp(final String evaBidIp) {
        this.evaBidIp = evaBidIp;
    }

    public void setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
    }

    public void setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
    }

    public void setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
    }

    public void setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
    }

    public void setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
    }

    public void setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
    }

    /**
     * Joins all 28 fields in declaration order through their getters. A null field prints as null,
     * scoreTime prints through Date.toString rather than the JSON pattern, and nothing inherited
     * is printed.
     */
    public String toString() {
        return "PurchaseBiddingEvaResult(headId=" + this.getHeadId() + ", projectId=" + this.getProjectId() + ", itemId=" + this.getItemId() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", regulationId=" + this.getRegulationId() + ", regulationName=" + this.getRegulationName() + ", regulationType=" + this.getRegulationType() + ", regulationDetail=" + this.getRegulationDetail() + ", inputType=" + this.getInputType() + ", inputValue=" + this.getInputValue() + ", fullMark=" + this.getFullMark() + ", score=" + this.getScore() + ", subAccount=" + this.getSubAccount() + ", scoreTime=" + this.getScoreTime() + ", remark=" + this.getRemark() + ", evaBidIp=" + this.getEvaBidIp() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Compares the 28 declared fields in declaration order and returns at the first mismatch.
     * super.equals is not called, so no inherited state takes part. A field matches when both
     * sides are null, or when this side's value equals the other's.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PurchaseBiddingEvaResult)) {
            return false;
        } else {
            PurchaseBiddingEvaResult other = (PurchaseBiddingEvaResult)o;
            // Asking the other object's canEqual keeps equals symmetric with subclasses: if a
            // subclass overrides canEqual to require its own type, then a.equals(b) and
            // b.equals(a) are both false.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Null-safe check written in negative form: two nulls pass, a single null fails,
                // and otherwise String.equals decides.
                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                // The labeled block is the same check in positive form: break skips past return
                // false when the field matches, and falling out of the if chain reaches return
                // false. The two shapes alternate below and behave the same.
                label480: {
                    Object this$projectId = this.getProjectId();
                    Object other$projectId = other.getProjectId();
                    if (this$projectId == null) {
                        if (other$projectId == null) {
                            break label480;
                        }
                    } else if (this$projectId.equals(other$projectId)) {
                        break label480;
                    }

                    return false;
                }

                label473: {
                    Object this$itemId = this.getItemId();
                    Object other$itemId = other.getItemId();
                    if (this$itemId == null) {
                        if (other$itemId == null) {
                            break label473;
                        }
                    } else if (this$itemId.equals(other$itemId)) {
                        break label473;
                    }

                    return false;
                }

                label466: {
                    Object this$toElsAccount = this.getToElsAccount();
                    Object other$toElsAccount = other.getToElsAccount();
                    if (this$toElsAccount == null) {
                        if (other$toElsAccount == null) {
                            break label466;
                        }
                    } else if (this$toElsAccount.equals(other$toElsAccount)) {
                        break label466;
                    }

                    return false;
                }

                // The same negative-form check for supplierCode, placed between labeled blocks.
                // Swapping one shape for the other changes nothing as long as the field stays in
                // the same position.
                Object this$supplierCode = this.getSupplierCode();
                Object other$supplierCode = other.getSupplierCode();
                if (this$supplierCode == null) {
                    if (other$supplierCode != null) {
                        return false;
                    }
                } else if (!this$supplierCode.equals(other$supplierCode)) {
                    return false;
                }

                label452: {
                    Object this$supplierName = this.getSupplierName();
                    Object other$supplierName = other.getSupplierName();
                    if (this$supplierName == null) {
                        if (other$supplierName == null) {
                            break label452;
                        }
                    } else if (this$supplierName.equals(other$supplierName)) {
                        break label452;
                    }

                    return false;
                }

                label445: {
                    Object this$regulationId = this.getRegulationId();
                    Object other$regulationId = other.getRegulationId();
                    if (this$regulationId == null) {
                        if (other$regulationId == null) {
                            break label445;
                        }
                    } else if (this$regulationId.equals(other$regulationId)) {
                        break label445;
                    }

                    return false;
                }

                label438: {
                    Object this$regulationName = this.getRegulationName();
                    Object other$regulationName = other.getRegulationName();
                    if (this$regulationName == null) {
                        if (other$regulationName == null) {
                            break label438;
                        }
                    } else if (this$regulationName.equals(other$regulationName)) {
                        break label438;
                    }

                    return false;
                }

                label431: {
                    Object this$regulationType = this.getRegulationType();
                    Object other$regulationType = other.getRegulationType();
                    if (this$regulationType == null) {
                        if (other$regulationType == null) {
                            break label431;
                        }
                    } else if (this$regulationType.equals(other$regulationType)) {
                        break label431;
                    }

                    return false;
                }

                label424: {
                    Object this$regulationDetail = this.getRegulationDetail();
                    Object other$regulationDetail = other.getRegulationDetail();
                    if (this$regulationDetail == null) {
                        if (other$regulationDetail == null) {
                            break label424;
                        }
                    } else if (this$regulationDetail.equals(other$regulationDetail)) {
                        break label424;
                    }

                    return false;
                }

                label417: {
                    Object this$inputType = this.getInputType();
                    Object other$inputType = other.getInputType();
                    if (this$inputType == null) {
                        if (other$inputType == null) {
                            break label417;
                        }
                    } else if (this$inputType.equals(other$inputType)) {
                        break label417;
                    }

                    return false;
                }

                // inputValue is compared with String.equals, so a reference answer that differs
                // only in letter case or trailing spaces makes the rows unequal.
                Object this$inputValue = this.getInputValue();
                Object other$inputValue = other.getInputValue();
                if (this$inputValue == null) {
                    if (other$inputValue != null) {
                        return false;
                    }
                } else if (!this$inputValue.equals(other$inputValue)) {
                    return false;
                }

                // Uses BigDecimal.equals, so 5.0 against 5.00 fails here even though compareTo
                // would call them equal.
                label403: {
                    Object this$fullMark = this.getFullMark();
                    Object other$fullMark = other.getFullMark();
                    if (this$fullMark == null) {
                        if (other$fullMark == null) {
                            break label403;
                        }
                    } else if (this$fullMark.equals(other$fullMark)) {
                        break label403;
                    }

                    return false;
                }

                // Same scale-sensitive comparison for the awarded score; a score read back from
                // storage at a different scale than the one set in memory will not match.
                label396: {
                    Object this$score = this.getScore();
                    Object other$score = other.getScore();
                    if (this$score == null) {
                        if (other$score == null) {
                            break label396;
                        }
                    } else if (this$score.equals(other$score)) {
                        break label396;
                    }

                    return false;
                }

                label389: {
                    Object this$subAccount = this.getSubAccount();
                    Object other$subAccount = other.getSubAccount();
                    if (this$subAccount == null) {
                        if (other$subAccount == null) {
                            break label389;
                        }
                    } else if (this$subAccount.equals(other$subAccount)) {
                        break label389;
                    }

                    return false;
                }

                // Date.equals compares millisecond instants. Two times that print the same under
                // the seconds pattern but differ in milliseconds are therefore unequal.
                Object this$scoreTime = this.getScoreTime();
                Object other$scoreTime = other.getScoreTime();
                if (this$scoreTime == null) {
                    if (other$scoreTime != null) {
                        return false;
                    }
                } else if (!this$scoreTime.equals(other$scoreTime)) {
                    return false;
                }

                label375: {
                    Object this$remark = this.getRemark();
                    Object other$remark = other.getRemark();
                    if (this$remark == null) {
                        if (other$remark == null) {
                            break label375;
                        }
                    } else if (this$remark.equals(other$remark)) {
                        break label375;
                    }

                    return false;
                }

                label368: {
                    Object this$evaBidIp = this.getEvaBidIp();
                    Object other$evaBidIp = other.getEvaBidIp();
                    if (this$evaBidIp == null) {
                        if (other$evaBidIp == null) {
                            break label368;
                        }
                    } else if (this$evaBidIp.equals(other$evaBidIp)) {
                        break label368;
                    }

                    return false;
                }

                // From here the ten fbk columns are compared in numeric order, using both shapes,
                // with the same null rules as the named fields.
                label361: {
                    Object this$fbk1 = this.getFbk1();
                    Object other$fbk1 = other.getFbk1();
                    if (this$fbk1 == null) {
                        if (other$fbk1 == null) {
                            break label361;
                        }
                    } else if (this$fbk1.equals(other$fbk1)) {
                        break label361;
                    }

                    return false;
                }

                label354: {
                    Object this$fbk2 = this.getFbk2();
                    Object other$fbk2 = other.getFbk2();
                    if (this$fbk2 == null) {
                        if (other$fbk2 == null) {
                            break label354;
                        }
                    } else if (this$fbk2.equals(other$fbk2)) {
                        break label354;
                    }

                    return false;
                }

                label347: {
                    Object this$fbk3 = this.getFbk3();
                    Object other$fbk3 = other.getFbk3();
                    if (this$fbk3 == null) {
                        if (other$fbk3 == null) {
                            break label347;
                        }
                    } else if (this$fbk3.equals(other$fbk3)) {
                        break label347;
                    }

                    return false;
                }

                label340: {
                    Object this$fbk4 = this.getFbk4();
                    Object other$fbk4 = other.getFbk4();
                    if (this$fbk4 == null) {
                        if (other$fbk4 == null) {
                            break label340;
                        }
                    } else if (this$fbk4.equals(other$fbk4)) {
                        break label340;
                    }

                    return false;
                }

                Object this$fbk5 = this.getFbk5();
                Object other$fbk5 = other.getFbk5();
                if (this$fbk5 == null) {
                    if (other$fbk5 != null) {
                        return false;
                    }
                } else if (!this$fbk5.equals(other$fbk5)) {
                    return false;
                }

                label326: {
                    Object this$fbk6 = this.getFbk6();
                    Object other$fbk6 = other.getFbk6();
                    if (this$fbk6 == null) {
                        if (other$fbk6 == null) {
                            break label326;
                        }
                    } else if (this$fbk6.equals(other$fbk6)) {
                        break label326;
                    }

                    return false;
                }

                Object this$fbk7 = this.getFbk7();
                Object other$fbk7 = other.getFbk7();
                if (this$fbk7 == null) {
                    if (other$fbk7 != null) {
                        return false;
                    }
                } else if (!this$fbk7.equals(other$fbk7)) {
                    return false;
                }

                Object this$fbk8 = this.getFbk8();
                Object other$fbk8 = other.getFbk8();
                if (this$fbk8 == null) {
                    if (other$fbk8 != null) {
                        return false;
                    }
                } else if (!this$fbk8.equals(other$fbk8)) {
                    return false;
                }

                label305: {
                    Object this$fbk9 = this.getFbk9();
                    Object other$fbk9 = other.getFbk9();
                    if (this$fbk9 == null) {
                        if (other$fbk9 == null) {
                            break label305;
                        }
                    } else if (this$fbk9.equals(other$fbk9)) {
                        break label305;
                    }

                    return false;
                }

                Object this$fbk10 = this.getFbk10();
                Object other$fbk10 = other.getFbk10();
                if (this$fbk10 == null) {
                    if (other$fbk10 != null) {
                        return false;
                    }
                } else if (!this$fbk10.equals(other$fbk10)) {
                    return false;
                }

                // Reaching this line means all 28 comparisons passed.
                return true;
            }
        }
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds its own fields should
     * override it, so that a plain instance is not reported equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseBiddingEvaResult;
    }

    /**
     * Folds the same 28 fields in the same order as equals. The result starts at 1, then for each
     * field becomes result * 59 plus the field's hash, or plus 43 when the field is null. The int
     * arithmetic wraps on overflow without error. Equal objects get equal hashes because both
     * methods read the same fields, and a row changed after it is put into a HashSet can no longer
     * be found there.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $headId = this.getHeadId();
        // With headId null this first step gives 1 * 59 + 43 = 102.
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $projectId = this.getProjectId();
        // If projectId is also null, the step gives 102 * 59 + 43 = 6061.
        result = result * 59 + ($projectId == null ? 43 : $projectId.hashCode());
        Object $itemId = this.getItemId();
        result = result * 59 + ($itemId == null ? 43 : $itemId.hashCode());
        Object $toElsAccount = this.getToElsAccount();
        result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $supplierCode = this.getSupplierCode();
        result = result * 59 + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        Object $supplierName = this.getSupplierName();
        result = result * 59 + ($supplierName == null ? 43 : $supplierName.hashCode());
        Object $regulationId = this.getRegulationId();
        result = result * 59 + ($regulationId == null ? 43 : $regulationId.hashCode());
        Object $regulationName = this.getRegulationName();
        result = result * 59 + ($regulationName == null ? 43 : $regulationName.hashCode());
        Object $regulationType = this.getRegulationType();
        result = result * 59 + ($regulationType == null ? 43 : $regulationType.hashCode());
        Object $regulationDetail = this.getRegulationDetail();
        result = result * 59 + ($regulationDetail == null ? 43 : $regulationDetail.hashCode());
        Object $inputType = this.getInputType();
        result = result * 59 + ($inputType == null ? 43 : $inputType.hashCode());
        Object $inputValue = this.getInputValue();
        result = result * 59 + ($inputValue == null ? 43 : $inputValue.hashCode());
        Object $fullMark = this.getFullMark();
        // BigDecimal.hashCode depends on scale just as its equals does, which keeps this method
        // consistent with the comparison in equals.
        result = result * 59 + ($fullMark == null ? 43 : $fullMark.hashCode());
        Object $score = this.getScore();
        result = result * 59 + ($score == null ? 43 : $score.hashCode());
        Object $subAccount = this.getSubAccount();
        result = result * 59 + ($subAccount == null ? 43 : $subAccount.hashCode());
        Object $scoreTime = this.getScoreTime();
        // Date.hashCode is built from the millisecond value, matching the instant comparison in
        // equals.
        result = result * 59 + ($scoreTime == null ? 43 : $scoreTime.hashCode());
        Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        Object $evaBidIp = this.getEvaBidIp();
        result = result * 59 + ($evaBidIp == null ? 43 : $evaBidIp.hashCode());
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        // A field added here but left out of equals would let equal rows hash differently, so the
        // field lists of equals and hashCode must change together.
        return result;
    }
}
