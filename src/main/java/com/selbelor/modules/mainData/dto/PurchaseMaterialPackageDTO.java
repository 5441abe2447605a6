/*
 * Holds one purchase material packaging record: supplier and material identity, packing method and
 * quantities, storage location details, per-tray limits, audit user ids, a data version and spare
 * text fields. Lombok generates getters, setters that return this so calls can be chained,
 * toString, and equals/hashCode built only from fields declared here, so two objects that differ
 * only in BaseDTO fields compare equal.
 */
package com.selbelor.modules.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @description: 采购物料包装信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialPackageDTO extends BaseDTO {
  /**
   * Java serialization compares this value when reading a stream, so changing it breaks reading
   * data written under the old value.
   */
  private static final long serialVersionUID = 1L;
  //ELS账号
  private String toElsAccount;
  //供应商代码
  private String supplierCode;
  //供应商名称
  private String supplierName;
  //物料号
  private String materialNumber;
  //物料名称
  private String materialName;
  //物料描述
  private String materialDesc;
  //项目代码
  private String projectNumber;
  //包材编码
  private String packMaterialNumber;
  //包装方式
  private String packTypeCode;
  //包装方式描述
  private String packTypeName;
  //最小包装量
  private BigDecimal minPackQuantity;
  //每箱数量
  private BigDecimal eachBoxQuantity;
  //存放库位
  private String storageLocation;
  //存放库位名称
  private String storageLocationName;
  //存放区域
  private String storageArea;
  //存放位置
  private String storagePosition;
  //铁路道口
  private String railroadGradeCrossing;
  //过门岗哨
  private String gateSentry;
  //每托拉料最大数量
  private BigDecimal eachTrayMaxQuantity;
  //是否组托
  private String whetherGroupTray;
  //当前人
  private String currentById;
  //创建人
  private String createById;
  //更新人
  private String updateById;
  //备注
  private String remark;
  //数据版本
  private Integer dataVersion;
  //扩展字段
  private String extendFields;
  //预留字段
  private String fbk1;
  /**
   * Like fbk1, these reserved columns are plain Strings with no format or length rule in this
   * class.
   */
  private String fbk2;
  private String fbk3;
  private String fbk4;
  private String fbk5;
  private String fbk6;
  private String fbk7;
  private String fbk8;
  private String fbk9;
  private String fbk10;

}
