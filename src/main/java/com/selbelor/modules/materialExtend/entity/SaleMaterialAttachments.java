/*
 * Maps one row of table sale_material_attachments: an attachment record tied to a header and a
 * related record, holding the stored file, its template, certification details with three dates,
 * licence classification codes and identifiers returned from an ERP system. The class holds data
 * only. Lombok's @Data generates accessors, equals, hashCode and toString, and @Accessors(chain =
 * true) makes each setter return this, so several values can be set in one expression. Every
 * instance field names its column through @TableField, so renaming a Java field does not move its
 * column. Date fields are written and read as yyyy-MM-dd by Jackson, fastjson and Spring binding,
 * and extendFields is typed as Object.
 */
package com.selbelor.modules.materialExtend.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 商品首营的附件
 */
@Data
@Accessors(chain = true)
@TableName("sale_material_attachments")
@ApiModel(value = "sale_material_attachments对象", description = "商品首营的附件")
public class SaleMaterialAttachments extends BaseEntity {

    /**
     * Pinned at 1L, so adding or removing fields does not change the serialization id;
     * compatibility of stored serialized forms then rests on field layout alone.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain string column with no length annotation, unlike headId and most later fields.
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * Holds the id of the related record as a free string; nothing in this class checks its format
     * or that the record exists.
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * Tagged with dictionary code srmCommodityCategory. Its Swagger position 5 is shared with
     * headId, so documentation order between the two is not set by position.
     */
    @ApiModelProperty(value = "商品类别", position = 5)
    @TableField(value = "commodity_category")
    @Dict(dicCode = "srmCommodityCategory")
    private String commodityCategory;

    /**
     * Documented at position 4 although declared after commodityCategory; Swagger orders
     * properties by position, not by declaration order.
     */
    @ApiModelProperty(value = "采购方账号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    @ApiModelProperty(value = "头id", position = 5)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    @Excel(name = "附件id",width = 15)
    @ApiModelProperty(value = "附件id", position = 6)
    @TableField(value = "attachment_id")
    private String attachmentId;

    /**
     * 经营范围
     */
    @Excel(name = "经营范围",width = 15)
    @TableField(value = "business_scope")
    @ApiModelProperty(value = "经营范围", position = 17)
    @Dict(dicCode = "srmBusinessScope")
    private String businessScope;

    /**
     * 附件名称
     */
    @Excel(name = "附件名称",width = 15)
    @ApiModelProperty(value = "附件名称", position = 7)
    @TableField(value = "attachment_name")
    private String attachmentName;

    /**
     * 附件路径
     */
    @Excel(name = "附件路径",width = 15)
    @ApiModelProperty(value = "附件路径", position = 8)
    @TableField(value = "attachment_path")
    private String attachmentPath;

    /**
     * 附件保存类型
     */
    @Excel(name = "附件保存类型",width = 15)
    @ApiModelProperty(value = "附件保存类型", position = 9)
    @TableField(value = "attachment_save_type")
    private String attachmentSaveType;

    /**
     * 是否必须：0否，1是
     */
    @Excel(name = "是否必须：0否，1是",width = 15)
    @ApiModelProperty(value = "是否必须：0否，1是", position = 10)
    @TableField(value = "is_must")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**
     * 是否已转供应商认证资料 ：0否，1是
     */
    @ApiModelProperty(value = "是否已转供应商认证资料 ：0否，1是", position = 11)
    @TableField(value = "is_shift_to")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String shiftTo;

    /**
     * 准入策略编号
     */
    @ApiModelProperty(value = "准入策略编号", position = 12)
    @TableField(value = "policy_number")
    private String policyNumber;

    /**
     * 认证机构
     */
    @Excel(name = "认证机构",width = 15)
    @ApiModelProperty(value = "认证机构", position = 13)
    @TableField(value = "certification_org")
    @SrmLength(max = 100)
    private String certificationOrg;

    /**
     * 认证标准
     */
    @Excel(name = "认证标准",width = 15)
    @ApiModelProperty(value = "认证标准", position = 14)
    @TableField(value = "certification_sta")
    @SrmLength(max = 100)
    private String certificationSta;

    /**
     * Limited to 100 characters like the other certification text fields, except
     * certificationName, which has no length annotation.
     */
    @Excel(name = "认证编号",width = 15)
    @ApiModelProperty(value = "认证编号", position = 15)
    @TableField(value = "certification_no")
    @SrmLength(max = 100)
    private String certificationNo;

    @Excel(name = "认证名称",width = 15)
    @ApiModelProperty(value = "认证名称", position = 16)
    @TableField(value = "certification_name")
    private String certificationName;

    @Excel(name = "认证日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "certification_date")
    @ApiModelProperty(value = "认证日期", position = 12)
    private Date certificationDate;

    /**
     * Stored as text limited to 100 characters, unlike remark, which allows 1000.
     */
    @Excel(name = "认证内容",width = 15)
    @TableField(value = "certification_content")
    @ApiModelProperty(value = "认证内容", position = 13)
    @SrmLength(max = 100)
    private String certificationContent;

    /**
     * Shares the date handling of certificationDate; the annotations are listed in a different
     * order, which has no effect.
     */
    @Excel(name = "生效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "生效日期", position = 14)
    private Date effectiveDate;

    /**
     * Independent of effectiveDate: this class does not require the expiry date to follow the
     * effective date, and it does not derive certificationStatus from either date.
     */
    @Excel(name = "失效日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "失效日期", position = 15)
    private Date expiryDate;

    /**
     * 认证状态：0-未生效，1-生效，2-失效
     */
    @Excel(name = "认证状态：0-未生效，1-生效，2-失效",width = 15)
    @ApiModelProperty(value = "认证状态：0-未生效，1-生效，2-失效", position = 21)
    @TableField(value = "certification_status")
    @Dict(dicCode = "quareviewCertificationStatus")
    @SrmLength(max = 100)
    private String certificationStatus;

    /**
     * 备注
     */
    @Excel(name = "备注",width = 15)
    @ApiModelProperty(value = "备注", position = 22)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 审批状态
     */
    @Excel(name = "0审批接受，1审批拒绝 ",width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "0审批接受，1审批拒绝 ", position = 18)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmItemCheckStatus")
    private String fbk1;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 27)
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 28)
    @TableField(value = "fbk6")
    private String fbk6;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 29)
    @TableField(value = "fbk7")
    private String fbk7;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 30)
    @TableField(value = "fbk8")
    private String fbk8;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 31)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段 ", position = 32)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段 ", position = 33)
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**
     * 文件类型
     */
    @Excel(name = "文件类型",width = 15)
    @ApiModelProperty(value = "文件类型", position = 36)
    @TableField(value = "file_type")
    @Dict(dicCode = "srmAccessMgmtFileType")
    @SrmLength(max = 100)
    private String fileType;

    /**
     * 是否有限期：0否，1是
     */
    @Excel(name = "是否有限期：0否，1是",width = 15)
    @ApiModelProperty(value = "是否有限期：0否，1是", position = 37)
    @TableField(value = "is_limited")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String limited;

    /**
     * 文件模板id
     */
    @Excel(name = "文件模板id",width = 15)
    @ApiModelProperty(value = "文件模板id", position = 38)
    @TableField(value = "attachment_template_id")
    @SrmLength(max = 50)
    private String attachmentTemplateId;

    /**
     * 文件模板名称
     */
    @Excel(name = "文件模板名称",width = 15)
    @ApiModelProperty(value = "文件模板名称", position = 39)
    @TableField(value = "attachment_template_name")
    @SrmLength(max = 100)
    private String attachmentTemplateName;

    /**
     * 文件模板路径
     */
    @Excel(name = "文件模板路径",width = 15)
    @ApiModelProperty(value = "文件模板路径", position = 40)
    @TableField(value = "attachment_template_path")
    @SrmLength(max = 100)
    private String attachmentTemplatePath;

    /**
     * 文件模板保存类型
     */
    @Excel(name = "文件模板保存类型",width = 15)
    @ApiModelProperty(value = "文件模板保存类型", position = 41)
    @TableField(value = "attachment_template_save_type")
    @SrmLength(max = 100)
    private String attachmentTemplateSaveType;

    /**
     * The column name licensetypeid has no underscore, so it is written out explicitly instead of
     * following the snake_case pattern of earlier columns. It is tagged with dictionary code
     * srmLicensetypeid.
     */
    @Excel(name = "证照管控分类ID ",width = 15)
    @TableField(value = "licensetypeid")
    @ApiModelProperty(value = "证照管控分类ID ", position = 38)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmLicensetypeid")
    private String licensetypeid;

    /**
     * Paired with licensetypeid as a second classification code. Like it, it uses a column name
     * without an underscore and is tagged with its own dictionary code, srmCategoryid.
     */
    @Excel(name = "证照类型ID ",width = 15)
    @TableField(value = "categoryid")
    @ApiModelProperty(value = "证照类型ID ", position = 38)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmCategoryid")
    private String categoryid;

    /**
     * Holds a detail-line id taken from the ERP system. It has no dictionary code, so it is kept
     * as a raw identifier.
     */
    @Excel(name = " ERP细单ID",width = 15)
    @TableField(value = "operationdtlid")
    @ApiModelProperty(value = "ERP细单ID", position = 38)
    @SrmLength(max = 100)
    private String operationdtlid;

    /**
     * The column is named seqId in camel case exactly as written, so any query that refers to this
     * column must use that spelling rather than a snake_case form.
     */
    @Excel(name = " ERP返回SEQid",width = 15)
    @TableField(value = "seqId")
    @ApiModelProperty(value = "ERP返回SEQid", position = 38)
    @SrmLength(max = 100)
    private String seqId;


}
