/*
 * Stores the per-tenant OA connection settings keyed by business type, with plain CRUD over the
 * base mapper and a lookup that fails loudly when a type has no active row.
 */
package com.selbelor.modules.extend.api.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.oa.entity.OAInterfaceParam;
import com.selbelor.modules.extend.api.oa.mapper.OAInterfaceParamMapper;
import com.selbelor.modules.extend.api.oa.service.OAInterfaceParamService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class OAInterfaceParamServiceImpl extends BaseServiceImpl<OAInterfaceParamMapper, OAInterfaceParam> implements OAInterfaceParamService {

	@Override
	public void add(OAInterfaceParam oAInterfaceParam) {
		this.baseMapper.insert(oAInterfaceParam);
	}

	@Override
	public void edit(OAInterfaceParam oAInterfaceParam) {
		int count = this.baseMapper.updateById(oAInterfaceParam);
		// updateById returns the affected row count; when it is zero the update matched no row,
		// and the Spring assert throws IllegalArgumentException with the translated stale-data
		// message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

    @Override
    public OAInterfaceParam getDataByBusinessType(String businessType) {
		QueryWrapper<OAInterfaceParam> queryWrapper = new QueryWrapper();
		// Only non-deleted rows of the current tenant are matched, so one tenant's settings are
		// never returned to another tenant.
		queryWrapper.lambda().eq(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_0);
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		queryWrapper.lambda().eq(OAInterfaceParam::getBusinessType, businessType);
		List<OAInterfaceParam> oaInterfaceParams = this.baseMapper.selectList(queryWrapper);
		//1.校验oa接口参数是否在数据库中配置了
		if(CollectionUtil.isEmpty(oaInterfaceParams)){
			throw new ELSBootException("OA接口参数尚未配置,需要在oa_interface_param表中配置OA接口信息");
		}
		// When several rows match, the first in database order is used, since the query sets no
		// ordering.
		return oaInterfaceParams.get(0);
    }
}
