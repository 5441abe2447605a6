/*
 * MyBatis-Plus entity for table fadada_seal_purchase, holding one purchasing-side seal record from
 * the external e-signature service. Each row carries the organisation and user the seal was
 * created under, the seal's remote identifiers, status and certificate details, the creation and
 * review links, and the visa-free signing settings. Lombok generates the accessors, and its
 * setters return this so calls can be chained. The generated equals/hashCode compare only the
 * fields declared here, not those inherited from BaseHeadEntity. Each column name comes from
 * @TableField rather than from the field name.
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

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 法大大印章
 */

@Data
@TableName("fadada_seal_purchase")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "fadada_seal_purchase对象", description = "法大大印章（采方）")
public class PurchaseFadadaSeal extends BaseHeadEntity {

	/**
	 * Fixed at 1 so serialized instances stay readable while it is unchanged; changing it makes
	 * previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "法大大机构Id", position = 2)
    @TableField(value = "open_corp_id")
    @SrmLength(max = 50)
    private String openCorpId;

    @ApiModelProperty(value = "印章创建时免密登入用户", position = 3)
    @TableField(value = "client_user_id")
    @SrmLength(max = 50)
    private String clientUserId;

    @ApiModelProperty(value = "印章创建人姓名", position = 4)
    @TableField(value = "user_name")
    @SrmLength(max = 100)
    private String userName;

    /**
     * Per its description, callbacks are matched back to this row through this number, so it links
     * the creation request to its asynchronous result.
     */
    @ApiModelProperty(value = "印章创建时序列号（用于回调时映射使用）", position = 5)
    @TableField(value = "create_serial_no")
    @SrmLength(max = 50)
    private String createSerialNo;

    /**
     * Identifier the remote service assigns to the seal, kept separate from sealFileId below,
     * which is a distinct column.
     */
    @ApiModelProperty(value = "法大大印章Id", position = 6)
    @TableField(value = "seal_id")
    @SrmLength(max = 50)
    private String sealId;

    @ApiModelProperty(value = "印章名称", position = 7)
    @TableField(value = "seal_name")
    @SrmLength(max = 100)
    @KeyWord
    private String sealName;

    @ApiModelProperty(value = "印章标签", position = 8)
    @TableField(value = "seal_tag")
    @SrmLength(max = 100)
    private String sealTag;

    @ApiModelProperty(value = "印章类型", position = 9)
    @TableField(value = "category_type")
    @SrmLength(max = 100)
    private String categoryType;

    @ApiModelProperty(value = "印章ID", position = 10)
    @TableField(value = "seal_file_id")
    @SrmLength(max = 100)
    private String sealFileId;

    @ApiModelProperty(value = "印章图片地址", position = 10)
    @TableField(value = "pic_file_url")
    @SrmLength(max = 1000)
    private String picFileUrl;

    /**
     * Holds a code from the fadadaSealStatus dictionary rather than display text.
     */
    @ApiModelProperty(value = "印章状态", position = 11)
    @TableField(value = "seal_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "fadadaSealStatus")
    private String sealStatus;

    @ApiModelProperty(value = "证书颁发机构", position = 12)
    @TableField(value = "certca_org")
    @SrmLength(max = 100)
    private String certcaOrg;

    @ApiModelProperty(value = "证书加密算法类型", position = 13)
    @TableField(value = "cert_encrypt_type")
    @SrmLength(max = 100)
    private String certEncryptType;

    /**
     * Page link through which the seal is created, stored up to 1000 characters like picFileUrl.
     */
    @ApiModelProperty(value = "创建印章的页面链接", position = 14)
    @TableField(value = "seal_create_url")
    @SrmLength(max = 1000)
    private String sealCreateUrl;

    @ApiModelProperty(value = "印章审核工单ID", position = 15)
    @TableField(value = "verify_id")
    @SrmLength(max = 50)
    private String verifyId;

    @ApiModelProperty(value = "重定向地址", position = 16)
    @TableField(value = "redirect_url")
    @SrmLength(max = 100)
    private String redirectUrl;

    /**
     * Holds a code from the yn dictionary and marks whether visa-free signing is set for this
     * seal. The link, redirect, scene code, expiry and email fields below belong to the same
     * setting.
     */
    @ApiModelProperty(value = "免签标识", position = 17)
    @TableField(value = "visa_free")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String visaFree;

    @ApiModelProperty(value = "印章设置免验证签链接", position = 17)
    @TableField(value = "free_sign__url")
    @SrmLength(max = 100)
    private String freeSignUrl;

    @ApiModelProperty(value = "免签重定向地址", position = 18)
    @TableField(value = "visa_free_redirect_url")
    @SrmLength(max = 100)
    private String visaFreeRedirectUrl;

    @ApiModelProperty(value = "免签场景码", position = 19)
    @TableField(value = "scene_code")
    @SrmLength(max = 100)
    private String sceneCode;

    /**
     * Only the calendar date is kept in JSON, and it is rendered in GMT+8. An instant late in the
     * UTC day therefore serializes as the following date. Incoming request parameters are parsed
     * with the same yyyy-MM-dd pattern, giving midnight of that date.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "免签授权有效期", position = 20)
    @TableField(value = "expires_time")
    private Date expiresTime;

    /**
     * Per its description, this address receives a daily summary of the previous day's visa-free
     * signing tasks for this scene.
     */
    @ApiModelProperty(value = "通知邮箱，用于每日10点接收昨天在该场景下的免确认签任务详情", position = 21)
    @TableField(value = "email")
    @SrmLength(max = 100)
    private String email;

    @ApiModelProperty(value = "fbk1", position = 22)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 23)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 24)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 25)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 26)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @ApiModelProperty(value = "机构名称", position = 20)
    @TableField(value = "org_name")
    @SrmLength(max = 100)
    private String orgName;

    @ApiModelProperty(value = "审核状态", position = 20)
    @TableField(value = "audit")
    private String audit;

    /**
     * Holds a code from the fadadaSealWillType dictionary.
     */
    @ApiModelProperty(value = "印章场景", position = 9)
    @TableField(value = "seal_will_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "fadadaSealWillType")
    private String sealWillType;

}
