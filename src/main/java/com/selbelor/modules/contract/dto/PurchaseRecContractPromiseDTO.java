package com.selbelor.modules.contract.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;

/**
 * @Desc 合同承诺书
 *
 */
@Data
public class PurchaseRecContractPromiseDTO {
	/**
	 * The class does not implement Serializable, so this constant is never read by Java
	 * serialization and has no effect unless the class gains that interface.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each TableField value names the database column that MyBatis-Plus maps the field to, so
	 * renaming a field without keeping this value leaves the column unchanged.
	 */
	@TableField(value = "relation_id")
	private String relationId;

	/**
	 * The id fields are plain strings with no type or format check here, so any value, including
	 * null, passes through unchanged.
	 */
	@TableField(value = "head_id")
	private String headId;

	@TableField(value = "to_els_account")
	private String toElsAccount;

	/**
	 * businessId, like the other unannotated fields, carries no description comment; its column
	 * name is the only mapping shown.
	 */
	@TableField(value = "business_id")
	private String businessId;

	/**
	 * @desc   对账单号
	 *
	 */
	@TableField(value = "reconciliation_number")
	private String reconciliationNumber;

	/**
	 * @desc   合同承诺书行号
	 *
	 */
	@TableField(value = "item_number")
	private String itemNumber;

	/**
	 * @desc   类型
	 *
	 */
	@TableField(value = "item_type")
	private Integer itemType;

	/**
	 * @desc 合同承诺书编号
	 *
	 */
	@TableField(value = "promise_number")
	private String promiseNumber;

	/**
	 * @desc 合同承诺书 - 行号
	 *
	 */
	@TableField(value = "promise_number_item")
	private String promiseNumberItem;

	/**
	 * @desc   此行需要款项履行的事项
	 *
	 */
	@TableField(value = "performance_matters")
	private String performanceMatters;

	/**
	 * @desc   税码
	 *
	 */
	@TableField(value = "tax_code")
	private String taxCode;

	/**
	 * @desc   税率
	 *
	 */
	@TableField(value = "tax_rate")
	private String taxRate;

	/**
	 * @desc   关联框架协议编号
	 *
	 */
	@TableField(value = "master_contract_number")
	private String masterContractNumber;

	/**
	 * @desc   合同名称
	 *
	 */
	@TableField(value = "contract_name")
	private String contractName;

	/**
	 * @desc   合同描述
	 *
	 */
	@TableField(value = "contract_desc")
	private String contractDesc;

	/**
	 * @desc   签订对象分类
	 *
	 */
	@TableField(value = "target_type")
	private String targetType;

	/**
	 * @desc   物料编号
	 *
	 */
	@TableField(value = "material_number")
	private String materialNumber;

	/**
	 * @desc   物料名称
	 *
	 */
	@TableField(value = "material_name")
	private String materialName;

	/**
	 * @desc   物料描述
	 *
	 */
	@TableField(value = "material_desc")
	private String materialDesc;

	/**
	 * @desc   物料规格
	 *
	 */
	@TableField(value = "material_spec")
	private String materialSpec;

	/**
	 * @desc   物料组
	 *
	 */
	@TableField(value = "material_group")
	private String materialGroup;

	/**
	 * @desc   金额
	 *
	 */
	@TableField(value = "amount")
	private BigDecimal amount;

	/**
	 * @desc   对方当事人
	 *
	 */
	@TableField(value = "contract_parties")
	private String contractParties;

	/**
	 * @desc   承诺方
	 *
	 */
	@TableField(value = "contract_promise")
	private String contractPromise;

	/**
	 * @desc   出票人
	 *
	 */
	@TableField(value = "contract_drawer")
	private String contractDrawer;

	/**
	 * @desc   收款人
	 *
	 */
	@TableField(value = "contract_receiver")
	private String contractReceiver;

	/**
	 * @desc   含税总价
	 *
	 */
	@TableField(value = "total_tax_amount")
	private BigDecimal totalTaxAmount;

	/**
	 * @desc   备注
	 *
	 */
	@TableField(value = "remark")
	private String remark;

	/**
	 * @desc   扩展字段
	 *
	 */
	@TableField(value = "extend_fields")
	private Object extendFields;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk1")
	private String fbk1;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk2")
	private String fbk2;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk3")
	private String fbk3;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk4")
	private String fbk4;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk5")
	private String fbk5;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk6")
	private String fbk6;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk7")
	private String fbk7;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk8")
	private String fbk8;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk9")
	private String fbk9;

	/**
	 * @desc   预留字段
	 *
	 */
	@TableField(value = "fbk10")
	private String fbk10;

	/**
	 * @desc   是否勾选（非数据库字段）
	 *
	 */
	@TableField(exist = false)
	private Boolean isCheck;

	/**
	 * @desc   币别
	 *
	 */
	@Dict(dicCode =  "srmCurrency")
	@TableField(value = "currency")
	private String currency;

	/**
	 * @desc   请购单编号
	 *
	 */
	@TableField(value = "request_number")
	private String requestNumber;

	/**
	 * @desc   请购单行号
	 *
	 */
	@TableField(value = "request_item_number")
	private String requestItemNumber;

	/**
	 * @desc   拆分金额
	 *
	 */
	@TableField(value = "split_amount")
	private BigDecimal splitAmount;

	/**
	 * Unlike currency, the Dict annotation here comes after TableField; annotation order has no
	 * effect, and the dictionary code stageNew selects the lookup used to translate the stored
	 * stage code.
	 */
	@TableField(value = "stage")
	@Dict(dicCode = "stageNew")
	private String stage;
}
