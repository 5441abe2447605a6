/*
 * A plain data carrier for one supplier certification record, such as its type, issuing body,
 * number, validity dates and attached file, plus a free-form extension object and thirty spare
 * string slots. It has no logic: Lombok writes the accessors, toString, equals and hashCode at
 * compile time.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Because chain is true, setters return this, so calls can be strung together, e.g. new
 * SupplierCertificatedInfoDTO().setHeadId(h).setItemNumber(n). With callSuper false, equals and
 * hashCode compare only the fields declared here, so two objects that differ only in inherited
 * BaseDTO fields count as equal.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierCertificatedInfoDTO extends BaseDTO {

    /**
     * If the class is serialized, changing this value stops earlier serialized copies from being
     * read back.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    private String headId;

    /**供应商ELS账号*/
    private String toElsAccount;

    private String itemNumber;

    /**认证类型*/
    private String certificationType;

    /**认证机构*/
    private String certificationOrg;

    /**认证状态*/
    private String certificationSta;

    /**认证名称*/
    private String certificationName;

    /**认证编号*/
    private String certificationNo;

    /**认证日期*/
    private Date certificationDate;

    /**生效日期*/
    private Date effectiveDate;

    /**失效日期*/
    private Date expiryDate;

    /**文件名称*/
    private String fileName;

    /**文件路径*/
    private String filePath;

    /**备注*/
    private String remark;

    /**扩展字段*/
    private Object extendFields;

    /**预留字段*/
    private String fbk1;

    /**预留字段*/
    private String fbk2;

    /**预留字段*/
    private String fbk3;

    /**预留字段*/
    private String fbk4;

    /**预留字段*/
    private String fbk5;

    /**预留字段*/
    private String fbk6;

    /**预留字段*/
    private String fbk7;

    /**预留字段*/
    private String fbk8;

    /**预留字段*/
    private String fbk9;

    /**预留字段*/
    private String fbk10;

    /**预留字段*/
    private String fbk11;

    /**预留字段*/
    private String fbk12;

    /**预留字段*/
    private String fbk13;

    /**预留字段*/
    private String fbk14;

    /**预留字段*/
    private String fbk15;

    /**预留字段*/
    private String fbk16;

    /**预留字段*/
    private String fbk17;

    /**预留字段*/
    private String fbk18;

    /**预留字段*/
    private String fbk19;

    /**预留字段*/
    private String fbk20;

    /**
     * Like fbk1 to fbk20, these get their own getters and setters and take part in equals,
     * hashCode and toString.
     */
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;
}
