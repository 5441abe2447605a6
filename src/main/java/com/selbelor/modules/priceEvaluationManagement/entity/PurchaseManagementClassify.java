/*
 * Defines one management-coefficient record as a row of the purchase_management_classify table.
 * The row holds template identity, document links and status, a coefficient category, name and
 * BigDecimal value, a remark and price basis, twenty generic fbk text slots and an extension
 * field. The class has no logic of its own: MyBatis-Plus maps each @TableField to its column,
 * fastjson uses the @JSONField names when serializing, and Swagger lists the properties by their
 * position values. Shared columns come from BaseHeadEntity. Only participateQuantity is marked as
 * not a column, so it is never read from or written to the table and stays null on a freshly
 * loaded record until code sets it.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@TableName("purchase_management_classify")
@ApiModel(value="purchase_management_classify对象", description="管理系数")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseManagementClassify extends BaseHeadEntity {

    /**
     * Java serialization compares this value when reading back a serialized instance. Keeping it
     * at 1 means that adding or removing fields does not by itself make earlier serialized copies
     * unreadable. Changing the number makes every copy written under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    @SrmLength(max=100)
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    @SrmLength(max=100)
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    @SrmLength(max=100)
    private String templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    @SrmLength(max=50)
    private String templateAccount;

    /**联查id*/
    @ApiModelProperty(value = "联查id", position = 6)
    @TableField(value = "document_id")
    @SrmLength(max=50)
    private String documentId;
    
    /**父节点id*/
    @ApiModelProperty(value = "父节点id", position = 7)
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 8)
    @TableField(value = "bus_account")
    @SrmLength(max=50)
    private String busAccount;

    /**单据状态0新建1启用2禁用*/
    @ApiModelProperty(value = "单据状态0新建1启用2禁用", position = 9)
    @TableField(value = "document_status")
    @SrmLength(max=100)
    private String documentStatus;

    /**单据编号*/
    @ApiModelProperty(value = "单据编号", position = 9)
    @TableField(value = "document_number")
    @SrmLength(max=100)
    @KeyWord
    private String documentNumber;

    /**系数分类*/
    @ApiModelProperty(value = "系数分类", position = 10)
    @TableField(value = "coefficient_classify")
    @SrmLength(max=100)
    private String coefficientClassify;

    /**系数名称*/
    @ApiModelProperty(value = "系数名称", position = 11)
    @TableField(value = "coefficient_name")
    @SrmLength(max=100)
    private String coefficientName;

    /**系数值*/
    @ApiModelProperty(value = "系数值", position = 12)
    @TableField(value = "coefficient_value")
    @SrmLength(max=12)
    private BigDecimal coefficientValue;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 13)
    @TableField(value = "remark")
    @JSONField(name ="remark")
    @SrmLength(max=1000)
    private String remark;
    
    /**价格依据*/
    @ApiModelProperty(value = "价格依据", position = 11)
    @TableField(value = "price_reason")
    @SrmLength(max=1000)
    private String priceReason;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 14)
    @TableField(value = "fbk1")
    @JSONField(name ="fbk1")
    @SrmLength(max=100)
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 15)
    @TableField(value = "fbk2")
    @JSONField(name ="fbk2")
    @SrmLength(max=100)
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 16)
    @TableField(value = "fbk3")
    @JSONField(name ="fbk3")
    @SrmLength(max=100)
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 17)
    @TableField(value = "fbk4")
    @JSONField(name ="fbk4")
    @SrmLength(max=100)
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 18)
    @TableField(value = "fbk5")
    @JSONField(name ="fbk5")
    @SrmLength(max=100)
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position =19)
    @TableField(value = "fbk6")
    @JSONField(name ="fbk6")
    @SrmLength(max=100)
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 20)
    @TableField(value = "fbk7")
    @JSONField(name ="fbk7")
    @SrmLength(max=100)
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 21)
    @TableField(value = "fbk8")
    @JSONField(name ="fbk8")
    @SrmLength(max=100)
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 22)
    @TableField(value = "fbk9")
    @JSONField(name ="fbk9")
    @SrmLength(max=100)
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 23)
    @TableField(value = "fbk10")
    @JSONField(name ="fbk10")
    @SrmLength(max=100)
    private String fbk10;

    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 24)
    @TableField(value = "fbk11")
    @JSONField(name ="fbk11")
    @SrmLength(max=100)
    private String fbk11;
    /**fbk12*/
    
    @ApiModelProperty(value = "fbk12", position = 25)
    @TableField(value = "fbk12")
    @JSONField(name ="fbk12")
    @SrmLength(max=100)
    private String fbk12;

    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 26)
    @TableField(value = "fbk13")
    @JSONField(name ="fbk13")
    @SrmLength(max=100)
    private String fbk13;

    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 27)
    @TableField(value = "fbk14")
    @JSONField(name ="fbk14")
    @SrmLength(max=100)
    private String fbk14;

    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 28)
    @TableField(value = "fbk15")
    @JSONField(name ="fbk15")
    @SrmLength(max=100)
    private String fbk15;

    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 29)
    @TableField(value = "fbk16")
    @JSONField(name ="fbk16")
    @SrmLength(max=100)
    private String fbk16;

    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 30)
    @TableField(value = "fbk17")
    @JSONField(name ="fbk17")
    @SrmLength(max=100)
    private String fbk17;

    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 31)
    @TableField(value = "fbk18")
    @JSONField(name ="fbk18")
    @SrmLength(max=100)
    private String fbk18;

    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 32)
    @TableField(value = "fbk19")
    @JSONField(name ="fbk19")
    @SrmLength(max=100)
    private String fbk19;

    /**fbk20*/
    @ApiModelProperty(value = "fbk20", position = 33)
    @TableField(value = "fbk20")
    @JSONField(name ="fbk20")
    @SrmLength(max=100)
    private String fbk20;
    
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 34)
    @TableField(value = "extend_field")
    @JSONField(name ="extend_field")
    @SrmLength(max=100)
    private String extendField;
    
    /*参与数量*/
    @ApiModelProperty(value = "参与数量", position = 25)
    @TableField(exist= false)
    private Integer participateQuantity;


}
