package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 邀请码管理
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierInvitationCodeMapper extends ElsBaseMapper<SupplierInvitationCode> {

	/**
	 * 根据邀请码 获取数据
	 *
	 * @param code 邀请码
	 * @return SupplierInvitationCode
	 */
	SupplierInvitationCode getByCode(@Param("invitationCode") String code);

}
