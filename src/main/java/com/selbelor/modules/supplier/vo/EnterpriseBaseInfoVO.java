/*
 * Serializable bundle that carries a supplier's master data, two ElsEnterpriseInfoDTO values, a
 * list of field-record maps and a map of selected fields as one object. It is filled either all at
 * once through the five-argument constructor or piece by piece through the Lombok setters after
 * the no-argument constructor.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 企业基础信息对象
 */
@ToString(callSuper = true)
public class EnterpriseBaseInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @Setter
    @Getter
    private SupplierMasterData masterData;

    @Setter
    @Getter
    private ElsEnterpriseInfoDTO oldEnterpriseInfoDTO;

    @Setter
    @Getter
    private ElsEnterpriseInfoDTO enterpriseInfoDTO;

    @Setter
    @Getter
    private List<Map<String, Object>> enterpriseInfoFieldRecord;

    @Setter
    @Getter
    private Map<String, Object> selectField;

    /**
     * Stores each reference as given, without copying, so later changes to the passed list or maps
     * show through this object.
     */
    public EnterpriseBaseInfoVO(SupplierMasterData masterData, ElsEnterpriseInfoDTO oldEnterpriseInfoDTO, ElsEnterpriseInfoDTO enterpriseInfoDTO, List<Map<String, Object>> enterpriseInfoFieldRecord,
            Map<String, Object> selectField) {
        this.masterData = masterData;
        this.oldEnterpriseInfoDTO = oldEnterpriseInfoDTO;
        this.enterpriseInfoDTO = enterpriseInfoDTO;
        this.enterpriseInfoFieldRecord = enterpriseInfoFieldRecord;
        this.selectField = selectField;
    }

    public EnterpriseBaseInfoVO() {

    }
}
