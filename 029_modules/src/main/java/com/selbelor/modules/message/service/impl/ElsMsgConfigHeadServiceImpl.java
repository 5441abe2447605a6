/*
 * Maintains message configuration heads and their item rows for the current tenant. Saving and
 * updating first reject a head that repeats the business and operate type of another enabled head,
 * and reject items that repeat a message type. The head is written before its items because each
 * item takes the head's id. Updates replace all items by deleting and reinserting them, and
 * addToEnterprise copies an existing head and its items into new rows for the current tenant.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.mapper.ElsMsgConfigHeadMapper;
import com.selbelor.modules.message.mapper.ElsMsgConfigItemMapper;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 描述：消息配置表头相关实现
 */
@Service
public class ElsMsgConfigHeadServiceImpl extends ServiceImpl<ElsMsgConfigHeadMapper, ElsMsgConfigHead> implements ElsMsgConfigHeadService {
	
	@Resource
	private ElsMsgConfigHeadMapper elsMsgConfigHeadMapper;
	/**
	 * Deletes and selects item rows by their head id.
	 */
	@Resource
	private ElsMsgConfigItemMapper elsMsgConfigItemMapper;
	
	/**
	* 创建消息配置表头
	*/
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void saveMain(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList) {
		// 重复校验
		duplicateHeadCheck(elsMsgConfigHead.getBusinessType(), elsMsgConfigHead.getOperateType(), null);
		duplicateItemCheck(elsMsgConfigItemList);
        // The insert fills the head's id, which insertData then copies into each item.
        elsMsgConfigHeadMapper.insert(elsMsgConfigHead);
        insertData(elsMsgConfigHead, elsMsgConfigItemList);
	}

	/**
	 * 重复校验逻辑，根据业务类型+操作类型校验消息接口编码是否重复
	 * 排除自身id
	 * @param businessType 接口编码
	 * @param operateType 操作类型
	 * @param id 自身id
	 */
	private void duplicateHeadCheck(String businessType, String operateType, String id){

		// Counts enabled heads (status "1") of the current tenant with the same business and
		// operate type. A non-blank id excludes that row, so an update does not clash with itself;
		// save passes null, which drops the condition.
		LambdaQueryWrapper<ElsMsgConfigHead> headWrapper = Wrappers.lambdaQuery();
		headWrapper.eq(ElsMsgConfigHead::getBusinessType, businessType)
				.eq(ElsMsgConfigHead::getOperateType, operateType)
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
				.ne(CharSequenceUtil.isNotBlank(id), BaseEntity::getId, id)
				.eq(ElsMsgConfigHead::getStatus, "1");
		Integer count = baseMapper.selectCount(headWrapper);
		// Any match, such as one other enabled head with the same two types, aborts with a
		// translated message.
		if(count > 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rXHtkERIMKiKAjjERW_da535640", "该消息操作配置已存在正在启用的配置!"));
		}
	}

	/**
	 *	重复校验逻辑校验消息行配置的消息类型
	 * @param elsMsgConfigItemList
	 */
	private void duplicateItemCheck(List<ElsMsgConfigItem> elsMsgConfigItemList) {
		// 存在行数据为空时跳过
		if(CollUtil.isEmpty(elsMsgConfigItemList)){
			// A null or empty item list passes this check.
			return;
		}
		int length = elsMsgConfigItemList.size();
		// Items clash when there are fewer distinct message types than items: types [A, B, A] give
		// 2 distinct against 3 items, so this throws.
		long count = elsMsgConfigItemList.stream().map(ElsMsgConfigItem::getMsgType).distinct().count();
		if(count != length){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_XHcERMKVBWFWVImSKDJW_2fda456f", "消息行配置存在重复数据，请检查后在提交!"));
		}

	}

	/**
	 * 编辑消息配置表头
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void updateMain(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList) {
		// 重复校验
		duplicateHeadCheck(elsMsgConfigHead.getBusinessType(), elsMsgConfigHead.getOperateType(), elsMsgConfigHead.getId());
		duplicateItemCheck(elsMsgConfigItemList);
		// 主表信息修改
		elsMsgConfigHeadMapper.updateById(elsMsgConfigHead);
		
		//1.先删除子表数据
		elsMsgConfigItemMapper.deleteByMainId(elsMsgConfigHead.getId());
		
		//2.子表数据重新插入
		insertData(elsMsgConfigHead, elsMsgConfigItemList);
	}
	
	/**
	 * Links each item to the head and saves all items in one batch. The list must be non-null, and
	 * an empty list saves nothing.
	 */
	private void insertData(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList) {
		for(ElsMsgConfigItem entity:elsMsgConfigItemList) {
			entity.setHeadId(elsMsgConfigHead.getId());
			SysUtil.setSysParam(entity,elsMsgConfigHead);
		}
		if (!elsMsgConfigItemList.isEmpty()) {
			// The item service is fetched from the Spring context on each call rather than
			// injected.
			ElsMsgConfigItemService elsMsgConfigItemService = SpringContextUtils.getBean(ElsMsgConfigItemService.class);
            elsMsgConfigItemService.saveBatch(elsMsgConfigItemList);
        }
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void delMain(String id) {
		// Items are removed by head id before the head row is removed through PhysicalDeleteById.
		elsMsgConfigItemMapper.deleteByMainId(id);
		elsMsgConfigHeadMapper.PhysicalDeleteById(id);
	}
	
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void delBatchMain(List<String> idList) {
		// Each string id is handled as Serializable: its items are deleted by head id, then the
		// head is deleted through deleteById.
		for(Serializable id:idList) {
			elsMsgConfigItemMapper.deleteByMainId(id.toString());
			elsMsgConfigHeadMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void addToEnterprise(String id) {
		// 根据id查找原始数据
		ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadMapper.selectById(id);
		// Items are read by the source id before the head's id is cleared below.
		List<ElsMsgConfigItem> items = elsMsgConfigItemMapper.selectByMainId(id);

		String subAccount = SysUtil.getLoginUser().getSubAccount();
		// New rows belong to the current tenant and carry the login user's subaccount as creator
		// and updater.
		String elsAccount = TenantContext.getTenant();

		// 重复性校验
		duplicateHeadCheck(elsMsgConfigHead.getBusinessType(), elsMsgConfigHead.getOperateType(), null);

		// 主表数据
		elsMsgConfigHead.setId(null);
		// The duplicate check above runs against the current tenant, so copying fails if that
		// tenant already has an enabled head with the same two types. With the id cleared, the
		// insert creates a new row and fills a fresh id.
		elsMsgConfigHead.setElsAccount(elsAccount);
		elsMsgConfigHead.setCreateBy(subAccount);
		elsMsgConfigHead.setUpdateBy(subAccount);
		elsMsgConfigHead.setOperateType(elsMsgConfigHead.getOperateType());
		elsMsgConfigHead.setCreateTime(new Date());
		elsMsgConfigHead.setUpdateTime(new Date());
		elsMsgConfigHeadMapper.insert(elsMsgConfigHead);

		// 消息设置数据
		for(ElsMsgConfigItem item : items){
			item.setId(null);
			// Each copied item drops its old id and points at the new head's id.
			item.setHeadId(elsMsgConfigHead.getId());
			item.setElsAccount(elsAccount);
			item.setCreateBy(subAccount);
			item.setUpdateBy(subAccount);
			item.setCreateTime(new Date());
			item.setUpdateTime(new Date());
		}
		// When the source has no items, only the head is copied.
		if(!items.isEmpty()){
			ElsMsgConfigItemService elsMsgConfigItemService = SpringContextUtils.getBean(ElsMsgConfigItemService.class);
			elsMsgConfigItemService.saveBatch(items);
		}
	}
}
