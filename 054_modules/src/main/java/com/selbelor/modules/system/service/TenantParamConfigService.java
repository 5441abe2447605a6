/*
 * Extends the MyBatis-Plus IService contract for TenantParamConfig with add, edit and delete
 * operations, per-account lookups keyed by config code, a VO-based save, and count operations
 * through incr and resetCount.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.TenantParamConfig;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import java.util.List;

/**
 * @Description: 租户参数配置
 */
public interface TenantParamConfigService extends IService<TenantParamConfig> {

	void add(TenantParamConfig tenantParamConfig);

	void edit(TenantParamConfig tenantParamConfig);

	void delete(String id);

	List<TenantParamConfig> findList(String elsAccount);

	void saveTenantConfig(TenantParamConfigVO configVO);

	/**
	 * Takes the same account and code pair as getOneConfigDb but yields a String instead of the
	 * entity.
	 */
	String getOneConfig(String elsAccount, String configCode);

	TenantParamConfig getOneConfigDb(String elsAccount, String configCode);

	void incr(Long count, String elsAccount, String configCode);

	void check(String configCode);

	void resetCount(String configCode, String elsAccount);

    void checkDetail(String configCode);
}
