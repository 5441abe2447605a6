/*
 * Carries one reconciliation line that ties a purchase reconciliation header and item to
 * acceptance records and contract details, with tax and net amounts and a split amount held as
 * BigDecimal. Lombok's @Data generates the getters, setters, equals, hashCode and toString, so the
 * class is a plain field holder with no logic of its own. The acceptanceInstructions and
 * extendFields fields are typed Object and can hold any value, while fbk1 to fbk10 are free
 * strings. The currency field carries the @Dict marker with dictionary code srmCurrency.
 */
package com.selbelor.modules.reconciliation.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;

/**
* @Description: 采购对账合同签收
*/
@Data
public class PurchaseRecContractAcceptanceDTO {

    /**
     * Because this field is static, Lombok generates no accessor for it and leaves it out of
     * equals, hashCode and toString.
     */
    private static final long serialVersionUID = 1L;

    /**tab合同签收id */
    private String relationId;
    /**对账单主表id */
    private String headId;
    /**业务id */
    private String businessId;
    /**对账单号 */
    private String reconciliationNumber;
    /**此次对账行号 */
    private String itemNumber;
    /**供应商ID */
    private String toElsAccount;
    /**项目类型 */
    private Integer itemType;
    /**验收单号 */
    private String acceptanceNumbers;
    /**验收单行号 */
    private String acceptanceNumbersItem;
    /**验收说明 */
    private Object acceptanceInstructions;
    /**验收部门 */
    private String acceptanceDepartment;
    /**验收项目 */
    private String acceptanceProject;
    /**税额 */
    private BigDecimal taxAmount;
    /**不含税金额 */
    private BigDecimal netAmount;
    // 增值税代码
    private String taxCode;
    // 增值税率
    private String taxRate;
    /**主合同  */
    private String masterContractNumber;
    /**合同名称  */
    private String contractName;
    /**合同描述  */
    private String contractDesc;
    /**供方相关  */
    private String contractParties;
    /**供方承诺  */
    private String contractPromise;
    /**绘图人  */
    private String contractDrawer;
    /**接收人  */
    private String contractReceiver;
    /**备注  */
    private String remark;
    /**扩展字段  */
    private Object extendFields;
    /**扩展字段 */
    private String fbk1;
    /**扩展字段 */
    private String fbk2;
    /**扩展字段 */
    private String fbk3;
    /**扩展字段 */
    private String fbk4;
    /**扩展字段 */
    private String fbk5;
    /**扩展字段 */
    private String fbk6;
    /**扩展字段 */
    private String fbk7;
    /**扩展字段 */
    private String fbk8;
    /**扩展字段 */
    private String fbk9;
    /**扩展字段  */
    private String fbk10;
    /**是否勾选 */
    private Boolean isCheck;
    /**币别*/
    @Dict(dicCode = "srmCurrency")
    private String currency;
    /**
     * 拆分金额
     */
    private BigDecimal splitAmount;

    /**
     * 物料编码
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialName;
}
