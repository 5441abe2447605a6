/*
 * Holds one material request with its development number, SQE number, publish time and department;
 * Lombok @Data supplies the accessors and equality.
 */
package com.selbelor.modules.extend.api.dto.inquiry;

import java.util.Date;

import lombok.Data;

@Data
public class PurchaseMaterialRequestDTO {
    /**serialVersionUID*/
    private static final long serialVersionUID = 1L;

    /**物料申请编号*/
    private String materialRequestNumber;
    /**物料发展编号*/
    private String refMaterialDevelopNumber;
    /**SQE编号*/
    private String sqeNumber;
    /**发布时间*/
    private Date publishTime;
    /**申请部门*/
    private String bu;
}
