/*
 * Stores each tenant's company settings. The list read goes straight to the mapper. save replaces
 * the tenant's whole set in one transaction: it deletes all rows for the current tenant, then
 * batch-inserts copies of the given view objects. Each copy gets a fresh id, keeps the view's id
 * in systemId, and is stamped with the tenant. An empty list leaves the tenant with no rows.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.mapper.ElsCompanySetMapper;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.modules.system.vo.ElsCompanySetVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ElsCompanySetServiceImpl extends ServiceImpl<ElsCompanySetMapper, ElsCompanySet> implements ElsCompanySetService {

	@Override
	public List<ElsCompanySetVO> findList(String elsAccount) {
		return baseMapper.findList(elsAccount);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void save(List<ElsCompanySetVO> list) {
		String elsAccount = TenantContext.getTenant();

		//删除原有数据
		baseMapper.deleteByAccount(elsAccount);

		List<ElsCompanySet> companySetList = new ArrayList<>();
		for(ElsCompanySetVO vo : list) {
			ElsCompanySet companySet = new ElsCompanySet();
			BeanUtils.copyProperties(vo, companySet);
			companySet.setId(null); //不能保存vo里的id，vo的id记录到systemId
			companySet.setSystemId(vo.getId());
			companySet.setElsAccount(elsAccount);
			companySetList.add(companySet);
		}

		if(!companySetList.isEmpty()) {
			this.saveBatch(companySetList);
		}
	}
}
