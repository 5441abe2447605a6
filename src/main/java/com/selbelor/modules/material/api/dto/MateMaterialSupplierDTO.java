/*
 * Serializable bundle carrying a list of material master heads together with a supply scope, a
 * purchasing organization and a survey template's number, name, version and linked account; Lombok
 * @Data supplies the accessors, equals and hashCode.
 */
package com.selbelor.modules.material.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MateMaterialSupplierDTO implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 物料主数据头
     */
    private List<PurchaseMaterialHeadDTO> materialHeads;

    /**
     * 供货范围。1：全部供应商；2：指定供应商；
     */
    private String supplierScope;
    /**
     * 采购组织code
     */
    private String purchaseOrg;
    /**
     * 调查单编号
     */
    private String templateNumber;
    /**
     * 调查单名称
     */
    private String templateName;
    /**
     * 调查单版本号
     */
    private Integer templateVersion;
    /**
     * 调查单关联账号（关联供应商账户）
     */
    private String templateAccount;
}
