/*
 * Plain Lombok data holder of ten String fields with no logic; the all-args constructor takes them
 * in declaration order, so adding or reordering a field changes every positional constructor call.
 */
package com.selbelor.modules.extend.api.dto.category.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CategoryDivisionResultDTOVO {

    private String buyer;

    private String incomingMaterialInspector;

    private String supplierAdministrator;

    private String qualitySupervisor;

    private String factoryDirector;

    private String supplyDirector;

    private String qualityDirector;

    private String serviceSystem;

    private String aggregateSupply;

    private String clusterSystem;

}
