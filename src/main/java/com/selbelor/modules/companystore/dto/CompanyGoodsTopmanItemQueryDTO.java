/*
 * Lombok-generated holder for query values, with getters, chaining setters that return this,
 * equals, hashCode, toString and a no-argument constructor. Every field is a String except one
 * Boolean, so no parsing happens here.
 */
package com.selbelor.modules.companystore.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
public class CompanyGoodsTopmanItemQueryDTO {

  private static final long serialVersionUID = 1L;

  @FieldDescribe(name = "商品ID")
  private String goodsId;

  @FieldDescribe(name = "达人分类")
  private String topmanContentType;

  @FieldDescribe(name = "粉丝数")
  private String topmanFansNum;

  @FieldDescribe(name = "口碑")
  private String topmanGoodsWom;

  /**
   * Boxed Boolean, so it has three states: true, false, and null when unset.
   */
  @FieldDescribe(name = "联系方式")
  private Boolean topmanPhoneNumber;

  @FieldDescribe(name = "时间选择")
  private String topmanTimeSelect;

  @FieldDescribe(name = "开始时间")
  private String startTime;

  @FieldDescribe(name = "结束时间")
  private String endTime;
}
