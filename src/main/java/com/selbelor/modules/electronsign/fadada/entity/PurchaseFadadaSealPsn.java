/*
 * Holds one member's seal grant record on the purchasing side. MyBatis-Plus maps each field to the
 * column named in its @TableField, in the table fadada_seal_psn_purchase, and Swagger describes
 * the fields for the API. Lombok generates getters and setters, and the chained setters return
 * this, so calls can be strung together. Equality and hashCode compare only the fields declared
 * here and ignore those inherited from BaseHeadEntity, so two rows with different inherited keys
 * but equal own fields count as equal. @SrmLength caps the string lengths. grantStatus is
 * translated through the fadadaGrantStatus dictionary. memberName and sealName carry @KeyWord.
 * grantTime is formatted with date and time. grantStartTime and grantEndTime keep only the day,
 * and JSON renders all three in GMT+8.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serial;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: fadada_seal_psn对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("fadada_seal_psn_purchase")
@ApiModel(value = "fadada_seal_psn_purchase对象", description = "法大大成员用印（采方）")
public class PurchaseFadadaSealPsn extends BaseHeadEntity {

    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * 法大大机构Id
     */
    @ApiModelProperty(value = "法大大机构Id", position = 2)
    @TableField(value = "open_corp_id")
    @SrmLength(max = 50)
    private String openCorpId;
    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称", position = 3)
    @TableField(value = "corp_name")
    @SrmLength(max = 100)
    private String corpName;
    /**
     * 成员ID
     */
    @ApiModelProperty(value = "成员ID", position = 3)
    @TableField(value = "member_id")
    @SrmLength(max = 50)
    private String memberId;
    /**
     * 员工姓名
     */
    @ApiModelProperty(value = "员工姓名", position = 4)
    @TableField(value = "member_name")
    @SrmLength(max = 100)
    private @KeyWord String memberName;
    /**
     * 法大大印章Id
     */
    @ApiModelProperty(value = "法大大印章Id", position = 5)
    @TableField(value = "seal_id")
    @SrmLength(max = 50)
    private String sealId;
    /**
     * 印章名称
     */
    @ApiModelProperty(value = "印章名称", position = 6)
    @TableField(value = "seal_name")
    @SrmLength(max = 100)
    private @KeyWord String sealName;
    /**
     * 印章类型
     */
    @ApiModelProperty(value = "印章类型", position = 7)
    @TableField(value = "category_type")
    @SrmLength(max = 100)
    private String categoryType;
    /**
     * 印章图片地址
     */
    @ApiModelProperty(value = "印章图片地址", position = 8)
    @TableField(value = "pic_file_url")
    @SrmLength(max = 1000)
    private String picFileUrl;
    /**
     * 证书颁发机构
     */
    @ApiModelProperty(value = "证书颁发机构", position = 9)
    @TableField(value = "certca_org")
    @SrmLength(max = 100)
    private String certcaOrg;
    /**
     * 证书加密算法类型
     */
    @ApiModelProperty(value = "证书加密算法类型", position = 10)
    @TableField(value = "cert_encrypt_type")
    @SrmLength(max = 100)
    private String certEncryptType;
    /**
     * 授权时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "授权时间", position = 11)
    @TableField(value = "grant_time")
    private Date grantTime;
    /**
     * 授权开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "授权开始时间", position = 12)
    @TableField(value = "grant_start_time")
    private Date grantStartTime;
    /**
     * 授权结束时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "授权结束时间", position = 13)
    @TableField(value = "grant_end_time")
    private Date grantEndTime;
    /**
     * 授权状态
     */
    @ApiModelProperty(value = "授权状态", position = 14)
    @TableField(value = "grant_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "fadadaGrantStatus")
    private String grantStatus;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 15)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 16)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 17)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 18)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 19)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 印章成员授权的页面链接
     */
    @ApiModelProperty(value = "印章成员授权的页面链接", position = 8)
    @TableField(value = "seal_grant_url")
    @SrmLength(max = 1000)
    private String sealGrantUrl;

    /**
     * This field is marked exist = false, so MyBatis-Plus leaves it out of every generated insert,
     * update and select. It only travels in memory and through JSON, and a value set here is gone
     * once the record is reloaded from the table. Because Lombok builds equality from the fields
     * declared in this class, flag still takes part in equals and hashCode.
     */
    @TableField(exist = false)
    private String flag;


}
