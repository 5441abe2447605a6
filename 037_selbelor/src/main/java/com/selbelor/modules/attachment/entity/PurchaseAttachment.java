/*
 * Describes one row of the purchase_attachment table: a file tied to a business document by
 * headId, and optionally a line number, with uploader accounts, storage details, send and receive
 * flags, validity dates and ten spare string columns. MyBatis-Plus maps each field to the column
 * named in its @TableField, except the two marked exist = false, which are carried only in memory
 * and JSON. Several @Dict annotations hold a table, a text expression and a condition whose ${...}
 * placeholders name fields of this class; the sub-account condition reads both uploadElsAccount
 * and uploadSubAccount, so it depends on both being filled. Jackson reads and writes uploadTime to
 * the second but effectiveDate and expiryDate to the day, all in GMT+8.
 */
package com.selbelor.modules.attachment.entity;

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
@Accessors(chain = true)
@TableName("purchase_attachment")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_attachment对象", description="采购附件")
public class PurchaseAttachment extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps the class version stable when fields are added or removed.
     * Without it, Java serialization would compute a version from the class shape, and serialized
     * copies written before a change would fail to load after it.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50,scopeI18key = "",scopeTitle = "关联id")
    private String relationId;

    /**业务单据id*/
    @NotEmpty(message = " is required.")
    @ApiModelProperty(value = "业务单据id", position = 3)
    @TableField("head_id")
    @SrmLength(max = 50,scopeI18key = "",scopeTitle = "业务单据id")
    private String headId;

    /**业务单据行号*/
    @ApiModelProperty(value = "业务单据行号", position = 4)
    @TableField("item_number")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "业务单据行号")
    private String itemNumber;

    /**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 5)
    @TableField("business_type")
    @Dict(dicCode = "srmBusinessType")
    @SrmNotEmpty(zhMessage = "业务类型")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "业务类型")
    private String businessType;

    /**跳转路径*/
    @TableField("action_route_path")
    @SrmLength(max = 1000,scopeI18key = "",scopeTitle = "跳转路径")
    private String actionRoutePath;

    /**来源单号*/
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 45)
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "来源单号")
    private String sourceNumber;

    /**工厂*/
    @ApiModelProperty(value = "工厂", position = 28)
    @TableField("factory")
    @Dict(
            dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dicText = "concat(org_code,'_',org_name)",
            dictTable = "purchase_organization_info"
    )
    @SrmLength(max = 100)
    private String factory;

    /**文件类型*/
    @ApiModelProperty(value = "文件类型", position = 6)
    @TableField("file_type")
    @Dict(dicCode = "srmFileType")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "文件类型")
    private String fileType;

    /**文件上传方账号*/
    @ApiModelProperty(value = "文件上传方账号", position = 7)
    @TableField("upload_els_account")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "文件上传方账号")
    @Dict(
            dicCode = "els_account = '${uploadElsAccount}'",
            dicText = "concat(els_account,'_',name)",
            dictTable = "els_enterprise_info"
    )
    private String uploadElsAccount;

    /**文件上传方子账号*/
    @ApiModelProperty(value = "文件上传方子账号", position = 8)
    @TableField("upload_sub_account")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "文件上传方子账号")
    @Dict(
            dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'",
            dicText = "concat(sub_account,'_',realname)",
            dictTable = "els_subaccount_info"
    )
    private String uploadSubAccount;

    /**上传时间*/
    @ApiModelProperty(value = "上传时间", position = 9)
    @TableField("upload_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private java.util.Date uploadTime;

    /**文件名称*/
    @ApiModelProperty(value = "文件名称", position = 10)
    @TableField("file_name")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "文件名称")
    private String fileName;

    /**文件路径*/
    @ApiModelProperty(value = "文件路径", position = 11)
    @TableField("file_path")
    @SrmLength(max = 1000,scopeI18key = "",scopeTitle = "文件路径")
    private String filePath;

    /**文件大小*/
    @ApiModelProperty(value = "文件大小", position = 12)
    @TableField("file_size")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "文件大小")
    private String fileSize;

    /**发送状态：0:否、1：是*/
    @ApiModelProperty(value = "发送状态：0:否、1：是", position = 13)
    @TableField("send_status")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "发送状态")
    private String sendStatus;

    /**查收状态：0:否、1：是*/
    @ApiModelProperty(value = "查收状态：0:否、1：是", position = 14)
    @TableField("receive_status")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "查收状态")
    private String receiveStatus;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 15)
    @TableField("remark")
    @SrmLength(max = 1000,scopeI18key = "",scopeTitle = "备注")
    private String remark;

    /**来源类型：1：系统创建，2：外部系统*/
    @ApiModelProperty(value = "来源类型：1：系统创建，2：外部系统", position = 15)
    @TableField("source_type")
    @Dict(dicCode = "fileSourceType")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "来源类型")
    private String sourceType;

    /**存储方式*/
    @TableField("save_type")
    @Dict(dicCode = "fileStorageType")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "存储方式")
    private String saveType;

    /**物料编号*/
    @ApiModelProperty(value = "物料编号", position = 15)
    @TableField("material_number")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "物料编号")
    private String materialNumber;

    /**物料名称*/
    @ApiModelProperty(value = "物料名称", position = 15)
    @TableField("material_name")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "物料名称")
    private String materialName;

    /**
     * fbk1 through fbk10 are spare string columns with no fixed meaning in this class. Each is
     * capped at 100 characters, and each takes its own Swagger position from 16 to 25, so they are
     * listed in order in the API model. Any meaning has to be agreed by the code that fills them.
     */
    @ApiModelProperty(value = "fbk1", position = 16)
    @TableField("fbk1")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段1")
    private String  fbk1;

    /**
     * fbk2 follows the same rules as fbk1: a nullable string that is persisted to its own column
     * and capped at 100 characters.
     */
    @ApiModelProperty(value = "fbk2", position = 17)
    @TableField("fbk2")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段2")
    private String  fbk2;

    @ApiModelProperty(value = "fbk3", position = 18)
    @TableField("fbk3")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段3")
    private String  fbk3;

    @ApiModelProperty(value = "fbk4", position = 19)
    @TableField("fbk4")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段4")
    private String  fbk4;

    @ApiModelProperty(value = "fbk5", position = 20)
    @TableField("fbk5")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段5")
    private String  fbk5;

    @ApiModelProperty(value = "fbk6", position = 21)
    @TableField("fbk6")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段6")
    private String  fbk6;

    /**
     * From fbk7 onward the declarations drop the extra space before the field name, which makes no
     * difference to how the fields are mapped or validated.
     */
    @ApiModelProperty(value = "fbk7", position = 22)
    @TableField("fbk7")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段7")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 23)
    @TableField("fbk8")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段8")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 24)
    @TableField("fbk9")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段9")
    private String fbk9;

    /**
     * fbk10 is the last spare column and takes position 25; the extension, version and date fields
     * that follow continue the numbering.
     */
    @ApiModelProperty(value = "fbk10", position = 25)
    @TableField("fbk10")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段10")
    private String fbk10;

    /***扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 26)
    @TableField("extend_field")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "备用字段5")
    private String extendField;

    /**版本*/
    @TableField("attachment_version")
    @ApiModelProperty(value = "版本", position = 28)
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "版本")
    private String attachmentVersion;

    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 29)
    private Date effectiveDate;

    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 30)
    private Date expiryDate;

    /**协议类型*/
    @ApiModelProperty(value = "协议类型", position = 27)
    @TableField("protocol_type")
    @Dict(dicCode = "protocolType")
    @SrmLength(max = 100,scopeI18key = "",scopeTitle = "协议类型")
    private String protocolType;

    @TableField(exist = false)
    @SrmLength(max = 100)
    private String absoluteFilePath;

    /**
     * sourceOptType is also excluded from the table mapping, and unlike absoluteFilePath it
     * carries no length rule. Any value it holds exists only on this instance and disappears once
     * the entity is saved and read back.
     */
    @TableField(exist = false)
    private String sourceOptType;
}
