/*
 * Plain data holder for three strings (company, factory, category name); Lombok generates
 * accessors, equality and both constructors.
 */
package com.selbelor.modules.extend.api.dto.category.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CategoryDivisionParameterDTOVO {

    private String company;

    private String factory;

    private String cateName;

}
