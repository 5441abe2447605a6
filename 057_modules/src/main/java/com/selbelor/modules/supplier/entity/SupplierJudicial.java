/*
 * Maps one row of the supplier_judicial table, a judicial assistance record tied to a supplier,
 * with headId pointing at the enterprise information record it belongs to. Each field is bound to
 * its column by @TableField, and Swagger lists the fields in API docs in the order of their
 * position values. Lombok @Data generates the accessors, and @Accessors(chain = true) makes every
 * setter return this so calls can be chained. All values, execDate and equityAmount included, are
 * held as strings; most carry @SrmLength with max 50 or 100, and extendField has none.
 * executedPersonType is tagged with dictionary code legalPersonType, and distinction marks new (0)
 * versus historical (1) data.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_judicial
 */
@Data
@TableName("supplier_judicial")
@Accessors(chain = true)
@ApiModel(value = "supplier_judicial对象", description = "司法协助")
public class SupplierJudicial extends BaseEntity {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding or removing fields does not on its own make earlier serialized instances unreadable;
     * change it only to break that compatibility on purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 股权数额
     */
    @TableField("equity_amount")
    @ApiModelProperty(value = "股权数额", position = 4)
    @SrmLength(max = 100)
    private String equityAmount;
    /**
     * 类型|状态
     */
    @TableField("type_state")
    @ApiModelProperty(value = "类型|状态", position = 5)
    @SrmLength(max = 100)
    private String typeState;
    /**
     * 被执行人hgid
     */
    @TableField("executed_person_hid")
    @ApiModelProperty(value = "被执行人hgid", position = 6)
    @SrmLength(max = 50)
    private String executedPersonHid;
    /**
     * 执行法院
     */
    @TableField("executive_court")
    @ApiModelProperty(value = "执行法院", position = 7)
    @SrmLength(max = 100)
    private String executiveCourt;
    /**
     * 执行人
     */
    @TableField("executive_person")
    @ApiModelProperty(value = "执行人", position = 8)
    @SrmLength(max = 100)
    private String executivePerson;
    /**
     * 执行通知书文号
     */
    @TableField("execute_notice_num")
    @ApiModelProperty(value = "执行通知书文号", position = 9)
    @SrmLength(max = 100)
    private String executeNoticeNum;
    /**
     * 被执行人公司id
     */
    @TableField("executed_person_cid")
    @ApiModelProperty(value = "被执行人公司id", position = 10)
    @SrmLength(max = 50)
    private String executedPersonCid;
    /**
     * 司法协助基本信息id
     */
    @TableField("ass_id")
    @ApiModelProperty(value = "司法协助基本信息id", position = 11)
    @SrmLength(max = 50)
    private String assId;
    /**
     * 执行人类型，2-人，1-公司
     */
    @TableField("executed_person_type")
    @ApiModelProperty(value = "执行人类型，2-人，1-公司", position = 12)
    @Dict(dicCode = "legalPersonType")
    @SrmLength(max = 100)
    private String executedPersonType;
    /**
     * 新/旧(); 0-新数据,1-历史数据
     */
    @TableField("distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 13)
    @SrmLength(max = 100)
    private String distinction;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 14)
    private String extendField;
    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 15)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 16)
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 17)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 18)
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 19)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 20)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 21)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 22)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 23)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 24)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 25)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 26)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 27)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 28)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 执行日期
     */
    @TableField("exec_date")
    @ApiModelProperty(value = "执行日期", position = 28)
    @SrmLength(max = 50)
    private String execDate;

}
