/*
 * Declares the persistence operations for appreciation-service records on top of MyBatis-Plus
 * IService: create, update, single and batch delete by id, and lookup of one record by account and
 * service type.
 */
package com.selbelor.modules.appreciation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.appreciation.entity.ElsAppreciationService;

import java.util.List;

/**
 * @Description: els_appreciation_service
 */
public interface ElsAppreciationServiceService extends IService<ElsAppreciationService> {

	void saveElsAppreciationService(ElsAppreciationService elsAppreciationService);

	void updateElsAppreciationService(ElsAppreciationService elsAppreciationService);

	void delElsAppreciationService(String id);

	void delBatchElsAppreciationService(List<String> idList);

    ElsAppreciationService getByElsAccountAndServiceType(String elsAccount, String consumType);
}
