/*
 * Carries one supplier's company holding record as a plain data object: the head id linking it to
 * its parent record, supplier name, registration and capital details, legal representative, the
 * template used, and ten spare string fields. It has no logic of its own, since Lombok generates
 * the accessors, equality and string form. The company chain is kept as a single string rather
 * than a collection.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Data generates getters, setters, toString, equals and hashCode; with chain = true each setter
 * returns this, so new SupplierCompanyHoldingDTO().setHeadId(h).setSupplierName(n) builds an
 * instance in one expression. callSuper = false makes equals and hashCode compare only fields
 * declared here, so two instances differing only in inherited BaseDTO fields count as equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierCompanyHoldingDTO extends BaseDTO {

    /**
     * Java serialization checks this value when reading an instance back; changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头Id
     */
    private  String                                      headId;

    /**
     * 供应商名称
     */
    private  String                                      supplierName;

    /**
    * 登记状态
    */
	private String regStatus;

    /**
    * 企业链集合
    */
    private  String                                    chainList;

    /**
      * 成立日期
    */
	private Date estiblishTime;


    /**
      * 注册资本
    */
	private String regCapital;

    /**
       * 公司法定名称
    */
	private String name;

    /**
       * 曾用名
    */
	private String alias;

    /**
       * logo
    */
	private String logo;

    /**
       * 法人持股比例
    */
	private String percent;

    /**
       * 公司企业ID
    */
	private String cid;

    /**
      * 法人id 企业关联关系ID
    */
    private Integer                                       legalPersonid;

    /**
      * 法定代表人
    */
    private String                                        legalPersonName;

    /**
     * 主体身份类型
     */
	private  String                                        legalType;

    /**
     * 供应商类型
     */
	private  String                                        distinction;

    /**
     * 扩展字段
     */
	private  String                                        extendField;

    /**
     * 使用的模板编码
     */
	private  String                                        templateNumber;

    /**
     * 使用的模板版本
     */
	private  String                                        templateVersion;

    /**
     * 使用的模板名称
     */
	private  String                                        templateName;

    /**
     * 使用的模板账号
     */
	private  String                                        templateAccount;

    /**
     * fbk1
     */
	private String fbk1;

    /**
     * fbk2
     */
	private String fbk2;

    /**
     * fbk3
     */
	private String fbk3;

    /**
     * fbk4
     */
	private String fbk4;

    /**
     * fbk5
     */
	private String fbk5;

    /**
     * fbk6
     */
	private String fbk6;

    /**
     * fbk7
     */
	private String fbk7;

    /**
     * fbk8
     */
	private String fbk8;

    /**
     * fbk9
     */
	private String fbk9;

    /**
     * fbk10
     */
	private String fbk10;

}
