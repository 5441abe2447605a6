/*
 * Carries one supplier certificate or qualification record, tied to a parent header by headId: its
 * number, type, name, validity dates, remark, an attached file and free-form extension data.
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.Date;

@Data
public class SupplierCertificateQualificationInfoDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /**头信息id*/
    private String headId;
    private String tagId;
    /**租户*/
    private String toElsAccount;
    /**项号*/
    private String itemNumber;
    /**证书编号*/
    private String certificateNumber;
    /**证书类型*/
    private String certificateType;
    /**证书类型名称*/
    private String certificateTypeName;
    /**证书名称*/
    private String certificateName;
    /**证书有效期*/
    private Date certificateEffectiveDate;
    /**证书失效期*/
    private Date certificateExpirationDate;
    /**备注*/
    private String remark;
    /**扩展字段*/
    private Object extendFields;

    /**
     * The attachment is held as a separate file name and file URL string, with no check here that
     * they match.
     */
    private String fileName;

    private String fileUrl;
}
