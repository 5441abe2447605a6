/*
 * Implements the appreciation-service contract with MyBatis-Plus, writing through the inherited
 * baseMapper. Saving checks required fields in a fixed order, then makes sure the account has no
 * active record of the same type before inserting. Update and delete go straight to the mapper by
 * id, and lookup returns the first row matching account and type.
 */
package com.selbelor.modules.appreciation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.appreciation.entity.ElsAppreciationService;
import com.selbelor.modules.appreciation.enumerate.AppreciationServiceTypeEnum;
import com.selbelor.modules.appreciation.mapper.ElsAppreciationServiceMapper;
import com.selbelor.modules.appreciation.service.ElsAppreciationServiceService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: els_appreciation_service
 */
@Service
public class ElsAppreciationServiceServiceImpl extends ServiceImpl<ElsAppreciationServiceMapper, ElsAppreciationService> implements ElsAppreciationServiceService {

	@Override
	public void saveElsAppreciationService(ElsAppreciationService elsAppreciationService) {
		// Each check throws on the first blank field it meets (null, empty or whitespace-only, per
		// StringUtils.isBlank), so one call reports only one message.
		if(StringUtils.isBlank(elsAppreciationService.getElsAccount())) {
			throw new ELSBootException("elsAccount不能为空");
		}
		if(StringUtils.isBlank(elsAppreciationService.getAppId())) {
			throw new ELSBootException("appId不能为空");
		}
		if(StringUtils.isBlank(elsAppreciationService.getAppSerect())) {
			throw new ELSBootException("appSerect不能为空");
		}
		if(StringUtils.isBlank(elsAppreciationService.getConsumAccount())) {
			throw new ELSBootException("消费账号不能为空");
		}
		if(StringUtils.isBlank(elsAppreciationService.getConsumSubAccount())) {
			throw new ELSBootException("消费子账号不能为空");
		}
		if(StringUtils.isBlank(elsAppreciationService.getConsumType())) {
			throw new ELSBootException("服务类型不能为空");
		} else {
			// The type must be one of the enum's values. For the one specific type checked next,
			// projectId and projectKey are also required.
			if(!AppreciationServiceTypeEnum.getAllValue().contains(elsAppreciationService.getConsumType())) {
				throw new ELSBootException("consumType值不对（天眼查-tianyancha，e签宝-esign）");
			}
			if(AppreciationServiceTypeEnum.TIANYANCHA.getValue().equals(elsAppreciationService.getConsumType())) {
				if(StringUtils.isBlank(elsAppreciationService.getProjectId())) {
					throw new ELSBootException("projectId不能为空");
				}
				if(StringUtils.isBlank(elsAppreciationService.getProjectKey())) {
					throw new ELSBootException("projectKey不能为空");
				}
			}
		}
		// Only rows whose is_deleted equals DEL_FLAG_0 count. For example, an account that already
		// has such a row with the same consumType gets the already-opened error instead of a
		// second insert, while a row flagged otherwise does not block a new one.
		QueryWrapper<ElsAppreciationService> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAppreciationService.getElsAccount());
		queryWrapper.eq("consum_type", elsAppreciationService.getConsumType());
		queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		List<ElsAppreciationService> list = this.list(queryWrapper);
		if(list.isEmpty()) {
			this.baseMapper.insert(elsAppreciationService);
		} else {
            throw new ELSBootException(elsAppreciationService.getElsAccount() + "的" + AppreciationServiceTypeEnum.getByValue(elsAppreciationService.getConsumType()) + "服务已开通");
        }
	}

	@Override
	public void updateElsAppreciationService(ElsAppreciationService elsAppreciationService) {
		this.baseMapper.updateById(elsAppreciationService);
	}

	@Override
	public void delElsAppreciationService(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsAppreciationService(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

    /**
     * Returns the first row the list query yields for this account and type, or null when none
     * match, so callers must handle null.
     */
    @Override
    public ElsAppreciationService getByElsAccountAndServiceType(String elsAccount, String serviceType) {
		QueryWrapper<ElsAppreciationService> query = new QueryWrapper<>();
		query.eq("els_account", elsAccount);
		query.eq("consum_type", serviceType);
		List<ElsAppreciationService> services = this.list(query);
		if(!services.isEmpty()) {
			return services.get(0);
		}
		return null;
    }
}
