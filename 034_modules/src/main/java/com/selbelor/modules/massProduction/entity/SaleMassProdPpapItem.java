/*
 * Maps one row of the sale_mass_prod_ppap_item table for MyBatis-Plus, with each private field
 * tied to a column by @TableField, and describes the same shape to Swagger. Lombok's @Data writes
 * the getters and setters, and @Accessors(chain = true) makes each setter return this, so values
 * can be set in one chained expression. Because equals and hashCode leave out the BaseEntity
 * fields (callSuper = false), two instances with identical fields here compare equal even if their
 * inherited fields differ, which matters when they go into sets or map keys. The @ToString output
 * lists only this class's fields. The three id fields carry an @SrmLength limit of 50, most text
 * fields 100, remark and extendField 1000, and fileId carries none, so a longer file id meets no
 * such check here. The ppapDocType and whetherMust fields carry @Dict codes that tie their stored
 * values to the mass_prod_ppap_type and yn dictionaries.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 采购方量产批准ppap行
 */
@SuppressWarnings({"unused", "serial"})
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_mass_prod_ppap_item")
@ApiModel(value = "sale_mass_prod_ppap_item对象", description = "采购方量产批准ppap行")
@ToString
public class SaleMassProdPpapItem extends BaseEntity {
    // Java serialization checks this value when an instance is read back and rejects the stream if
    // it differs from the class's own value. Pinning it at 1L keeps data written before a field is
    // added or removed readable, where a computed default would change with such edits. Set it to
    // a new number only when old serialized instances must be refused. The static modifier keeps
    // it out of the column mapping and out of the Lombok-generated equals, hashCode and toString.
    private static final long serialVersionUID = 1L;
    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id" ,position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id",position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
	 * 对应采购方ppap记录ID
	 */
	@TableField("source_id")
	@ApiModelProperty(value = "对应采购方ppap记录ID", position = 30)
	@SrmLength(max = 50)
	private String sourceId;
    /**
     * 单据编号
     */
    @TableField("documents_serial_number")
    @ApiModelProperty(value = "单据编号" ,position = 4)
    @SrmLength(max = 100)
    private String documentsSerialNumber;
    /**
     * 行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "行号" ,position = 5)
    @SrmLength(max = 50)
    private String itemNumber;
    /**
     * ppap文档分类
     */
    @TableField("ppap_doc_type")
    @ApiModelProperty(value = "ppap文档分类" ,position = 6)
    @Dict(dicCode = "mass_prod_ppap_type")
    @SrmLength(max = 100)
    private String ppapDocType;
    /**
     * 文档名称
     */
    @TableField("ppap_doc_name")
    @ApiModelProperty(value = "文档名称" ,position = 7)
    @SrmLength(max = 100)
    private String ppapDocName;
    /**
     * 是否必须，开关: 0-否;1-是，默认是
     */
    @TableField("whether_must")
    @ApiModelProperty(value = "是否必须，开关: 0-否;1-是，默认是" ,position = 8)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String whetherMust;
    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注" ,position = 9)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 文件ID
     */
    @TableField("file_id")
    @ApiModelProperty(value = "文件ID" ,position = 9)
    private String fileId;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1" ,position = 10)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2" ,position = 11)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3" ,position = 12)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4" ,position = 13)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5" ,position = 14)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6" ,position = 15)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7" ,position = 16)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8" ,position = 17)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9" ,position = 18)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10" ,position = 19)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11" ,position = 20)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12" ,position = 21)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13" ,position = 22)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14" ,position = 23)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15" ,position = 24)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16" ,position = 25)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17" ,position = 26)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18" ,position = 27)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19" ,position = 28)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20" ,position = 29)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段" ,position = 30)
    @SrmLength(max = 1000)
    private String extendField;

}
