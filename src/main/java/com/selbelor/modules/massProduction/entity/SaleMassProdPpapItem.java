/*
 * Maps one row of the sale_mass_prod_ppap_item table to a MyBatis-Plus entity, with each field
 * bound to its column by name through @TableField. Lombok @Data generates the accessors, equals,
 * hashCode and toString over these fields, and the class adds them to whatever BaseEntity carries.
 * Most string fields carry an @SrmLength maximum of 50, 100 or 1000; fileId is the only field with
 * no length limit. Two coded fields name dictionaries through @Dict: ppapDocType uses
 * "mass_prod_ppap_type", and whetherMust uses "yn", where its description gives "0" for no and "1"
 * for yes, with yes as the default. The headId and relationId strings link this row to other
 * records by id, and fbk1 through fbk20 are plain string columns capped at 100 characters. The
 * @Schema and @Tag texts only describe the class and its fields in the generated OpenAPI
 * documentation and do not change how values are stored.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 采购方量产批准ppap行
 */
@Data
@TableName("sale_mass_prod_ppap_item")
@Tag(name="sale_mass_prod_ppap_item对象", description="采购方量产批准ppap行")
public class SaleMassProdPpapItem extends BaseEntity {

    /**
     * Fixing the value at 1L keeps already serialized instances readable after compatible edits
     * such as adding a column, because Java compares this number on deserialization and throws
     * InvalidClassException when the numbers differ. Changing it therefore breaks every stored or
     * cached serialized copy of this entity. Because the field is static, it belongs to the class
     * rather than to any row.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max=50)
    private String relationId;
    /**头表id*/
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max=50)
    private String headId;
    /**对应采购方ppap记录ID*/
    @TableField("source_id")
    @Schema(description = "对应采购方ppap记录ID")
    @SrmLength(max=50)
    private String sourceId;
    /**单据编号*/
    @TableField("documents_serial_number")
    @Schema(description = "单据编号")
    @SrmLength(max=100)
    private String documentsSerialNumber;
    /**行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max=50)
    private String itemNumber;
    /**ppap文档分类*/
    @TableField("ppap_doc_type")
    @Schema(description = "ppap文档分类")
    @Dict("mass_prod_ppap_type")
    @SrmLength(max=100)
    private String ppapDocType;
    /**文档名称*/
    @TableField("ppap_doc_name")
    @Schema(description = "文档名称")
    @SrmLength(max=100)
    private String ppapDocName;
    /**是否必须，开关: 0-否;1-是，默认是*/
    @TableField("whether_must")
    @Schema(description = "是否必须，开关: 0-否;1-是，默认是")
    @Dict("yn")
    @SrmLength(max=100)
    private String whetherMust;
    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max=1000)
    private String remark;
    /**文件ID*/
    @TableField("file_id")
    @Schema(description = "文件ID")
    private String fileId;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max=100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max=100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max=100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max=100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max=100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max=100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max=100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max=100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max=100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max=100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max=100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max=100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max=100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max=100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max=100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max=100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max=100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max=100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max=100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max=100)
    private String fbk20;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max=1000)
    private String extendField;


}
