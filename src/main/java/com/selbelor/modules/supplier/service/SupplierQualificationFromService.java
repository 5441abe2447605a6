package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.supplier.entity.SupplierQualificationFrom;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;

import java.util.List;

/**
 * Service for qualification forms; besides CRUD it pushes and withdraws OA to-do items for a
 * form's approval.
 */
public interface SupplierQualificationFromService extends IService<SupplierQualificationFrom> {

    /**
     * @Description: 新增
     * @Param: [supplierQualificationFrom]
     * @return: void
     */
	void saveSupplierQualificationFrom(SupplierQualificationFrom supplierQualificationFrom);

    /**
     * @Description: 修改
     * @Param: [supplierQualificationFrom]
     * @return: void 
     */
	void updateSupplierQualificationFrom(SupplierQualificationFrom supplierQualificationFrom);

    /**
     * @Description: 根据主键删除
     * @Param: [id]
     * @return: void 
     */
	void delSupplierQualificationFrom(String id);

    /**
     * @Description: 根据主键批量删除
     * @Param: [idList]
     * @return: void 
     */
	void delBatchSupplierQualificationFrom(List<String> idList);

    /**
     * 代办推送
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
	Result<?> pushAgencyToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);

    /**
     * 待办删除
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
	Result<?> pushAgencyDeleteToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);
}
