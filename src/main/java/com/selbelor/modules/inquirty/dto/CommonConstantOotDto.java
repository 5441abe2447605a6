/*
 * Spring-managed holder for a default user id and account read from configuration, plus two fixed
 * key strings, all exposed through getters and setters.
 */
package com.selbelor.modules.inquirty.dto;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CommonConstantOotDto {
    /**
     * If the property is absent, this field gets the literal text {} rather than null.
     */
    @Value("${oot-default-user-id:{}}")
    private String updateById;

    /**
     * No default is given, so the property must be set or the placeholder cannot be resolved when
     * the bean is created.
     */
    @Value("${oot-default-user-account}")
    private String updateBy;

    private String  productSurveyNumber="productSurveyNumber";

    private String  saleCapacityPlanningHeadNumber="saleCapacityPlanningHeadNumber";

    public String getUpdateById() {
        return updateById;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getProductSurveyNumber() {
        return productSurveyNumber;
    }

    public String getSaleCapacityPlanningHeadNumber() {
        return saleCapacityPlanningHeadNumber;
    }

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setProductSurveyNumber(String productSurveyNumber) {
        this.productSurveyNumber = productSurveyNumber;
    }

    public void setSaleCapacityPlanningHeadNumber(String saleCapacityPlanningHeadNumber) {
        this.saleCapacityPlanningHeadNumber = saleCapacityPlanningHeadNumber;
    }
}
