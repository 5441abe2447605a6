/*
 * Holds one item row of a material source list as a plain data object. It stores a head reference,
 * a source reference, material, factory, supplier, quota and validity dates, push state and
 * message, and twenty spare string fields. Lombok generates the accessors, a no-argument
 * constructor, equals, hashCode and toString, so the class only stores values and has no logic of
 * its own. Most fields carry a FieldDescribe name, but templateName and auditStatus carry none.
 * Because the setters are chained, a caller can start from the empty constructor and fill an
 * instance in one expression.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@NoArgsConstructor
@Accessors(chain = true)
public class PurchaseMaterialSourceItemDTO extends BaseDTO {
    /**
     * Keeping this value fixed at 1 means the class keeps the same stream identity under Java
     * serialization when fields are added or removed. Changing the number makes data written
     * before the change fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**父表ID*/
    @FieldDescribe(name="headId")
    private String headId;
    /**货源清单id*/
    @FieldDescribe(name="货源清单id")
    private String sourceId;
    /**行号*/
    @FieldDescribe(name="行号")
    private String itemNumber;
    /**物料货源类型*/
    @FieldDescribe(name="materialSourceType")
    private String materialSourceType;
    /**物料编码*/
    @FieldDescribe(name="物料编码")
    private String materialNumber;
    /**物料描述*/
    @FieldDescribe(name="物料描述")
    private String materialDesc;
    /**物料名称*/
    @FieldDescribe(name="物料名称")
    private String materialName;
    /**状态(是否冻结 0:否 1:是)*/
    @FieldDescribe(name="状态(是否冻结 0:否 1:是)")
    private String status;
    /**采购组织*/
    @FieldDescribe(name="采购组织")
    private String purchaseOrg;
    /**工厂*/
    @FieldDescribe(name="工厂")
    private String factory;
    /**工厂名称*/
    @FieldDescribe(name="工厂名称")
    private String factoryName;
    /**供应商els账号*/
    @FieldDescribe(name="供应商els账号")
    private String toElsAccount;
    /**供应商编码*/
    @FieldDescribe(name="供应商编码")
    private String supplierCode;
    /**供应商名称*/
    @FieldDescribe(name="供应商名称")
    private String supplierName;
    /**首选供应商(Y/N)*/
    @FieldDescribe(name="首选供应商(Y/N)")
    private String preferredSupplier;
    /**制造商*/
    @FieldDescribe(name="制造商")
    private String manufacturer;
    /**配额*/
    @FieldDescribe(name="配额")
    private BigDecimal quota;
    /**有效开始日期*/
    @FieldDescribe(name="有效开始日期")
    private Date effectiveDate;
    /**有效结束日期*/
    @FieldDescribe(name="有效结束日期")
    private Date expiryDate;
    /**备注*/
    @FieldDescribe(name="备注")
    private String remark;
    /**拓展字段*/
    @FieldDescribe(name="拓展字段")
    private String extendFields;
    /**创建人ID*/
    @FieldDescribe(name="创建人ID")
    private String createById;
    /**当前处理人ID*/
    @FieldDescribe(name="当前处理人ID")
    private String currentById;
    /**修改人ID*/
    @FieldDescribe(name="修改人ID")
    private String updateById;
    /**备用字段1*/
    @FieldDescribe(name="备用字段1")
    private String fbk1;
    /**备用字段2*/
    @FieldDescribe(name="备用字段2")
    private String fbk2;
    /**备用字段3*/
    @FieldDescribe(name="备用字段3")
    private String fbk3;
    /**备用字段4*/
    @FieldDescribe(name="备用字段4")
    private String fbk4;
    /**备用字段5*/
    @FieldDescribe(name="备用字段5")
    private String fbk5;
    /**备用字段6*/
    @FieldDescribe(name="备用字段6")
    private String fbk6;
    /**备用字段7*/
    @FieldDescribe(name="备用字段7")
    private String fbk7;
    /**备用字段8*/
    @FieldDescribe(name="备用字段8")
    private String fbk8;
    /**备用字段9*/
    @FieldDescribe(name="备用字段9")
    private String fbk9;
    /**备用字段10*/
    @FieldDescribe(name="备用字段10")
    private String fbk10;
    /**fbk11*/
    @FieldDescribe(name="fbk11")
    private String fbk11;
    /**fbk12*/
    @FieldDescribe(name="fbk12")
    private String fbk12;
    /**fbk13*/
    @FieldDescribe(name="fbk13")
    private String fbk13;
    /**fbk14*/
    @FieldDescribe(name="fbk14")
    private String fbk14;
    /**fbk15*/
    @FieldDescribe(name="fbk15")
    private String fbk15;
    /**fbk16*/
    @FieldDescribe(name="fbk16")
    private String fbk16;
    /**fbk17*/
    @FieldDescribe(name="fbk17")
    private String fbk17;
    /**fbk18*/
    @FieldDescribe(name="fbk18")
    private String fbk18;
    /**fbk19*/
    @FieldDescribe(name="fbk19")
    private String fbk19;
    /**fbk20*/
    @FieldDescribe(name="fbk20")
    private String fbk20;
    /**版本号*/
    @FieldDescribe(name="版本号")
    private Integer dataVersion;
    /**回写状态: 0未推送，1已推送，2推送失败，3无需推送*/
    @FieldDescribe(name="回写状态: 0未推送，1已推送，2推送失败，3无需推送")
    private String returnState;
    /**接口返回信息*/
    @FieldDescribe(name="接口返回信息")
    private String interfaceMsg;
    /**物料ID*/
    @FieldDescribe(name="物料ID")
    private String materialId;
    /**订货单位*/
    @FieldDescribe(name="订货单位")
    private String orderUnit;
    /**币别*/
    @FieldDescribe(name="币别")
    private String currency;
    /**供应商提前期*/
    @FieldDescribe(name="供应商提前期")
    private String supplierLeadTime;
    /**参与数量*/
    @FieldDescribe(name="参与数量")
    private Integer participateQuantity;
    /**模板名称*/
    private String templateName;
    /**审核状态*/
    private String auditStatus;
    /**采购工厂*/
    @FieldDescribe(name = "采购工厂")
    private String purchaseFactory;
    /** 配额协议号 */
    @FieldDescribe(name = "配额协议号")
    private String documentNumber;
    /** 协议行号 */
    @FieldDescribe(name = "协议行号")
    private String documentItemNumber;
    /** 是否MRP */
    @FieldDescribe(name = "是否MRP")
    private String mrp;
    /** 是否提交CAR */
    @FieldDescribe(name = "是否提交CAR")
    private String car;
    /** CAR编号 */
    @FieldDescribe(name = "CAR编号")
    private String carNumber;
    /**采购组*/
    @FieldDescribe(name="采购组")
    private String purchaseGroup;
    /**供应类别*/
    @FieldDescribe(name="供应类别")
    private String supplyCategories;
}
