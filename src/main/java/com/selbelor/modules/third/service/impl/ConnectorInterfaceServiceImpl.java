/*
 * Keeps interface connector records and their field-mapping child rows in step, with the mappings
 * keyed to the parent id through their head id. The add, edit and delete methods write the parent
 * row and then insert, replace or delete its children, each inside a transaction. addToEnterprise
 * copies one record into the tenant from TenantContext, along with its connector config (when the
 * tenant has none with the same system code and version) and its mappings; the copy starts
 * disabled. jsonImport checks a JSON object or array, links each entry to the tenant's connector
 * config by system code and version, and batch-saves interfaces first and mappings after.
 * loadConnectorInterface finds an enabled record for an account and falls back to the account from
 * SysUtil.getPurchaseAccount().
 */
package com.selbelor.modules.third.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ConnectorInterfaceDTO;
import com.selbelor.modules.third.entity.ConnectorConfig;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;
import com.selbelor.modules.third.entity.ConnectorInterface;
import com.selbelor.modules.third.mapper.ConnectorConfigMapper;
import com.selbelor.modules.third.mapper.ConnectorFieldMappingMapper;
import com.selbelor.modules.third.mapper.ConnectorInterfaceMapper;
import com.selbelor.modules.third.service.ConnectorFieldMappingService;
import com.selbelor.modules.third.service.ConnectorInterfaceService;
import com.selbelor.modules.third.vo.ConnectorInterfaceVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ConnectorInterfaceServiceImpl extends BaseServiceImpl<ConnectorInterfaceMapper, ConnectorInterface> implements ConnectorInterfaceService {

	/**
	 * Parent connector configs, looked up by head id in addToEnterprise and by system code and
	 * version in addToEnterprise and jsonImport.
	 */
	@Autowired
	private ConnectorConfigMapper connectorConfigMapper;
	@Autowired
	private ConnectorFieldMappingMapper connectorFieldMappingMapper;
	
	@Override
	@Transactional
	public void add(ConnectorInterface connectorInterface,List<ConnectorFieldMapping> connectorFieldMappingList) {
		// insertItemData reads connectorInterface.getId() as the children's head id, so the parent
		// is saved first and the children take whatever id that save leaves on the entity.
		save(connectorInterface);
		//1.保存连接器－系统条目－字段映射
		insertItemData(connectorInterface,connectorFieldMappingList);
	}

	/**
	 * Children are replaced wholesale: every mapping under this id is deleted, then the passed
	 * list is inserted with cleared ids. A null or empty list therefore leaves the interface with
	 * no mappings.
	 */
	@Override
	@Transactional
	public void edit(ConnectorInterface connectorInterface,List<ConnectorFieldMapping> connectorFieldMappingList) {
		//1.更新连接器配置
		baseMapper.updateById(connectorInterface);

		//2.删除字段映射配置数据
		connectorFieldMappingMapper.deleteByMainId(connectorInterface.getId());

		//3.保存字段映射配置数据
		insertItemData(connectorInterface,connectorFieldMappingList);
	}

	/**
	 * Deletes the parent and all its mappings in one transaction, so a failure in either delete
	 * rolls back both.
	 */
	@Override
	@Transactional
	public void delMain(String id) {
		//1.删除接口配置
		baseMapper.deleteById(id);

		//2.删除字段映射配置
		connectorFieldMappingMapper.deleteByMainId(id);
	}

	@Override
	@Transactional
	public void deleteBatch(List<String> idList) {
		//1.批量删除接口配置
		baseMapper.deleteBatchIds(idList);

		//2.批量依次删除字段映射配置
		for (String id : idList){
			// deleteByMainId takes a single parent id, so n ids cost one batch delete plus n
			// mapping deletes.
			connectorFieldMappingMapper.deleteByMainId(id);
		}
	}

	@Override
	public void addToEnterprise(String id) {
		ConnectorInterface anInterface = baseMapper.selectById(id);

		//1.校验当前传输系统编码、系统版本、接口平台编码、SRM内部接口编码、函数bean在企业账号下的连接器配置不能重复
		LambdaQueryWrapper<ConnectorInterface> wrapper = Wrappers.lambdaQuery();
		// Duplicate check inside the current tenant on five fields together. A record differing
		// only in, say, implementBean is still allowed.
		wrapper.eq(ConnectorInterface::getSystemCode,anInterface.getSystemCode());
		wrapper.eq(ConnectorInterface::getSystemVersion,anInterface.getSystemVersion());
		wrapper.eq(ConnectorInterface::getSrmInterfaceCode,anInterface.getSrmInterfaceCode());
		wrapper.eq(ConnectorInterface::getInterfaceCode,anInterface.getInterfaceCode());
		wrapper.eq(ConnectorInterface::getImplementBean,anInterface.getImplementBean());
		wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		long count = baseMapper.selectCount(wrapper);
		// Any match rejects the copy before anything is written.
		if(count>0)
		{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyIIMKdeHeAoWHervWWWWCxyVAoWyVUEyVAoWKWWWWWjKyAER_429e4359","当前账号下已存在相同系统编码、系统版本、SRM内部接口编码、接口平台接口编码、实现bean的连接器配置"));
		}


		//2.保存接口连接器配置 到企业租户下

		//拷贝连接器配置
		ConnectorConfig clone = null;
		// The config is copied only when the source has a system code. Otherwise clone stays null
		// and the copy keeps the source's head id.
		if(CharSequenceUtil.isNotEmpty(anInterface.getSystemCode()))
		{
			ConnectorConfig config = connectorConfigMapper.selectById(anInterface.getHeadId());
			LambdaQueryWrapper<ConnectorConfig> wrapperConfig = Wrappers.lambdaQuery();
			wrapperConfig.eq(ConnectorConfig::getSystemCode,anInterface.getSystemCode());
			wrapperConfig.eq(ConnectorConfig::getSystemVersion,anInterface.getSystemVersion());
			wrapperConfig.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
			// A tenant config with the same code and version is reused, so repeated copies from
			// one system share one config.
			clone = connectorConfigMapper.selectOne(wrapperConfig);
			if(null==clone)
			{
				// A fresh clone of the source's head config gets the tenant account, a new id and
				// cleared audit fields, and is inserted before the interface so that its id can
				// become the interface's head id.
				clone = (ConnectorConfig) ObjectUtil.clone(config);
				clone.setElsAccount(TenantContext.getTenant());
				clone.setId(IdWorker.getIdStr());
				clone.setCreateBy(null);
				clone.setCreateById(null);
				clone.setCreateBy(null);
				clone.setUpdateBy(null);
				clone.setUpdateById(null);
				clone.setUpdateTime(null);
				connectorConfigMapper.insert(clone);
			}
		}

		// Mappings are read under the source id before the copy is saved, so only the source's
		// children are copied.
		List<ConnectorFieldMapping> connectorFieldMappings = connectorFieldMappingMapper.selectByMainId(id);

		ConnectorInterface connectorInterface = new ConnectorInterface();
		BeanUtils.copyProperties(anInterface, connectorInterface);
		// A new id keeps the copy from overwriting the source row, and the mappings below take
		// this id as their head id.
		connectorInterface.setId(IdWorker.getIdStr());
		connectorInterface.setElsAccount(TenantContext.getTenant());
		if(null != clone)
		{
			connectorInterface.setHeadId(clone.getId());
		}
		// The copy starts disabled. loadConnectorInterface matches only enable "1", so the copy is
		// not served until it is switched on.
		connectorInterface.setEnable("0");
		save(connectorInterface);

		//3.保存接口连接器配置字段配置 到企业租户下
		if(CollectionUtil.isNotEmpty(connectorFieldMappings))
		{
			List<ConnectorFieldMapping> list = new ArrayList<>();
			for (ConnectorFieldMapping connectorFieldMapping : connectorFieldMappings)
			{
				ConnectorFieldMapping companyFieldMapping = new ConnectorFieldMapping();
				BeanUtils.copyProperties(connectorFieldMapping,companyFieldMapping);
				// A null id lets each copied mapping be inserted as a new row rather than updating
				// the source's row.
				companyFieldMapping.setId(null);
				companyFieldMapping.setElsAccount(TenantContext.getTenant());
				companyFieldMapping.setCreateBy(null);
				companyFieldMapping.setCreateById(null);
				companyFieldMapping.setCreateBy(null);
				companyFieldMapping.setUpdateBy(null);
				companyFieldMapping.setUpdateById(null);
				companyFieldMapping.setUpdateTime(null);
				companyFieldMapping.setHeadId(connectorInterface.getId());
				list.add(companyFieldMapping);
			}
			// The mapping service is looked up from the Spring context each time and used for its
			// saveBatch.
			ConnectorFieldMappingService connectorFieldMappingService = (ConnectorFieldMappingService) SpringContextUtils.getBean(ConnectorFieldMappingService.class);
			connectorFieldMappingService.saveBatch(list);
		}

	}

	@Override
	public List<ConnectorInterface> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}
	
	
	/**
	 * Mutates the caller's items in place: sets head id and SRM interface code from the parent,
	 * clears id so that each item is inserted as new, then applies SysUtil.setSysParam with the
	 * parent. A null or empty list does nothing.
	 */
	private void insertItemData(ConnectorInterface connectorInterface, List<ConnectorFieldMapping> connectorFieldMappingList){
		if(CollectionUtil.isNotEmpty(connectorFieldMappingList))
		{
			for(ConnectorFieldMapping item:connectorFieldMappingList)
			{
				//字段映射配置数据
				item.setHeadId(connectorInterface.getId());
				item.setSrmInterfaceCode(connectorInterface.getSrmInterfaceCode());
				item.setId(null);
				SysUtil.setSysParam(item, connectorInterface);
			}
			ConnectorFieldMappingService connectorFieldMappingService = (ConnectorFieldMappingService) SpringContextUtils.getBean(ConnectorFieldMappingService.class);
			connectorFieldMappingService.saveBatch(connectorFieldMappingList);
		}
	}

	@Override
	@Transactional
	public List<ConnectorInterfaceVO> jsonImport(String json) {

		//0.1解析json字符串
		if(CharSequenceUtil.isBlank(json))
		{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VuNWWWWWF_f5f40606","请导入json数据"));
		}
		ConnectorInterfaceVO objData = null;
		List<ConnectorInterfaceVO> listObjData = Lists.newArrayList();
		// The payload is first parsed as a single object. If that throws, it is parsed as an
		// array. For example, "[{...}]" fails the object parse and succeeds as an array, while
		// "{...}" succeeds as an object. If both fail, a parse error is raised.
		try {
			objData = JSON.parseObject(json,ConnectorInterfaceVO.class);
		}catch (Exception e)
		{
			try {
				listObjData = JSON.parseArray(json,ConnectorInterfaceVO.class);
			}catch (Exception ee)
			{
				throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWyHNS_ca669dab","json解析错误"));
			}
		}
		//0.2解析数据结果
		if(null==objData&&CollectionUtil.isEmpty(listObjData))
		{
			// With nothing parsed, the import returns an empty list and writes nothing.
			return Lists.newArrayList();
		}
		if(null!=objData)
		{
			listObjData.add(objData);
		}

		//1.校验数据完整性和唯一性
		List<String> interfaceCodeList = new ArrayList<>();
		List<String> code = new ArrayList<>();
		// The index in each message is the zero-based position in the list. A single object is
		// appended to an empty list, so it reports 0.
		for (int index = 0; index < listObjData.size(); index++) {
			ConnectorInterfaceVO vo = listObjData.get(index);
			if(CharSequenceUtil.isEmpty(vo.getSrmInterfaceCode()))
			{
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWWWWCxyVAoxOLV_84b9f07e","对象${0}SRM内部接口编码不能为空",""+index));
			}
			// Duplicates inside the payload are rejected. Two entries with the same SRM code fail
			// at the second entry's index.
			if(interfaceCodeList.contains(vo.getSrmInterfaceCode()))
			{
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWWWWCxyVAoIMK_db34de14","对象${0}SRM内部接口编码已存在",""+index));
			}
			interfaceCodeList.add(vo.getSrmInterfaceCode());

			if(CharSequenceUtil.isEmpty(vo.getSystemCode()))
			{
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWHeAoxOLV_4f5ce16b","对象${0}系统编码不能为空",""+index));
			}
			if(CharSequenceUtil.isEmpty(vo.getSystemVersion()))
			{
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWHervxOLV_887d7f24","对象${0}系统版本不能为空",""+index));
			}
			// Collects distinct "code,version" keys, e.g. "SAP,1.0", in the same form the config
			// query and the map keys below use.
			if(!code.contains(vo.getSystemCode()+","+vo.getSystemVersion()))
			{
				code.add(vo.getSystemCode()+","+vo.getSystemVersion());
			}
		}

		//2.1查询本地数据库 校验数据是否已存在
		LambdaQueryWrapper<ConnectorInterface> wrapper = Wrappers.lambdaQuery();
		wrapper.select(ConnectorInterface::getSrmInterfaceCode);
		wrapper.eq(ConnectorInterface::getElsAccount, TenantContext.getTenant());
		// Selects only the SRM codes from this payload that already exist in the tenant, so the
		// loop below can reject them.
		wrapper.in(ConnectorInterface::getSrmInterfaceCode,interfaceCodeList);
		List<String> dbCodeList = list(wrapper).stream().map(ConnectorInterface::getSrmInterfaceCode).distinct().collect(Collectors.toList());
		//2.2查询系统版本，构建编码+版本集合
		QueryWrapper<ConnectorConfig> wrapper1 = Wrappers.query();
		wrapper1.lambda().select(ConnectorConfig::getSystemCode,ConnectorConfig::getSystemVersion,ConnectorConfig::getId);
		wrapper1.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		// A raw column expression joins system_code, a comma and system_version with ||, so that
		// it matches the keys built in Java. This relies on the database treating || as string
		// concatenation.
		wrapper1.in("system_code||','||system_version",code);
		// If two configs share a key, the merge function keeps the later one, so the map never
		// throws on duplicate keys.
		Map<String, ConnectorConfig> dbCodeMap = connectorConfigMapper.selectList(wrapper1).stream().collect(Collectors.toMap(x -> x.getSystemCode()+","+x.getSystemVersion(), Function.identity(), (v1, v2) -> v2));

		//3.保存到数据库
		List<ConnectorInterface> data = Lists.newArrayList();
		List<ConnectorFieldMapping> allMappingList = new ArrayList<>();
		for (int index = 0; index < listObjData.size(); index++)
		{
			ConnectorInterfaceVO entity = listObjData.get(index);

			// One clash with existing data rejects the whole import. All writes happen after this
			// loop, so nothing is saved.
			if(dbCodeList.contains(entity.getSrmInterfaceCode()))
			{
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWWWWCxyVAoIMK_db34de14","对象${0}SRM内部接口编码已存在",""+index));
			}

			if(!dbCodeMap.containsKey(entity.getSystemCode()+","+entity.getSystemVersion()))
			{
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IdWWWWxMKrHeAonHervjKyA_ae26ee0e","对象${0}不存在该系统编码和系统版本的连接器",""+index));
			}

			ConnectorConfig config = dbCodeMap.get(entity.getSystemCode()+","+entity.getSystemVersion());

			entity.setElsAccount(TenantContext.getTenant());
			// The VO itself is updated with the tenant, head id and default enable "0", so the
			// returned list shows these values.
			entity.setHeadId(config.getId());
			if(CharSequenceUtil.isBlank(entity.getEnable()))
			{
				entity.setEnable("0");
			}

			ConnectorInterface connectorInterface = new ConnectorInterface();
			BeanUtils.copyProperties(entity, connectorInterface);
			// The id is generated before saving so that this entry's mappings can point at it. The
			// id is not written back to the VO.
			connectorInterface.setId(IdWorker.getIdStr());

			List<ConnectorFieldMapping> mappingList = entity.getConnectorFieldMappingList();
			if(CollectionUtil.isNotEmpty(mappingList))
			{
				for (ConnectorFieldMapping mapping : mappingList) {
					mapping.setHeadId(connectorInterface.getId());
					mapping.setElsAccount(TenantContext.getTenant());
					mapping.setSrmInterfaceCode(connectorInterface.getSrmInterfaceCode());
					mapping.setUpdateBy(null);
					mapping.setUpdateBy(null);
					mapping.setUpdateTime(null);
					// An empty converter defaults to "1". Ids are cleared so that the mappings
					// insert as new rows.
					mapping.setConverter(CharSequenceUtil.emptyToDefault(mapping.getConverter(),"1"));
					mapping.setId(null);
				}
				allMappingList.addAll(mappingList);
			}
			data.add(connectorInterface);
		}
		if(CollectionUtil.isNotEmpty(data))
		{
			// All interfaces are saved before any mapping, in one transaction with the mapping
			// save.
			saveBatch(data);
		}
		if(CollectionUtil.isNotEmpty(allMappingList))
		{
			ConnectorFieldMappingService connectorFieldMappingService = (ConnectorFieldMappingService) SpringContextUtils.getBean(ConnectorFieldMappingService.class);
			connectorFieldMappingService.saveBatch(allMappingList);
		}

		// Returns the parsed VOs as updated above, not the saved entities, so their ids are not
		// the generated ones.
		return listObjData;
	}

	@Override
	public ConnectorInterfaceDTO loadConnectorInterface(String elsAccount,String systemCode, String systemVersion,String srmInterfaceCode,String interfaceCode) {
		//优先查询对应账号的启用的连接器
		LambdaQueryWrapper<ConnectorInterface> wrapper = Wrappers.lambdaQuery();
		wrapper.eq(ConnectorInterface::getSystemCode,systemCode);
		wrapper.eq(ConnectorInterface::getSystemVersion,systemVersion);
		wrapper.eq(ConnectorInterface::getSrmInterfaceCode, srmInterfaceCode);
		wrapper.eq(ConnectorInterface::getInterfaceCode,interfaceCode);
		wrapper.eq(ConnectorInterface::getEnable, "1");
		wrapper.eq(ParentEntity::getElsAccount, elsAccount);
		// The most recently updated enabled record comes first.
		wrapper.orderByDesc(BaseEntity::getUpdateTime);
		ConnectorInterface one = getOne(wrapper);
		if(null==one)
		{
			// clear() drops both the conditions and the ordering, so both are rebuilt for the
			// fallback account.
			wrapper.clear();
			wrapper.eq(ConnectorInterface::getSystemCode,systemCode);
			wrapper.eq(ConnectorInterface::getSystemVersion,systemVersion);
			wrapper.eq(ConnectorInterface::getSrmInterfaceCode, srmInterfaceCode);
			wrapper.eq(ConnectorInterface::getInterfaceCode,interfaceCode);
			wrapper.eq(ConnectorInterface::getEnable, "1");
			// Fallback: the same lookup under the account from SysUtil.getPurchaseAccount(). If
			// that finds nothing too, null is returned.
			wrapper.eq(ParentEntity::getElsAccount, SysUtil.getPurchaseAccount());
			wrapper.orderByDesc(BaseEntity::getUpdateTime);
			one = getOne(wrapper);
		}
		if(null==one)
		{
			return null;
		}
        // Hutool Convert maps the entity onto the DTO.
        return Convert.convert(ConnectorInterfaceDTO.class,one);
	}
}
