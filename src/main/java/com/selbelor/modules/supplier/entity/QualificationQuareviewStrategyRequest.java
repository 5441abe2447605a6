/*
 * Maps one row of the qualification_quareview_strategy_request table for MyBatis-Plus: a
 * qualification requirement line tied to a strategy head, a supply-range line and a catalog entry.
 * Lombok generates the getters, toString, equals and hashCode, while the hand-written setters
 * below replace Lombok's void setters with ones that return this, so callers can chain assignments
 * such as new QualificationQuareviewStrategyRequest().setHeadId(h).setStrategyNumber(s). Equality
 * and hashing compare only the fields declared here, because callSuper is false, so two rows with
 * the same values but different BaseEntity fields compare equal. Each field names its column
 * explicitly, and the Swagger positions order the properties in the generated API docs, starting
 * at 2.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 资质要求
 */
@TableName("qualification_quareview_strategy_request")
@ApiModel(value="qualification_quareview_strategy_request对象", description="资质审查策略配置-资质要求")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class QualificationQuareviewStrategyRequest extends BaseEntity {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**供应商ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号",position = 2)
    private java.lang.String toElsAccount;
    /**业务账号*/
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position = 3)
    private java.lang.String busAccount;

    /**头id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头id",position = 4)
    private java.lang.String headId;
    /**资质审查策略编码*/
    @TableField("strategy_number")
    @ApiModelProperty(value = "资质审查策略编码",position = 5)
    private java.lang.String strategyNumber;
    /**供货范围id*/
    @TableField("range_id")
    @ApiModelProperty(value = "供货范围id",position = 6)
    private java.lang.String rangeId;
    /**供货范围行号*/
    @TableField("range_item_number")
    @ApiModelProperty(value = "供货范围行号",position = 7)
    private java.lang.String rangeItemNumber;
    /**资质要求行号*/
    @TableField("request_item_number")
    @ApiModelProperty(value = "资质要求行号",position = 8)
    private java.lang.String requestItemNumber;
    /**目录代码*/
    @TableField("catalog_code")
    @ApiModelProperty(value = "目录代码",position = 9)
    private java.lang.String catalogCode;
    /**目录名称*/
    @TableField("catalog_name")
    @ApiModelProperty(value = "目录名称",position = 10)
    private java.lang.String catalogName;
    /**文件类型*/
    @TableField("file_type")
    @ApiModelProperty(value = "文件类型",position = 11)
    private java.lang.String fileType;
    /**是否必传*/
    @TableField("is_upload")
    @ApiModelProperty(value = "是否必传",position = 12)
    private java.lang.String upload;
    /**是否有效期*/
    @TableField("is_limited")
    @ApiModelProperty(value = "是否有效期",position = 13)
    private java.lang.String limited;
    /**流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id",position = 14)
    private java.lang.String flowId;
    /**创建人id*/
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人id",position = 15)
    private java.lang.String createById;
    /**修改人id*/
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人id",position = 16)
    private java.lang.String updateById;
    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 17)
    private java.lang.String remark;
    /**业务附件*/
    @TableField("bus_file")
    @ApiModelProperty(value = "业务附件",position = 18)
    private java.lang.String busFile;
    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 19)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 20)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 21)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 22)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 23)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 24)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 25)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 26)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 27)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 28)
    private java.lang.String fbk10;

    /**
     * Lombok skips generating a setter when a method of the same name already exists, so this
     * fluent form is the only setToElsAccount on the class; every setter that follows works the
     * same way, assigning the field and returning the same instance.
     */
    public QualificationQuareviewStrategyRequest setToElsAccount(java.lang.String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public QualificationQuareviewStrategyRequest setBusAccount(java.lang.String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public QualificationQuareviewStrategyRequest setHeadId(java.lang.String headId) {
        this.headId = headId;
        return this;
    }

    public QualificationQuareviewStrategyRequest setStrategyNumber(java.lang.String strategyNumber) {
        this.strategyNumber = strategyNumber;
        return this;
    }

    public QualificationQuareviewStrategyRequest setRangeId(java.lang.String rangeId) {
        this.rangeId = rangeId;
        return this;
    }

    public QualificationQuareviewStrategyRequest setRangeItemNumber(java.lang.String rangeItemNumber) {
        this.rangeItemNumber = rangeItemNumber;
        return this;
    }

    public QualificationQuareviewStrategyRequest setRequestItemNumber(java.lang.String requestItemNumber) {
        this.requestItemNumber = requestItemNumber;
        return this;
    }

    public QualificationQuareviewStrategyRequest setCatalogCode(java.lang.String catalogCode) {
        this.catalogCode = catalogCode;
        return this;
    }

    public QualificationQuareviewStrategyRequest setCatalogName(java.lang.String catalogName) {
        this.catalogName = catalogName;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFileType(java.lang.String fileType) {
        this.fileType = fileType;
        return this;
    }

    public QualificationQuareviewStrategyRequest setUpload(java.lang.String upload) {
        this.upload = upload;
        return this;
    }

    /**
     * Same pattern as upload: the limited field carries the is_limited column as an unchecked
     * String.
     */
    public QualificationQuareviewStrategyRequest setLimited(java.lang.String limited) {
        this.limited = limited;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFlowId(java.lang.String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Overrides the BaseEntity setter, which only compiles if the base method returns a type this
     * class can stand in for, through a covariant return. The body writes this class's own private
     * createById field and does not call the superclass setter, so any logic in the base version
     * is not run.
     */
    @Override
    public QualificationQuareviewStrategyRequest setCreateById(java.lang.String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Like setCreateById, this replaces the base setter, writes only the local updateById field
     * and returns this without delegating to super.
     */
    @Override
    public QualificationQuareviewStrategyRequest setUpdateById(java.lang.String updateById) {
        this.updateById = updateById;
        return this;
    }

    public QualificationQuareviewStrategyRequest setRemark(java.lang.String remark) {
        this.remark = remark;
        return this;
    }

    public QualificationQuareviewStrategyRequest setBusFile(java.lang.String busFile) {
        this.busFile = busFile;
        return this;
    }

    /**
     * The ten fbk setters each store the value as given into their matching fbk column and return
     * this; nothing checks or trims the values.
     */
    public QualificationQuareviewStrategyRequest setFbk1(java.lang.String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk2(java.lang.String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk3(java.lang.String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk4(java.lang.String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk5(java.lang.String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk6(java.lang.String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk7(java.lang.String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk8(java.lang.String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public QualificationQuareviewStrategyRequest setFbk9(java.lang.String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Last setter in the chain. A null argument is stored as null, and MyBatis-Plus's default
     * update strategy usually leaves null fields out of update statements, so setting null here
     * does not clear the column by itself.
     */
    public QualificationQuareviewStrategyRequest setFbk10(java.lang.String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
