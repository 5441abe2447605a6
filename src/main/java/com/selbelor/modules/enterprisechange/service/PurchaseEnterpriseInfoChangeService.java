/*
 * Declares the purchaser-side service for enterprise information change requests, extending
 * MyBatis-Plus IService with calls across a change's lifecycle. A change and its sub-changes are
 * saved or updated from an EnterpriseInfoChangeVo, read back alone or with the previous data, and
 * found by account and status. It is then handed on as an entity to reject, ok or
 * checkSupplierFromSAP, or by number to updateSupplier. Organisation, company and material group
 * sub-records are removed through a MyForm. Audit state goes to OA through the uflo input and
 * output DTOs.
 */
package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.vo.EnterpriseInfoChangeVo;
import com.selbelor.modules.enterprisechange.vo.MyForm;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;

import java.util.List;

/**
 * @Description: 企业信息变更申请
 */
public interface PurchaseEnterpriseInfoChangeService extends IService<ElsEnterpriseInfoChange> {

    /**
     * 新增企业主信息变更申请
     * 以及企业变更各项子变更
     * @param changeVo
     */
    ElsEnterpriseInfoChange saveMainForChange(EnterpriseInfoChangeVo changeVo , SupplierMasterDataVO supplierMasterDataVO);

    /**
     * 修改企业主信息变更申请
     * 以及企业变更各项子变更
     * @param changeVo
     */
    void updateMain(EnterpriseInfoChangeVo changeVo);

    /**
     * 查询对象
     * @param id
     * @return
     */
    EnterpriseInfoChangeVo getDataById(String id);

    /**
     * 查询对象及上次的信息
     * @param id
     * @return
     */
    Result<?> getDataByIdWithHis(String id);

    /**
     * 通过变更id，查询上次的信息
     * @param changeId
     * @return
     */
    EnterpriseInfoChangeVo getHisById(String changeId);

    /**
     * 删除
     * @param id
     */
    void delElsEnterpriseInfoChange(String id);

    /**
     * 根据账户和变更状态查询对象
     * @param supplierAccount
     * @param changeStatus
     * @return
     */
    ElsEnterpriseInfoChange getByAccountAndChangeStatus(String supplierAccount, String changeStatus);
    /**
     * 根据账户和变更状态查询对象
     * @param supplierAccount
     * @param changeStatus
     * @return
     */
    List<ElsEnterpriseInfoChange> getByAccountAndChangeStatus(String supplierAccount, List<String> changeStatus);
    /**
     * 根据账户和变更状态查询待提交（和已驳回数量和）
     * @param supplierAccount
     * @param changeStatus
     * @return
     */
    long countByAccountAndChangeStatus(String supplierAccount, List<String> changeStatus);


    /**
     * Takes the loaded change entity itself, such as one returned by getByAccountAndChangeStatus
     * or querySupplierInfoChange.
     */
    void reject(ElsEnterpriseInfoChange enterpriseInfoChange);

    /**
     * Takes a change number, the same key querySupplierInfoChange accepts, rather than an entity
     * id.
     */
    void updateSupplier(String number);

    /**
     * Like reject, works on a change entity the caller has already loaded.
     */
    void ok(ElsEnterpriseInfoChange enterpriseInfoChange);



    /**
     * 获取供应商变更内容
     * @param number
     * @return
     */
    List<ElsEnterpriseInfoChange> querySupplierInfoChange(String number);

    /**
     * Reports its outcome wrapped in a Result for the caller to inspect.
     */
    Result<?> checkSupplierFromSAP(ElsEnterpriseInfoChange supplierInfoChange);


    //删除组织
    public void deleteOrgInfo(MyForm myForm);

    //删除配置信息
    public void deleteCompanyInfo(MyForm myForm);


    /**
     * Takes the same MyForm payload as deleteOrgInfo and deleteCompanyInfo.
     */
    void deleteMaterialGroupInfo(MyForm myForm);

    /**
     * Receives both the audit input and output DTOs and returns its outcome wrapped in a Result.
     */
    Result<?> pushAgencyToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);

    /**
     * Takes the same pair of audit DTOs as pushAgencyToOA.
     */
    Result<?> pushAgencyDeleteToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);
}
