/*
 * Holds the header data of a sales first-sample record as a plain Lombok data holder on top of
 * BaseDTO, with no logic of its own. @Data generates getters, setters, equals, hashCode and
 * toString, and @Accessors(chain = true) makes each setter return this, so calls can be chained,
 * for example new SaleFirstProductHeadDTO().setSupplierCode(code).setSupplierName(name). Every
 * field is a String except issuingDate (Date) and templateVersion (Integer).
 */
package com.selbelor.modules.firstProduct.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/*
 * @Description: 销售首样主表数据Dto数据类
 */
@Data
@Accessors(chain = true)
public class SaleFirstProductHeadDTO extends BaseDTO {

    /**
     * A fixed version identifier for Java serialization: while it stays 1L, previously serialized
     * instances remain readable after recompiling, and changing it makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**采购方账户*/
    private String toElsAccount;
    /**供应商编码*/
    private String supplierCode;
    /** 供应商名称*/
    private String supplierName;
    /**首样单号*/
    private String firstProductNumber;
    /**确认状态*/
    private String confirmStatus;
    /**公司*/
    private String company;
    /**来源单号*/
    private String sourceNumber;
    /**首样类型*/
    private String firstProductType;
    /**首样原因*/
    private String manageReason;
    /**管理事由*/
    private String manageContent;
    /**部门编码*/
    private String departmentCode;
    /**部门名称*/
    private String departmentName;
    /**责任人*/
    private String personInCharge;
    /**发布日期*/
    private Date issuingDate;
    /**来源单据类型*/
    private String sourceType;
    /**备用1*/
    private String fbk1;
    /**备用2*/
    private String fbk2;
    /**备用3*/
    private String fbk3;
    /**备用4*/
    private String fbk4;
    /**备用5*/
    private String fbk5;
    /**备用6*/
    private String fbk6;
    /**备用7*/
    private String fbk7;
    /**备用8*/
    private String fbk8;
    /**备用9*/
    private String fbk9;
    /**备用10*/
    private String fbk10;
    /**模板编号*/
    private String templateNumber;
    /**模板名称*/
    private String templateName;
    /**模板版本*/
    private Integer templateVersion;
    /**模板所属账号*/
    private String templateAccount;
    /**销售首样主表ID*/
    private String relationId;


}
