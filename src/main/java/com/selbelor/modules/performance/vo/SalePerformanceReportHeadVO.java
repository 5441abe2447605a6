/*
 * A view object that extends the sales performance report head with three child lists: report line
 * items, indicator weights and indicator grading entries. It lets a head and its detail rows
 * travel together as one object. Callers either use the empty constructor and setters, or pass all
 * three lists at once.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.modules.performance.entity.SalePerformanceReportGrad;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportItem;
import com.selbelor.modules.performance.entity.SalePerformanceReportNormWeight;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The Lombok accessors cover only the three lists declared here. callSuper adds the inherited head
 * fields to toString output.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SalePerformanceReportHeadVO extends SalePerformanceReportHead {
  private static final long serialVersionUID = 1L;

  // 绩效报告行项目
  private List<SalePerformanceReportItem> purchasePerformanceReportItemList;
  // 指标权重
  private List<SalePerformanceReportNormWeight> purchasePerformanceReportNormWeightList;
  // 考核指标分级信息
  private List<SalePerformanceReportGrad> purchasePerformanceNormGradList;
  /**
   * All three lists stay null until they are set, so readers must handle null rather than assume
   * an empty list.
   */
  public SalePerformanceReportHeadVO() {

  }
  // 全参数构造函数
  public SalePerformanceReportHeadVO(
          List<SalePerformanceReportItem> purchasePerformanceReportItemList,
          List<SalePerformanceReportNormWeight> purchasePerformanceReportNormWeightList,
          List<SalePerformanceReportGrad> purchasePerformanceNormGradList) {
    // The caller's list references are stored as given, so later changes to those lists show
    // through this object. Inherited head fields keep their defaults.
    this.purchasePerformanceReportItemList = purchasePerformanceReportItemList;
    this.purchasePerformanceReportNormWeightList = purchasePerformanceReportNormWeightList;
    this.purchasePerformanceNormGradList = purchasePerformanceNormGradList;
  }
}
