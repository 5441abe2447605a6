/*
 * Maps one row of the fadada_seal_sale table to a MyBatis-Plus entity for a supplier-side seal,
 * adding these columns to whatever BaseHeadEntity supplies. Each field is bound to its column by
 * an explicit @TableField name rather than by name conversion, so a column rename must be made
 * here. Lombok @Data generates the accessors, equals, hashCode and toString, and @Accessors(chain
 * = true) makes each setter return this, so calls chain as new
 * SaleFadadaSeal().setSealId(a).setSealName(b). @SrmLength sets a length cap on every string field
 * except audit, and four fields carry a @Dict code: fadadaCategoryType, fadadaSealStatus, yn and
 * fadadaSealWillType. The only date field, expiresTime, is bound from request parameters and
 * written to JSON as yyyy-MM-dd, with JSON output rendered in GMT+8.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: fadada_seal_sale
 */
@Data
@Accessors(chain = true)
@TableName("fadada_seal_sale")
@ApiModel(value="fadada_seal_sale对象", description="法大大印章（供方）")
public class SaleFadadaSeal extends BaseHeadEntity {

    /**
     * Java compares this value when an instance is deserialized and rejects a stream whose value
     * differs, so keeping it at 1L lets data written by earlier builds still be read; changing it
     * makes such data unreadable.
     */
    private static final long serialVersionUID = 1L;

    
    /**采购ELS账号*/
    @ApiModelProperty(value = "采购ELS账号", position = 2)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    
    /**公司名称*/
    @ApiModelProperty(value = "公司名称", position = 3)
    @TableField(value = "company_name")
    @SrmLength(max = 100)
    private String companyName;
    
    /**法大大机构Id*/
    @ApiModelProperty(value = "法大大机构Id", position = 3)
    @TableField(value = "open_corp_id")
    @SrmLength(max = 50)
    private String openCorpId;
    
    /**印章创建时免密登入用户*/
    @ApiModelProperty(value = "印章创建时免密登入用户", position = 4)
    @TableField(value = "client_user_id")
    @SrmLength(max = 50)
    private String clientUserId;
    
    /**印章创建人姓名*/
    @ApiModelProperty(value = "印章创建人姓名", position = 5)
    @TableField(value = "user_name")
    @SrmLength(max = 100)
    private String userName;
    
    /**印章创建时序列号（用于回调时映射使用）*/
    @ApiModelProperty(value = "印章创建时序列号（用于回调时映射使用）", position = 6)
    @TableField(value = "create_serial_no")
    @SrmLength(max = 50)
    private String createSerialNo;
    
    /**法大大印章Id*/
    @ApiModelProperty(value = "法大大印章Id", position = 7)
    @TableField(value = "seal_id")
    @SrmLength(max = 50)
    private String sealId;
    
    /**印章名称*/
    @ApiModelProperty(value = "印章名称", position = 8)
    @TableField(value = "seal_name")
    @KeyWord
    @SrmLength(max = 100)
    private String sealName;
    
    /**印章标签*/
    @ApiModelProperty(value = "印章标签", position = 9)
    @TableField(value = "seal_tag")
    @SrmLength(max = 100)
    private String sealTag;
    
    /**印章类型*/
    @ApiModelProperty(value = "印章类型", position = 10)
    @TableField(value = "category_type")
    @Dict(dicCode = "fadadaCategoryType")
    @SrmLength(max = 100)
    private String categoryType;

    /**印章fileID*/
    @ApiModelProperty(value = "印章ID", position = 10)
    @TableField(value = "seal_file_id")
    @SrmLength(max = 100)
    private String sealFileId;
    
    /**印章图片地址*/
    @ApiModelProperty(value = "印章图片地址", position = 11)
    @TableField(value = "pic_file_url")
    @SrmLength(max = 1000)
    private String picFileUrl;
    
    /**印章状态*/
    @ApiModelProperty(value = "印章状态", position = 12)
    @TableField(value = "seal_status")
    @Dict(dicCode = "fadadaSealStatus")
    @SrmLength(max = 100)
    private String sealStatus;
    
    /**证书颁发机构*/
    @ApiModelProperty(value = "证书颁发机构", position = 13)
    @TableField(value = "certca_org")
    @SrmLength(max = 100)
    private String certcaOrg;
    
    /**证书加密算法类型*/
    @ApiModelProperty(value = "证书加密算法类型", position = 14)
    @TableField(value = "cert_encrypt_type")
    @SrmLength(max = 100)
    private String certEncryptType;
    
    /**创建印章的页面链接*/
    @ApiModelProperty(value = "创建印章的页面链接", position = 15)
    @TableField(value = "seal_create_url")
    @SrmLength(max = 1000)
    private String sealCreateUrl;
    
    /**重定向地址*/
    @ApiModelProperty(value = "重定向地址", position = 16)
    @TableField(value = "redirect_url")
    @SrmLength(max = 100)
    private String redirectUrl;
    
    /**印章审核工单ID*/
    @ApiModelProperty(value = "印章审核工单ID", position = 17)
    @TableField(value = "verify_id")
    @SrmLength(max = 50)
    private String verifyId;
    
    /**免签标识*/
    @ApiModelProperty(value = "免签标识", position = 18)
    @TableField(value = "visa_free")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String visaFree;
    
    /**免签重定向地址*/
    @ApiModelProperty(value = "免签重定向地址", position = 19)
    @TableField(value = "visa_free_redirect_url")
    @SrmLength(max = 100)
    private String visaFreeRedirectUrl;
    
    /**免签场景码*/
    @ApiModelProperty(value = "免签场景码", position = 20)
    @TableField(value = "scene_code")
    @SrmLength(max = 100)
    private String sceneCode;
    
    /**免签授权有效期*/
    @ApiModelProperty(value = "免签授权有效期", position = 21)
    @TableField(value = "expires_time")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date expiresTime;
    
    /**通知邮箱，用于每日10点接收昨天在该场景下的免确认签任务详情*/
    @ApiModelProperty(value = "通知邮箱，用于每日10点接收昨天在该场景下的免确认签任务详情", position = 22)
    @TableField(value = "email")
    @SrmLength(max = 100)
    private String email;
    
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 23)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 24)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 25)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 26)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 27)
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
     * Link for setting the seal to sign without verification; MyBatis-Plus uses the column name
     * given here, free_sign__url with two underscores, so it must match the table exactly and
     * cannot be derived from the field name freeSignUrl.
     */
    @ApiModelProperty(value = "印章设置免验证签链接", position = 17)
    @TableField(value = "free_sign__url")
    @SrmLength(max = 100)
    private String freeSignUrl;

    /**
     * Seal scenario, kept as a code of at most 100 characters and tagged with dictionary code
     * fadadaSealWillType, just as categoryType and sealStatus carry their own dictionary codes.
     */
    @ApiModelProperty(value = "印章场景", position = 9)
    @TableField(value = "seal_will_type")
    @Dict(dicCode = "fadadaSealWillType")
    @SrmLength(max = 100)
    private String sealWillType;

}
