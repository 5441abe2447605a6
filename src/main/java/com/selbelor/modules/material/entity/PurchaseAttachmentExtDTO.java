/*
 * Describes one purchase attachment row as MyBatis-Plus maps it onto the purchase_attachment
 * table. Each field is bound to its column by @TableField except absoluteFilePath, which is marked
 * exist = false and so is left out of the SQL that MyBatis-Plus builds for this entity. Lombok
 * generates the accessors, equality and toString. Jackson and Spring read and write uploadTime
 * with seconds, and the effective and expiry dates as plain days. Bean Validation's @NotEmpty on
 * headId rejects a null or empty value, but only where the object is actually validated.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_attachment")
@ApiModel(value="purchase_attachment对象", description="采购附件")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseAttachmentExtDTO  extends BaseEntity {
    /**
     * Java serialization uses this fixed identifier when the class is serializable. Changing it
     * makes instances that were serialized earlier fail to deserialize with an
     * InvalidClassException. Keeping it at 1L lets compatible field additions still load.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "")
    private String relationId;

    /**业务单据id*/
    @NotEmpty(message = " is required.")
    @ApiModelProperty(value = "业务单据id", position = 3)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "业务单据id", scopeI18key = "")
    private String headId;

    /**业务单据行号*/
    @ApiModelProperty(value = "业务单据行号", position = 4)
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "业务单据行号", scopeI18key = "")
    private String itemNumber;

    /**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 5)
    @TableField(value = "business_type")
    @Dict(dicCode = "srmBusinessType")
    @SrmNotEmpty(zhMessage = "业务类型")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "")
    private String businessType;

    /**跳转路径*/
    @TableField(value = "action_route_path")
    @SrmLength(max = 1000, scopeTitle = "跳转路径", scopeI18key = "")
    private String actionRoutePath;

    /**来源单号*/
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 45)
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "")
    private String sourceNumber;

    /**文件类型*/
    @ApiModelProperty(value = "文件类型", position = 6)
    @TableField(value = "file_type")
    @Dict(dicCode = "srmFileType")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "")
    private String fileType;

    /**文件上传方账号*/
    @ApiModelProperty(value = "文件上传方账号", position = 7)
    @TableField(value = "upload_els_account")
    @SrmLength(max = 100, scopeTitle = "文件上传方账号", scopeI18key = "")
    @Dict(dicCode = "els_account = '${uploadElsAccount}'", dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;

    /**文件上传方子账号*/
    @ApiModelProperty(value = "文件上传方子账号", position = 8)
    @TableField(value = "upload_sub_account")
    @SrmLength(max = 100, scopeTitle = "文件上传方子账号", scopeI18key = "")
    @Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String uploadSubAccount;

    /**上传时间*/
    @ApiModelProperty(value = "上传时间", position = 9)
    @TableField(value = "upload_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;

    /**文件名称*/
    @ApiModelProperty(value = "文件名称", position = 10)
    @TableField(value = "file_name")
    @SrmLength(max = 100, scopeTitle = "文件名称", scopeI18key = "")
    private String fileName;

    /**文件路径*/
    @ApiModelProperty(value = "文件路径", position = 11)
    @TableField(value = "file_path")
    @SrmLength(max = 1000, scopeTitle = "文件路径", scopeI18key = "")
    private String filePath;

    /**文件大小*/
    @ApiModelProperty(value = "文件大小", position = 12)
    @TableField(value = "file_size")
    @SrmLength(max = 100, scopeTitle = "文件大小", scopeI18key = "")
    private String fileSize;

    /**发送状态：0:否、1：是*/
    @ApiModelProperty(value = "发送状态：0:否、1：是", position = 13)
    @TableField(value = "send_status")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "")
    private String sendStatus;

    /**查收状态：0:否、1：是*/
    @ApiModelProperty(value = "查收状态：0:否、1：是", position = 14)
    @TableField(value = "receive_status")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "查收状态", scopeI18key = "")
    private String receiveStatus;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 15)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
    private String remark;

    /**来源类型：1：系统创建，2：外部系统*/
    @ApiModelProperty(value = "来源类型：1：系统创建，2：外部系统", position = 15)
    @TableField(value = "source_type")
    @Dict(dicCode = "fileSourceType")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "")
    private String sourceType;

    /**存储方式*/
    @TableField(value = "save_type")
    @Dict(dicCode = "fileStorageType")
    @SrmLength(max = 100, scopeTitle = "存储方式", scopeI18key = "")
    private String saveType;

    /**物料编号*/
    @ApiModelProperty(value = "物料编号", position = 15)
    @TableField(value = "material_number")
    @SrmLength(max = 100, scopeTitle = "物料编号", scopeI18key = "")
    private String materialNumber;

    /**物料名称*/
    @ApiModelProperty(value = "物料名称", position = 15)
    @TableField(value = "material_name")
    @SrmLength(max = 100, scopeTitle = "物料名称", scopeI18key = "")
    private String materialName;

    /**备用字段1*/
    @ApiModelProperty(value = "fbk1", position = 16)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;

    /**备用字段2*/
    @ApiModelProperty(value = "fbk2", position = 17)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;

    /**备用字段3*/
    @ApiModelProperty(value = "fbk3", position = 18)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;

    /**备用字段4*/
    @ApiModelProperty(value = "fbk4", position = 19)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;
    /**备用字段5*/
    @ApiModelProperty(value = "fbk5", position = 20)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;

    /**备用字段6*/
    @ApiModelProperty(value = "fbk6", position = 21)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "备用字段6", scopeI18key = "")
    private String fbk6;

    /**备用字段7*/
    @ApiModelProperty(value = "fbk7", position = 22)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "备用字段7", scopeI18key = "")
    private String fbk7;

    /**备用字段8*/
    @ApiModelProperty(value = "fbk8", position = 23)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "备用字段8", scopeI18key = "")
    private String fbk8;

    /**备用字段9*/
    @ApiModelProperty(value = "fbk9", position = 24)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "备用字段9", scopeI18key = "")
    private String fbk9;

    /**备用字段10*/
    @ApiModelProperty(value = "fbk10", position = 25)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "备用字段10", scopeI18key = "")
    private String fbk10;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 26)
    @TableField(value = "extend_field")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String extendField;

    /**版本*/
    @TableField(value = "attachment_version")
    @ApiModelProperty(value = "版本", position = 28)
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "")
    private String attachmentVersion;

    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "生效日期", position = 29)
    private Date effectiveDate;

    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "失效日期", position = 30)
    private Date expiryDate;

    /**协议类型*/
    @ApiModelProperty(value = "协议类型", position = 27)
    @TableField(value = "protocol_type")
    @Dict(dicCode = "protocolType")
    @SrmLength(max = 100, scopeTitle = "协议类型", scopeI18key = "")
    private String protocolType;
    /**附件绝对路径*/
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String absoluteFilePath;
}
