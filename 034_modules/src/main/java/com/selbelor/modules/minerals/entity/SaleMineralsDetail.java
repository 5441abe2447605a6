/*
 * Maps one detail line of a mineral-resource collection form to the table sale_minerals_detail
 * through MyBatis-Plus. It holds the supplier's identity, the smelter's data, answers about
 * recycled or scrap sources, status codes and twenty spare string columns. Lombok's Data
 * annotation generates the accessors, equals, hashCode and toString, and chain-mode Accessors
 * makes each setter return the instance so calls can be chained. Each field's annotations declare
 * its database column, spreadsheet header, API documentation position, dictionary code and maximum
 * length, which other layers read.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
* @Description: 矿产资源收集单明细表
*/
@Data
@TableName("sale_minerals_detail")
@Accessors(chain = true)
@ApiModel(value="sale_minerals_detail对象", description="矿产资源收集单明细表")
public class SaleMineralsDetail extends BaseEntity{
    /**
     * Fixed serialization version id; changing it would stop instances serialized with the old id
     * from deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 2)
    @SrmLength(max = 20)
    private String relationId;

    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headid",position = 3)
    @SrmLength(max = 50)
    private String headId;

    /**供应商els账号*/
    @Excel(name = "供应商els账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商els账号",position = 4)
    @SrmLength(max = 255)
    private String toElsAccount;

    /**
     * Supplier code column; it shares documentation position 4 with toElsAccount and supplierName,
     * so position alone does not order these three.
     */
    @Excel(name = "供应商SAP编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商SAP编码",position = 4)
    @SrmLength(max = 255)
    private String supplierCode;

    /**
     * Supplier name, exported under its own spreadsheet header and capped at a declared maximum of
     * 255 like the other supplier fields.
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 4)
    @SrmLength(max = 255)
    private String supplierName;

    /**
     * Batch number and collection-form number carry no Excel annotation, unlike most other fields,
     * and both declare a maximum of 100.
     */
    @TableField(value = "batch_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "产地收集批次", position = 10)
    private String batchNumber;

    /**
     * Both this field and batchNumber use documentation position 10, which smelterIdentification
     * also uses.
     */
    @TableField(value = "collect_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "矿产资源收集单编号", position = 10)
    private String collectNumber;
    /**行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 11)
    private String itemNumber;

    /**
     * Line status is stored as a code from the mineralCollectStatus dictionary, and no length
     * bound is declared for it.
     */
    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态",position = 11)
    @Dict(dicCode = "mineralCollectStatus")
    private String itemStatus;

    /**
     * Column smelter_identification_co is a separate column from smelter_identification; the label
     * calls it the mineral origin code.
     */
    @Excel(name = "矿产产地编码", width = 15)
    @TableField(value = "smelter_identification_co")
    @ApiModelProperty(value = "矿产产地编码",position = 5)
    @SrmLength(max = 100)
    private String smelterIdentificationCo;

    /**
     * Metal is stored as a code of the mineralMetal dictionary, with a declared maximum of 100.
     */
    @Excel(name = "金属", width = 15)
    @TableField(value = "metal")
    @ApiModelProperty(value = "金属",position = 6)
    @Dict(dicCode = "mineralMetal")
    @SrmLength(max = 100)
    private String metal;

    /**
     * Lookup value for the smelter, kept as free text of at most 100 characters.
     */
    @Excel(name = "冶炼厂查找", width = 15)
    @TableField(value = "look_up")
    @ApiModelProperty(value = "冶炼厂查找",position = 7)
    @SrmLength(max = 100)
    private String lookUp;

    /**
     * The column metal_name holds the smelter's name, as its spreadsheet and documentation labels
     * show.
     */
    @Excel(name = "冶炼厂名称", width = 15)
    @TableField(value = "metal_name")
    @ApiModelProperty(value = "冶炼厂名称",position = 8)
    @SrmLength(max = 100)
    private String metalName;

    /**
     * Smelter country, stored as free text and not as a dictionary code.
     */
    @Excel(name = "冶炼厂国家", width = 15)
    @TableField(value = "metal_country")
    @ApiModelProperty(value = "冶炼厂国家",position = 9)
    @SrmLength(max = 100)
    private String metalCountry;

    /**
     * Smelter identifier, with its source recorded in identificationSource just below.
     */
    @Excel(name = "冶炼厂标识", width = 15)
    @TableField(value = "smelter_identification")
    @ApiModelProperty(value = "冶炼厂标识",position = 10)
    @SrmLength(max = 100)
    private String smelterIdentification;

    @Excel(name = "冶炼厂标识号来源", width = 15)
    @TableField(value = "identification_source")
    @ApiModelProperty(value = "冶炼厂标识号来源",position = 11)
    @SrmLength(max = 100)
    private String identificationSource;

    /**
     * Street, city and location of the smelter follow as three separate columns, each with a
     * maximum of 100.
     */
    @Excel(name = "冶炼厂街道", width = 15)
    @TableField(value = "smelter_street")
    @ApiModelProperty(value = "冶炼厂街道",position = 12)
    @SrmLength(max = 100)
    private String smelterStreet;

    @Excel(name = "冶炼厂城市", width = 15)
    @TableField(value = "smelter_city")
    @ApiModelProperty(value = "冶炼厂城市",position = 13)
    @SrmLength(max = 100)
    private String smelterCity;

    @Excel(name = "冶炼厂地点", width = 15)
    @TableField(value = "smelter_location")
    @ApiModelProperty(value = "冶炼厂地点",position = 14)
    @SrmLength(max = 100)
    private String smelterLocation;

    /**
     * Contact name and email are each limited to 100, and no email format rule is declared here.
     */
    @Excel(name = "联系人", width = 15)
    @TableField(value = "contact_name")
    @ApiModelProperty(value = "联系人",position = 15)
    @SrmLength(max = 100)
    private String contactName;

    @Excel(name = "联系人邮箱", width = 15)
    @TableField(value = "contact_email")
    @ApiModelProperty(value = "联系人邮箱",position = 16)
    @SrmLength(max = 100)
    private String contactEmail;

    /**
     * Suggested next step, labelled in the spreadsheet as the recommended follow-up action.
     */
    @Excel(name = "建议的下一步行动", width = 15)
    @TableField(value = "next_steps")
    @ApiModelProperty(value = "建议的下一步行动",position = 17)
    @SrmLength(max = 100)
    private String nextSteps;

    /**
     * Name and location of the recycled or scrap source are stored in the columns mine_name and
     * mine_location.
     */
    @Excel(name = "输入回收或废料名称", width = 15)
    @TableField(value = "mine_name")
    @ApiModelProperty(value = "输入回收或废料名称",position = 18)
    @SrmLength(max = 100)
    private String mineName;

    @Excel(name = "输入回收或废料地点", width = 15)
    @TableField(value = "mine_location")
    @ApiModelProperty(value = "输入回收或废料地点",position = 19)
    @SrmLength(max = 100)
    private String mineLocation;

    /**
     * Yes/no answer stored as a code of the yn dictionary, telling whether the feedstock comes
     * fully from recycled or scrap sources; no length bound is declared.
     */
    @Excel(name = "原料是否100%来自回收或废料来源", width = 15)
    @TableField(value = "feedstock_originate")
    @ApiModelProperty(value = "原料是否100%来自回收或废料来源",position = 20)
    @Dict(dicCode = "yn")
    private String feedstockOriginate;

    /**
     * Supplier-side remark stored in the metal_comments column, capped at 100, unlike the general
     * remark below.
     */
    @Excel(name = "供方备注", width = 15)
    @TableField(value = "metal_comments")
    @ApiModelProperty(value = "供方备注",position = 21)
    @SrmLength(max = 100)
    private String metalComments;

    /**
     * General remark; at 1000 it has the largest length bound among these fields.
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 22)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * Typed as Object with no length bound, so the mapper handles whatever value is placed in the
     * column.
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 23)
    private Object extendFields;

    /**
     * The twenty spare fields fbk1 to fbk20 share one pattern: a string column of the same name, a
     * maximum of 100 and documentation positions 24 to 43.
     */
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1",position = 24)
    @SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2",position = 25)
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "备用字段3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3",position = 26)
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4",position = 27)
    @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5",position = 28)
    @SrmLength(max = 100)
    private String fbk5;
    
    /**
     * Any spare field added or removed here needs a matching column in sale_minerals_detail,
     * because each one is mapped explicitly.
     */
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6",position = 29)
    @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7",position = 30)
    @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8",position = 31)
    @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9",position = 32)
    @SrmLength(max = 100)
    private String fbk9;

    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10",position = 33)
    @SrmLength(max = 100)
    private String fbk10;
    
    /**
     * Spare fields 11 to 20 continue the same pattern, so their documentation positions run from
     * 34 to 43.
     */
    @Excel(name = "备用字段11", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段11",position = 34)
    @SrmLength(max = 100)
    private String fbk11;
    
    @Excel(name = "备用字段12", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段12",position = 35)
    @SrmLength(max = 100)
    private String fbk12;
    
    @Excel(name = "备用字段13", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段13",position = 36)
    @SrmLength(max = 100)
    private String fbk13;
    
    @Excel(name = "备用字段14", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段14",position = 37)
    @SrmLength(max = 100)
    private String fbk14;
    
    @Excel(name = "备用字段15", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段15",position = 38)
    @SrmLength(max = 100)
    private String fbk15;
    
    @Excel(name = "备用字段16", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段16",position = 39)
    @SrmLength(max = 100)
    private String fbk16;
    
    @Excel(name = "备用字段17", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段17",position = 40)
    @SrmLength(max = 100)
    private String fbk17;
    
    @Excel(name = "备用字段18", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段18",position = 41)
    @SrmLength(max = 100)
    private String fbk18;
    
    @Excel(name = "备用字段19", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段19",position = 42)
    @SrmLength(max = 100)
    private String fbk19;
    
    /**
     * Last spare field, at documentation position 43; the three fields after it all use position
     * 44.
     */
    @Excel(name = "备用字段20", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段20",position = 43)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * Business account column with a declared maximum of 20, the same limit as relationId.
     */
    @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "busAccount",position = 44)
    @SrmLength(max = 20)
    private String busAccount;

    /**
     * Reason for rejection, capped at 500; its documentation label is the property name and not a
     * Chinese caption.
     */
    @Excel(name = "驳回原因", width = 15)
    @TableField(value = "reject_desc")
    @ApiModelProperty(value = "rejectDesc",position = 44)
    @SrmLength(max = 500)
    private String rejectDesc;

    /**
     * Smelter status carries its dictionary code smelter_status on the Excel annotation itself,
     * and not in a separate Dict annotation like metal or itemStatus.
     */
    @Excel(name = "冶炼厂状态", width = 15, dicCode = "smelter_status")
    @TableField(value = "smelter_status")
    @ApiModelProperty(value = "冶炼厂状态",position = 44)
    @SrmLength(max = 20)
    private String smelterStatus;
}
