/*
 * Describes one quota protocol header row of the purchase_quota_protocol_head table for
 * MyBatis-Plus, with each field bound to a column through @TableField and documented for Swagger
 * through @ApiModelProperty. Lombok @Data generates accessors, and @Accessors(chain = true) makes
 * each setter return the entity so calls can be chained. @EqualsAndHashCode(callSuper = false)
 * leaves inherited BaseHeadEntity fields out of equality. The three organisation fields carry
 * @Dict lookups against purchase_organization_info whose display text joins code and name with an
 * underscore, so code A01 with name East shows as A01_East. Dates travel as yyyy-MM-dd strings,
 * read in GMT+8 for JSON.
 */
package com.selbelor.modules.quotaProcotol.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 配额协议头
 */
@Data
@TableName("purchase_quota_protocol_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_quota_protocol_head对象", description="配额协议头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseQuotaProtocolHead extends BaseHeadEntity {

    /**
     * Pinned to 1 so Java serialization uses a stable id instead of one computed from the class
     * layout, which would shift whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    /*模版编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    private String templateNumber;

    /*模版名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    private String templateName;

    /*模版版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;

    /*模版账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    private String templateAccount;

    /*业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 6)
    private String busAccount;

    /*配额协议编号*/
    @TableField(value = "document_number")
    @ApiModelProperty(value = "配额协议号", position = 7)
    @KeyWord
    @BusinessNumber
    private String documentNumber;

    /*物料分类编码*/
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 8)
    private String cateCode;

    /*物料分类名称*/
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 9)
    private String cateName;

    /*物料编码*/
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 10)
    @KeyWord
    private String materialNumber;

    /*物料唯一标识*/
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /*物料名称*/
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 11)
    @KeyWord
    private String materialName;

    /*物料描述*/
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 12)
    @KeyWord
    private String materialDesc;

    /*物料组编码*/
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组编码", position = 13)
    private String materialGroup;

    /*物料组名称*/
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 14)
    private String materialGroupName;

    /*工厂*/
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 15)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /*采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 16)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /*采购组*/
    @ApiModelProperty(value = "采购组", position = 8)
    @TableField(value = "purchase_group")
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;


    /*最小订单数量*/
    @TableField(value = "min_quantity")
    @ApiModelProperty(value = "最小订单数量", position = 17)
    private BigDecimal minQuantity;

    /*最小包装量*/
    @TableField(value = "min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 18)
    private BigDecimal minPackQuantity;

    /*协议生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "协议生效日期", position = 19)
    private Date effectiveDate;

    /*协议失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "协议失效日期", position = 20)
    private Date expiryDate;

    /*最小拆分数量*/
    @TableField(value = "min_split_quantity")
    @ApiModelProperty(value = "最小拆分数量", position = 21)
    private BigDecimal minSplitQuantity;

    /*配额方式*/
    @TableField(value = "quota_way")
    @ApiModelProperty(value = "配额方式", position = 22)
    private String quotaWay;

    /*单据状态：0：新建、1：未生效、2：生效、3：失效、4：作废*/
    @TableField(value = "document_status")
    @ApiModelProperty(value = "单据状态：0：新建、1：未生效、2：生效、3：失效、4：作废", position = 23)
    private String documentStatus;

    /*审批流程编号*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 24)
    private String flowId;

    /*审批状态*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 25)
    private String auditStatus;

    /*是否审批*/
    @TableField(value = "publish_status")
    @ApiModelProperty(value = "是否审批", position = 26)
    private String publishStatus;

    /*创建人ID*/
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 27)
    private String createById;

    /*修改人ID*/
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 28)
    private String updateById;

    /**
     * Declared as Object rather than String, so any value can be assigned; it is still bound to
     * the extend_fields column like the typed fields, and it is the only field here whose Java
     * type does not fix the shape of the stored value.
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 29)
    private Object extendFields;

    /**
     * fbk1 through fbk20 are plain String columns with no dictionary, key-word or length
     * annotation, so values set here are stored and returned as given. Their Swagger positions run
     * on from extendFields at 29: fbkN sits at position N + 29, giving 30 here and 49 for fbk20.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1",position = 30)
    private String fbk1;

    /**
     * Position 31 = 2 + 29, keeping the same numbering rule.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2",position = 31)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3",position = 32)
    private String fbk3;

    /**
     * Position 33 follows from 4 + 29.
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4",position = 33)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5",position = 34)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6",position = 35)
    private String fbk6;

    /**
     * Position 36 = 7 + 29; the sequence has no gaps between fbk1 and fbk20.
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7",position = 36)
    private String fbk7;

    /**
     * Like every fbk field it is a String, so numeric or date data placed here is kept as text.
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8",position = 37)
    private String fbk8;

    /**
     * Position 38 = 9 + 29.
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9",position = 38)
    private String fbk9;

    /**
     * Swagger orders properties by these position values, not by the order of fields in the class,
     * so this one shows at 39.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10",position = 39)
    private String fbk10;

    /**
     * Position 40 = 11 + 29.
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段11",position = 40)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段12",position = 41)
    private String fbk12;

    /**
     * Position 42 = 13 + 29.
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段13",position = 42)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段14",position = 43)
    private String fbk14;

    /**
     * Position 44 = 15 + 29.
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段15",position = 44)
    private String fbk15;

    /**
     * Persisted like the other spare columns, unlike participateQuantity below.
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段16",position = 45)
    private String fbk16;

    /**
     * Position 46 = 17 + 29.
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段17",position = 46)
    private String fbk17;

    /**
     * Position 47 = 18 + 29.
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段18",position = 47)
    private String fbk18;

    /**
     * Position 48 = 19 + 29.
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段19",position = 48)
    private String fbk19;

    /**
     * Last spare column, at position 49 = 20 + 29; participateQuantity after it has exist = false,
     * so it is carried only in the object and never read from or written to the table.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段20",position = 49)
    private String fbk20;

    /*参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

}
