/*
 * Holds one supplier-side row of table fadada_seal_psn_sale, which MyBatis-Plus maps field by
 * field through @TableField, while Lombok @Data generates the accessors, equals, hashCode and
 * toString. Its columns cover an account and company, an organisation, a member, a seal with its
 * certificate details, a grant period and status, five spare text columns and a grant page link.
 * @SrmLength caps each string column, @Dict ties the two code columns to named dictionaries, and
 * @Schema feeds the API documentation.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Fadada member seal grant (supplier side).
 */
@Data
@TableName("fadada_seal_psn_sale")
@Tag(name = "fadada_seal_psn_sale\u5bf9\u8c61", description = "\u6cd5\u5927\u5927\u6210\u5458\u7528\u5370\uff08\u4f9b\u65b9\uff09")
public class SaleFadadaSealPsn extends BaseHeadEntity {
    /**
     * Fixed at 1L so serialized instances stay compatible; changing it makes objects serialized
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "\u91c7\u8d2dELS\u8d26\u53f7")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @Schema(description = "\u516c\u53f8\u540d\u79f0")
    @TableField(value = "company_name")
    @SrmLength(max = 100)
    private String companyName;

    /**
     * The organisation, member and seal ids share a 50-character cap, half of the 100 allowed for
     * the matching name columns.
     */
    @Schema(description = "\u6cd5\u5927\u5927\u673a\u6784Id")
    @TableField(value = "open_corp_id")
    @SrmLength(max = 50)
    private String openCorpId;

    @Schema(description = "\u673a\u6784\u540d\u79f0")
    @TableField(value = "corp_name")
    @SrmLength(max = 100)
    private String corpName;

    @Schema(description = "\u6210\u5458ID")
    @TableField(value = "member_id")
    @SrmLength(max = 50)
    private String memberId;

    @Schema(description = "\u5458\u5de5\u59d3\u540d")
    @TableField(value = "member_name")
    @SrmLength(max = 100)
    @KeyWord
    private String memberName;

    @Schema(description = "\u6cd5\u5927\u5927\u5370\u7ae0Id")
    @TableField(value = "seal_id")
    @SrmLength(max = 50)
    private String sealId;

    @Schema(description = "\u5370\u7ae0\u540d\u79f0")
    @TableField(value = "seal_name")
    @SrmLength(max = 100)
    @KeyWord
    private String sealName;

    @Schema(description = "\u5370\u7ae0\u7c7b\u578b")
    @TableField(value = "category_type")
    @SrmLength(max = 100)
    @Dict("fadadaCategoryType")
    private String categoryType;

    /**
     * Allows up to 1000 characters, as does sealGrantUrl, against 100 for the descriptive text
     * columns.
     */
    @Schema(description = "\u5370\u7ae0\u56fe\u7247\u5730\u5740")
    @TableField(value = "pic_file_url")
    @SrmLength(max = 1000)
    private String picFileUrl;

    @Schema(description = "\u8bc1\u4e66\u9881\u53d1\u673a\u6784")
    @TableField(value = "certca_org")
    @SrmLength(max = 100)
    private String certcaOrg;

    @Schema(description = "\u8bc1\u4e66\u52a0\u5bc6\u7b97\u6cd5\u7c7b\u578b")
    @TableField(value = "cert_encrypt_type")
    @SrmLength(max = 100)
    private String certEncryptType;

    @Schema(description = "\u6388\u6743\u65f6\u95f4")
    @TableField(value = "grant_time")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date grantTime;

    /**
     * Start and end dates are day-only: JSON drops the time of day after shifting to GMT+8, so an
     * instant at 17:30 UTC prints as the following calendar day.
     */
    @Schema(description = "\u6388\u6743\u5f00\u59cb\u65f6\u95f4")
    @TableField(value = "grant_start_time")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date grantStartTime;

    @Schema(description = "\u6388\u6743\u7ed3\u675f\u65f6\u95f4")
    @TableField(value = "grant_end_time")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date grantEndTime;

    @Schema(description = "\u6388\u6743\u72b6\u6001")
    @TableField(value = "grant_status")
    @SrmLength(max = 100)
    @Dict("fadadaGrantStatus")
    private String grantStatus;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "\u5370\u7ae0\u6210\u5458\u6388\u6743\u7684\u9875\u9762\u94fe\u63a5")
    @TableField(value = "seal_grant_url")
    @SrmLength(max = 1000)
    private String sealGrantUrl;

    /**
     * exist = false keeps MyBatis-Plus from reading or writing this field in SQL, so its value
     * only lives in memory and in JSON and comes back null when the row is reloaded from the
     * database.
     */
    @TableField(exist = false)
    private String flag;
}
