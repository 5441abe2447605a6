/*
 * Holds one supplier's annual performance result together with the inputs used to query such
 * results: an account list, a keyword, and a start index with a page size. Scores, averages and
 * counts are kept as strings, so no numeric range or format is enforced here. Several code fields
 * carry a dicCode that names the dictionary their values belong to.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchasePerformanceAnnualInfoVO implements Serializable {

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商编号
     */
    private String supplierCode;

    /**
     * 供应商账号
     */
    @KeyWord
    private String toElsAccount;

    /**
     * 供应商类型
     */
    @Dict(dicCode = "supplierClass")
    private String supplierClassify;

    /**
     * 供应商性质
     */
    @Dict(dicCode = "supplierNature")
    private String supplierNature;

    /**
     * 供应商业务类型
     */
    @Dict(dicCode = "supplierBusinessType")
    private String supplierBusinessType;

    /**
     * 年度绩效得分
     */
    private String annualPerformanceScore;

    /**
     * 考核类型
     */
    @Dict(dicCode = "evaluationType")
    private String evaluationType;

    /**
     * 考核年度
     */
    private String evaluationYear;

    /**
     * 报告状态
     */
    @Dict(dicCode = "evaluationSheetStatus")
    private String reportStatus;

    /**
     * 审核平均分
     */
    private String reviewAvgScore;

    /**
     * 考核数量
     */
    private String evaluationQuantity;
    /**
     * 采购组织
     */
    private String orgId;

    /**
     * 账号列表
     */
    private List<String> elsAccountList;

    /**
     * 分页起始index
     */
    private Integer fromIndex;

    /**
     * 页面size
     */
    private Integer pageSize;

    /**
     * 关键字
     */
    private String keyWord;
}
