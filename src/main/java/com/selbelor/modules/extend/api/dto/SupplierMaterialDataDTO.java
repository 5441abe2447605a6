/*
 * Carries one supplier-material record, with account set, supplier, material, quality owner,
 * template identity, current executor and a free-form extension string, as plain strings. Lombok
 * builds all accessors.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this, so calls can chain. Lombok's generated equals and hashCode compare only the
 * fields declared here, not those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class SupplierMaterialDataDTO extends BaseDTO {
    /**
     * Fixed serialization version; changing it stops older serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 账套
     */
    private String busAccount;
    
    /**
     * 供应商账号
     */
    private String toElsAccount;
    
    /**
     * 供应商名称
     */
    private String supplierName;
    
    /**
     * 供应商编码
     */
    private String supplierCode;
    
    /**
     * 物料编号
     */
    private String materialNumber;
    
    /**
     * 物料名称
     */
    private String materialName;
    
    /**
     * 质量负责人编码
     */
    private String qualityPersonCode;
    
    /**
     * 质量负责人名称
     */
    private String qualityPersonName;
    
    /**
     * 扩展字段
     */
    private String extendField;
    
    /**
     * 模板编号
     */
    private String templateNumber;
    
    /**
     * 模板版本号
     */
    private String templateVersion;
    
    /**
     * 模板名称
     */
    private String templateName;
    
    /**
     * 模板账号
     */
    private String templateAccount;
    
    /**
     * 当前执行人ID
     */
    private String currentById;
}
