package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @desc 供应商主数据-供应商信息对象
 */
@Data
@Accessors(chain = true)
public class SupplierMasterDataAuditInfoDTO extends BaseDTO {

    /**租户与供应商关系ID*/
    private String relationId;
    /**供应商账号*/
    private String toElsAccount;
    /**供应商名称*/
    private String supplierName;
    /**供应商代码*/
    private String supplierCode;
    /**供应商状态*/
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;
    /**是否需要审核*/
    @Dict(dicCode = "yn")
    private String needAudit;
    /**审核策略*/
    private String auditStrategy;
    /**审核状态*/
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**流程实例ID*/
    private String flowId;
    /**供应商来源*/
    @Dict(dicCode = "srmSupplierSourceType")
    private String sourceType;
    /**供应商类型**/
    private String supplierType;
    /**供应商级别**/
    private String supplierLevel;
    /**绩效等级**/
    private String performanceLevel;
    /**账户组**/
    private String accountGroup;
    /**冻结功能**/
    @Dict(dicCode = "srmFreezeFunction")
    private String frozenFunction;
    /**委托方**/
    private String client;
    /**授权品牌**/
    private String authorizedBrand;
    /**准入品类**/
    private String accessCategory;
    /**供应商冻结状态**/
    @Dict(dicCode = "suppierFreezeStatus")
    private String status;
    /**供应商组**/
    private String supplierGroup;
    /**供应商所属区域**/
    private String supplierClassify;
    /**币种**/
    private String currency;
    /**税号代码**/
    private String taxCode;
    /**付款条件**/
    private String paymentClause;
    /**付款条件描述**/
    private String paymentClauseDesc;
    /**公司代码**/
    private String companyCode;
    /**主要科目**/
    private String principal;
    /**扩展字段**/
    private String extendField;
    /***
     * 模板编号
     */
    private String templateNumber;
    /***
     * 模板版本
     */
    private String templateVersion;
    /***
     * 模板名称
     */
    private String templateName;
    /***
     * 是否需要招采协同
     */
    @Dict(dicCode = "yn")
    private String fbk1;
    /***
     * 工商注册所在地
     */
    private String fbk2;
    /***
     * 账户组描述
     */
    private String fbk3;
    /***
     * 供应商描述
     */
    private String fbk4;
    /***
     * 所属集团
     */
    private String fbk5;
    /***
     * 期初价格
     */
    private String fbk6;
    /***
     * 最新价格
     */
    private String fbk7;
    /***
     * 期末价格
     */
    private String fbk8;
    /***
     * 拟定价格
     */
    private String fbk9;
    /**供应商名称*/
    private String name;
    /***
     * 供应商分类编码
     */
    private String fbk10;
    /***
     * 是否需要招采协同
     */
    @Dict(dicCode = "yn")
    private String needCoordination;
    /***
     * 模板签订人账号
     */
    private String templateAccount;
    /***
     * 工作流类型
     */
    private String workFlowType;

}
