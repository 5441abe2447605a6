/*
 * Holds the header of a change record as a plain data object: the template it uses, the change
 * number, type and description, the apply time, status and approval fields, a flow id, twenty
 * generic string slots and an extension field. Lombok generates all accessors, so the class has no
 * logic of its own.
 */
package com.selbelor.modules.priceChange.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Setters return this because of chain mode, so a header can be built as new
 * PurchaseRecordsChangeHeadDTO().setChangeNumber(n).setAuditStatus("0"). With callSuper false,
 * equals and hashCode compare only the fields declared here, so two objects that differ only in
 * inherited BaseDTO fields still count as equal.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseRecordsChangeHeadDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name="业务账号")
    private String busAccount;
    @FieldDescribe(name="模板名称")
    private String templateName;
    @FieldDescribe(name="模板编码")
    private String templateNumber;
    @FieldDescribe(name="模板版本")
    private Integer templateVersion;
    @FieldDescribe(name="模板账号")
    private String templateAccount;
    @FieldDescribe(name="变更单号")
    private String changeNumber;
    @FieldDescribe(name="变更类型")
    private String changeType;
    @FieldDescribe(name="变更说明")
    private String changeDesc;
    @FieldDescribe(name="申请时间")
    private Date applyTime;
    @FieldDescribe(name="变更单状态")
    private String enquiryStatus;
    @FieldDescribe(name="审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    @FieldDescribe(name="流程id")
    private String flowId;
    /**
     * Each of the twenty fbk slots has a label that only repeats its own field name.
     */
    @FieldDescribe(name="fbk1")
    private String fbk1;
    @FieldDescribe(name="fbk2")
    private String fbk2;
    @FieldDescribe(name="fbk3")
    private String fbk3;
    @FieldDescribe(name="fbk4")
    private String fbk4;
    @FieldDescribe(name="fbk5")
    private String fbk5;
    @FieldDescribe(name="fbk6")
    private String fbk6;
    @FieldDescribe(name="fbk7")
    private String fbk7;
    @FieldDescribe(name="fbk8")
    private String fbk8;
    @FieldDescribe(name="fbk9")
    private String fbk9;
    @FieldDescribe(name="fbk10")
    private String fbk10;
    @FieldDescribe(name="fbk11")
    private String fbk11;
    @FieldDescribe(name="fbk12")
    private String fbk12;
    @FieldDescribe(name="fbk13")
    private String fbk13;
    @FieldDescribe(name="fbk14")
    private String fbk14;
    @FieldDescribe(name="fbk15")
    private String fbk15;
    @FieldDescribe(name="fbk16")
    private String fbk16;
    @FieldDescribe(name="fbk17")
    private String fbk17;
    @FieldDescribe(name="fbk18")
    private String fbk18;
    @FieldDescribe(name="fbk19")
    private String fbk19;
    @FieldDescribe(name="fbk20")
    private String fbk20;

    @FieldDescribe(name = "扩展字段")
    private String extendField;
}
