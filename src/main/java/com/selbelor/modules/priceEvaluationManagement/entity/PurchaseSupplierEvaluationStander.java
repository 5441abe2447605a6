/*
 * Maps one row of the purchase_supplier_evaluation_stander table to an object that MyBatis-Plus
 * persists, that Excel import and export read through the @Excel columns, and that Swagger
 * documents through @ApiModelProperty positions. Each row points to a head record through headId
 * and holds a supplier's account, code and name, a confirmation status code, document link fields
 * and ten spare fbk text columns. Lombok @Data supplies getters, equals, hashCode and toString.
 * The setters written here return this, so a row can be filled in a single chained call. Lombok
 * does not generate a setter whose name is already declared, so these methods are the ones in use.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
/**
 * @Description: purchase_supplier_evaluation_stander对象
 */
@TableName("purchase_supplier_evaluation_stander")
@ApiModel(value="purchase_supplier_evaluation_stander对象", description="核价供应商信息")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseSupplierEvaluationStander extends BaseEntity {
    /**
     * Kept at 1L; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /*头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position=2)
	private String headId;

	/**关联ID*/
	@Excel(name = "关联ID", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联ID",position=3)
	private String relationId;

	/**联查id*/
	@Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id",position=4)
	private Object documentId;

	/**父节点id*/
	@Excel(name = "父节点id", width = 15)
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点id",position=5)
	private Object documentParentId;

	/**单据号*/
	@Excel(name = "单据号", width = 15)
    @TableField(value = "document_number")
    @ApiModelProperty(value = "单据号",position=6)
	private String documentNumber;

	/**业务账号*/
	@Excel(name = "业务账号", width = 15)
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号",position=7)
	private String busAccount;

	/**确认状态，0：新建，1：待确认，2：接受，3：拒绝*/
	@Excel(name = "确认状态0新建1待确认2接受3拒绝", width = 15)
    @TableField(value = "item_status")
    @ApiModelProperty(value = "确认状态0新建1待确认2接受3拒绝",position=8)
	private String itemStatus;

	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position=9)
	private String toElsAccount;

	/**供应商ERP编码*/
	@Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position=10)
	private String supplierCode;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position=11)
	private String supplierName;

	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID",position=12)
	private String createById;

	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position=13)
	private String updateById;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position=14)
	private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position=15)
	private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position=16)
	private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position=17)
	private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position=18)
	private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position=19)
	private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position=20)
	private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position=21)
	private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position=22)
	private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position=23)
	private String fbk10;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position=24)
	private String extendField;

	/**remark*/
	@Excel(name = "remark", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "remark",position=25)
	private String remark;

	public PurchaseSupplierEvaluationStander setHeadId(String headId) {
		this.headId = headId;
		return this;
	}

	public PurchaseSupplierEvaluationStander setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	/**
	 * documentId is typed Object rather than String, so any value compiles here. What reaches the
	 * document_id column depends on how the persistence layer converts the runtime type, for
	 * example a Long versus a String.
	 */
	public PurchaseSupplierEvaluationStander setDocumentId(Object documentId) {
		this.documentId = documentId;
		return this;
	}

	/**
	 * Same Object typing as documentId, with the same caveat about the stored form.
	 */
	public PurchaseSupplierEvaluationStander setDocumentParentId(Object documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseSupplierEvaluationStander setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
		return this;
	}

	public PurchaseSupplierEvaluationStander setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	/**
	 * No validation is done here. The field comment defines "0" new, "1" awaiting confirmation,
	 * "2" accepted and "3" rejected, but any string, including null, is stored as given.
	 */
	public PurchaseSupplierEvaluationStander setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
		return this;
	}

	/**
	 * toElsAccount is the supplier's account, while busAccount holds the business account of the
	 * other side; passing them in the wrong order silently swaps the two parties.
	 */
	public PurchaseSupplierEvaluationStander setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseSupplierEvaluationStander setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseSupplierEvaluationStander setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	/**
	 * Overrides the BaseEntity method with a covariant return type, so chaining after this call
	 * keeps the PurchaseSupplierEvaluationStander type. It writes the createById field declared in
	 * this class.
	 */
	@Override
    public PurchaseSupplierEvaluationStander setCreateById(String createById) {
		this.createById = createById;
		return this;
	}

	/**
	 * Like setCreateById, it returns this class's type for chaining and writes this class's own
	 * updateById field.
	 */
	@Override
    public PurchaseSupplierEvaluationStander setUpdateById(String updateById) {
		this.updateById = updateById;
		return this;
	}

	/**
	 * fbk1 through fbk10 are free text columns that the shown code gives no meaning. Each setter
	 * is a plain assignment with no checks, and each column is exported and imported under its own
	 * fbk name.
	 */
	public PurchaseSupplierEvaluationStander setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseSupplierEvaluationStander setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * Stores extendField as an opaque string; nothing here parses or checks its format.
	 */
	public PurchaseSupplierEvaluationStander setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}

	/**
	 * Last chained setter; like the rest it returns the same instance, so for example new
	 * PurchaseSupplierEvaluationStander().setHeadId(h).setRemark(r) yields one object with both
	 * fields set.
	 */
	public PurchaseSupplierEvaluationStander setRemark(String remark) {
		this.remark = remark;
		return this;
	}
}
