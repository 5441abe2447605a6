/*
 * A plain data holder that adds seven text fields to the state inherited from
 * MaterialClassificationScore, with Lombok generating getters, setters and a toString that also
 * prints the inherited fields.
 */
package com.selbelor.modules.supplier.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class MaterialClassificationConform extends MaterialClassificationScore {
    private static final long serialVersionUID = 1L;
    /**供应商战略*/
    private java.lang.String supplierStrategy;
    /**合作政策*/
    private java.lang.String cooperationPolicy;
    /**绩效等级*/
    private java.lang.String performanceLevel;
    /**供应商管理策略H*/
    private java.lang.String supplierManagementStrategyH;
    /**供应商管理策略Q*/
    private java.lang.String supplierManagementStrategyQ;
    /**供应商管理策略D*/
    private java.lang.String supplierManagementStrategyD;
    /**供应商管理策略P*/
    private java.lang.String supplierManagementStrategyP;

    /**
     * Needed because declaring the seven-argument constructor below removes Java's implicit
     * no-argument constructor.
     */
    public MaterialClassificationConform(){}

    /**
     * Sets only the seven fields declared in this class, storing each argument as given, null
     * included; inherited fields keep their default values.
     */
    public MaterialClassificationConform(java.lang.String supplierStrategy, java.lang.String cooperationPolicy, java.lang.String performanceLevel, java.lang.String supplierManagementStrategyH, java.lang.String supplierManagementStrategyQ, java.lang.String supplierManagementStrategyD, java.lang.String supplierManagementStrategyP){
        this.supplierStrategy = supplierStrategy;
        this.cooperationPolicy = cooperationPolicy;
        this.performanceLevel = performanceLevel;
        this.supplierManagementStrategyH = supplierManagementStrategyH;
        this.supplierManagementStrategyQ = supplierManagementStrategyQ;
        this.supplierManagementStrategyD = supplierManagementStrategyD;
        this.supplierManagementStrategyP = supplierManagementStrategyP;
    }

}
