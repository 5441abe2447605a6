package com.selbelor.modules.enterprise.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRecord;
import java.util.List;

/**
 * 企业信息变更记录：维护记录，取某对账号的最大版本号，按ID列表取记录
 */
public interface ElsEnterpriseInfoRecordService extends IService<ElsEnterpriseInfoRecord> {

    void saveElsEnterpriseIinfoRecord(ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord);

    void updateElsEnterpriseIinfoRecord(ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord);

    void delElsEnterpriseIinfoRecord(String id);

    void delBatchElsEnterpriseIinfoRecord(List<String> idList);

    /**
     * Largest version among the records of this account pair.
     */
    int getMaxVersion(String elsAccount, String toElsAccount);

    /**
     * Records whose ids are in the list.
     */
    List<ElsEnterpriseInfoRecord> getEnterpriseInfoRecordByIdList(List<String> enterpriseInfoRecordIdList);
}
