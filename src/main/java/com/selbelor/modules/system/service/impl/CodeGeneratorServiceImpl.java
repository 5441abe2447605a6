/*
 * Manages per-tenant numbering rules and hands out the next document codes from them. A rule is a
 * header row, an ordered list of detail segments, and stored serial counters keyed by generator,
 * serial key and account. Save and update check the segments, total their lengths, clear any other
 * default flag for the same code type, and then re-insert the details. To build a code, the
 * service picks the default rule, evaluates each non-serial segment against the business object,
 * and joins the flagged segments into a counter key. It then bumps that counter under a Redis lock
 * and puts the zero-padded serial in place of the placeholder. The tenant comes from TenantContext
 * unless an account is passed in.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.UUID;
import cn.hutool.core.util.ReflectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.enums.ValueTypeEnum;
import com.selbelor.modules.system.mapper.CodeGeneratorDetailMapper;
import com.selbelor.modules.system.mapper.CodeGeneratorMapper;
import com.selbelor.modules.system.mapper.CodeGeneratorSerialMapper;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.common.util.I18nUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * 单据编码生成规则 实现类
 */
@Service
public class CodeGeneratorServiceImpl extends ServiceImpl<CodeGeneratorMapper, CodeGenerator> implements CodeGeneratorService {

	@Resource
	private CodeGeneratorMapper codeGeneratorMapper;
	@Resource
	private CodeGeneratorDetailMapper codeGeneratorDetailMapper;
	/**
	 * Counter rows live here, one per generator, serial key and account; both getSerialNo variants
	 * read, advance and insert them.
	 */
	@Resource
	private CodeGeneratorSerialMapper codeGeneratorSerialMapper;
	
	@Autowired
	private DictService dictService;

	/**
	 * Supplies the distributed lock that wraps each counter read-modify-write, so concurrent
	 * callers cannot hand out the same number.
	 */
	@Autowired
	private RedisUtil redisUtil;
	
	// 锁定时长
	private final Long LOCK_TIME_OUT = 3000L;
	// 等待时长
	private final Long LOCK_WAIT_TIME = 3000L;
	// 流水占位符
	private final String SERIAL_PLACE_HOLDER = "{serialNo}";

	/**
	 * 主表保存
	 * 
	 * @param codeGenerator 单据编码生成规则单据头
	 * @param codeGeneratorDetailList 单据编码生成规则明细表
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(CodeGenerator codeGenerator,List<CodeGeneratorDetail> codeGeneratorDetailList) {
		// All validation, default clearing and detail inserts happen inside this transaction; the
		// assertion failures thrown are runtime exceptions, so they roll it back.
		insertOrUpdateData(codeGenerator, codeGeneratorDetailList, true);
	}
	
	/**
	 * 数据插入和更新
	 *
	 * @param codeGenerator 单据编码生成规则单据头
	 * @param codeGeneratorDetailList 单据编码生成规则明细表
	 * @param isInsert true 插入 false 更新
	 */
	private void insertOrUpdateData(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList, boolean isInsert) {
		// The tenant is read once, and the same value is stamped on the header and on every detail
		// row.
		String elsAccount = TenantContext.getTenant();
		int codeLength = 0;
		int serialLength = 0;
		// 数据校验
		for (CodeGeneratorDetail detail : codeGeneratorDetailList) {
			// The total includes every segment's declared length, the serial segment too; for
			// example 4+8+5 = 17 passes the 20-character check below, while 4+8+10 = 22 fails it.
			codeLength += detail.getValueLength();
			validate(detail);
			if (ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())) {
				// serialLength still being 0 marks the first serial segment; a second serial
				// segment reaches the else branch and throws, so a rule has at most one serial
				// number.
				if (serialLength == 0) {
					serialLength = detail.getValueLength();
				} else {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_AosROsxeOIVQfyW_a0111cd6", "编码中只能包含最多一组流水号！"));
				}
			}
		}
		codeGenerator.setElsAccount(elsAccount);
		Assert.isTrue(codeLength <= 20, I18nUtil.translate("i18n_alert_kAoHzxOBRWWL_700eb2d0", "总编码长度不能超过20位"));
		codeGenerator.setCodeLength(codeLength);
		// Code generation pads serials to this header value, not to the detail row's length.
		codeGenerator.setSerialLength(serialLength);
		// 防止默认编码重复
		if (CommonConstant.STATUS_YES.equals(codeGenerator.getDefaultGenerator())) {
			LambdaUpdateWrapper<CodeGenerator> wrapper = new LambdaUpdateWrapper<>();
			wrapper.eq(CodeGenerator::getCodeType, codeGenerator.getCodeType())
			.eq(CodeGenerator::getElsAccount, elsAccount)
			.set(CodeGenerator::getDefaultGenerator, CommonConstant.STATUS_NO);
			update(wrapper);
		}
		// The update path depends on updateMain having already deleted the old details, because
		// details are always inserted fresh below.
		if (isInsert) {
			codeGeneratorMapper.insert(codeGenerator);
		} else {
			codeGeneratorMapper.updateById(codeGenerator);
		}
		
		for(int i = 0; i < codeGeneratorDetailList.size(); i++) {
			CodeGeneratorDetail entity = codeGeneratorDetailList.get(i);
			entity.setGeneratorId(codeGenerator.getId());
			// seq is 1-based and follows the order of the incoming list, so the list order is the
			// segment order of the code.
			entity.setSeq(i+1);
			// A missing flag defaults to NO, which keeps that segment out of the counter key.
			if(null == entity.getSerialKey()) {
				entity.setSerialKey(CommonConstant.STATUS_NO);
			}
			entity.setElsAccount(elsAccount);
			codeGeneratorDetailMapper.insert(entity);
		}
	}
	
	/**
	 * 根据值类型依次校验内容是否填写
	 * 
	 * @param detail
	 */
	private void validate(CodeGeneratorDetail detail) {
		// Each value type must carry the field getValue will read for it. Types not listed here,
		// the serial type among them, go straight to the substring checks.
		if (ValueTypeEnum.FIXED.getCode().equals(detail.getValueType())) {
			Assert.hasText(detail.getValue(), I18nUtil.translate("i18n_alert_AcLCIRKRCcxOLV_96b879bc", "类型为固定值时值内容不能为空"));

		} else if (ValueTypeEnum.VAR.getCode().equals(detail.getValueType())) {
			Assert.hasText(detail.getVariableName(), I18nUtil.translate("i18n_alert_AcLARRKARRxOLV_6aa1596b", "类型为变量值时变量名不能为空"));

		} else if (ValueTypeEnum.EL.getCode().equals(detail.getValueType())) {
			Assert.hasText(detail.getValue(), I18nUtil.translate("i18n_alert_AcLBfKKRCcxOLV_8efbf9d9", "类型为表达式时值内容不能为空"));
			// 校验时间类型表达式
			try {
				// Formatting the current date with the pattern is a probe: an invalid pattern
				// throws, and that is re-thrown as an unsupported-expression error.
				DateUtil.format(DateUtil.date(), detail.getValue());
			} catch (Exception e) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_BfKxRu_da8aae66", "表达式不支持"));
			}
		} else if (ValueTypeEnum.ENUM.getCode().equals(detail.getValueType())) {
			Assert.hasText(detail.getValue(), I18nUtil.translate("i18n_alert_AcLBFRKRCcxOLV_6bb10838", "类型为枚举值时值内容不能为空"));
			
		} 
		
		// 截取开始位置不能大于等于值长度
		if (detail.getSubstringBegin() != null && detail.getSubstringBegin() >= detail.getValueLength()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_yMvKLRxOBRRHz_7b830bd9", "截取开始位置不能超过值长度"));
		}
		// 截取结束位置不能大于等于值长度
		if (detail.getSubstringEnd() != null && detail.getSubstringEnd() >= detail.getValueLength()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_yMyWLRxOBRRHz_dadbb8d8", "截取结束位置不能超过值长度"));
		}
	}

	/**
	 * 根据id更新单据
	 * 
	 * @param codeGenerator
	 * @param codeGeneratorDetailList
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList) {
		// 先删除子表数据
		codeGeneratorDetailMapper.deleteByMainId(codeGenerator.getId());
		// Serial counters are left in place, so numbering continues after the rule's segments are
		// replaced.
		insertOrUpdateData(codeGenerator, codeGeneratorDetailList, false);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are deleted before the header, and all three deletes commit or roll back
		// together.
		codeGeneratorDetailMapper.deleteByMainId(id);
		codeGeneratorSerialMapper.deleteByMainId(id);
		codeGeneratorMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(Collection<? extends Serializable> idList) {
		// Each id gets the same three deletes as delMain; the children are matched by the id's
		// string form.
		for (Serializable id : idList) {
			codeGeneratorDetailMapper.deleteByMainId(id.toString());
			codeGeneratorSerialMapper.deleteByMainId(id.toString());
			codeGeneratorMapper.deleteById(id);
		}
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public String getNextCode(String codeType, Object businessObj) {
		// NOT_SUPPORTED suspends any caller transaction, so the counter write is not rolled back
		// together with the caller's work.
		CodeGenerator codeGenerator = getCodeGenerator(codeType, null);
		// 获取每一段的内容
		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		StringBuilder code = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		String serialNo = "";
		// Example: a fixed "PO", then a variable segment "A01" with serial-key flag 1, then a
		// serial of length 4. The counter key is "A01", the code list is [PO, A01, placeholder],
		// and counter value 7 gives "POA010007".
		for (CodeGeneratorDetail detail : detailList) {
			if (!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())) {
				String val = getValue(detail, businessObj);
				codeList.add(val);
				if (detail.getSerialKey() == 1) {
					serialKey.append(val);
				}
			} else {
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		// The counter is touched only when the rule has a serial segment; otherwise serialNo stays
		// empty.
		if (serialLength > 0) {
			serialNo = getSerialNo(codeGenerator.getId(), codeGenerator.getSerialLength(), serialKey.toString(), null);
		}
		// 拼装
		for (String str : codeList) {
			// With at most one serial segment, at most one placeholder is replaced.
			if (SERIAL_PLACE_HOLDER.equals(str)) {
				code.append(serialNo);
			} else {
				code.append(str);
			}
		}
		return code.toString();
	}
	
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public String getNextCode(String codeType, Object businessObj,String elsAccount) {
		// Same assembly as the two-argument variant, but the given account picks the rule and the
		// counter row. An empty account falls back to the context tenant in both lookups.
		CodeGenerator codeGenerator = getCodeGenerator(codeType, elsAccount);
		// 获取每一段的内容
		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		StringBuilder code = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		String serialNo = "";
		for (CodeGeneratorDetail detail : detailList) {
			if (!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())) {
				String val = getValue(detail, businessObj);
				codeList.add(val);
				if (detail.getSerialKey() == 1) {
					serialKey.append(val);
				}
			} else {
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		if (serialLength > 0) {
			serialNo = getSerialNo(codeGenerator.getId(), codeGenerator.getSerialLength(), serialKey.toString(), elsAccount);
		}
		// 拼装
		for (String str : codeList) {
			if (SERIAL_PLACE_HOLDER.equals(str)) {
				code.append(serialNo);
			} else {
				code.append(str);
			}
		}
		return code.toString();
	}

	
	/**
	 * 获取流水号
	 * 
	 * @param id
	 * @param serialLength 流水号长度
	 * @param key 流水键
	 * @param size 流水号数量
	 * @return
	 */
	private List<String> getSerialNo(String id, Integer serialLength, String key, int size) {
		// A size below 1 is treated as 1, so the counter always advances by at least one.
		if (size < 1) {
			size = 1;
		}
		
		Integer startSerialNo;
		// 一个key一把锁，防止并发
		String redisKey = id + "_" + key;
		String requestId = UUID.fastUUID().toString();
		try {
			// Failing to get the lock within the wait time throws a busy error. The finally block
			// always runs the release call with this request's id.
			if (!redisUtil.tryLockWithTimeout(redisKey, requestId, LOCK_TIME_OUT, LOCK_WAIT_TIME)) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
			}
			String elsAccount = TenantContext.getTenant();
			QueryWrapper<CodeGeneratorSerial> queryWrapper = new QueryWrapper<CodeGeneratorSerial>();
			queryWrapper.eq("generator_id", id);
			queryWrapper.eq("serial_key", key);
			queryWrapper.eq("els_account", elsAccount);
			CodeGeneratorSerial codeGeneratorSerial = codeGeneratorSerialMapper.selectOne(queryWrapper);
			if (codeGeneratorSerial != null) {
				// One write reserves the whole block: a stored 10 with size 3 becomes 13, and the
				// numbers handed out are 13, 12 and 11.
				codeGeneratorSerial.setSerialValue(codeGeneratorSerial.getSerialValue() + size);
				codeGeneratorSerialMapper.updateById(codeGeneratorSerial);
			} else {
				codeGeneratorSerial = new CodeGeneratorSerial();
				codeGeneratorSerial.setGeneratorId(id);
				codeGeneratorSerial.setSerialKey(key);
				codeGeneratorSerial.setSerialValue(size);
				codeGeneratorSerialMapper.insert(codeGeneratorSerial);
			}
			// This is the highest number in the reserved block, read after the update or insert.
			startSerialNo = codeGeneratorSerial.getSerialValue();
		} finally {
			redisUtil.releaseDistributedLock(redisKey, requestId);
		} 
		List<String> serialNos = new ArrayList<>();
		StringBuilder addZero = new StringBuilder();
		// 获取指定数量的流水号（从最大值倒序）
		while (size > 0) {
			// 流水号
			String serialNo = startSerialNo.toString();
			// Left-pads to serialLength without cutting longer values; with length 4, 13 becomes
			// "0013" and 12345 stays "12345".
			for (int i = 0; i < serialLength - serialNo.length(); i++) {
				addZero.append("0");
			}
			addZero.append(serialNo);
			serialNos.add(addZero.toString());
			addZero.delete(0, addZero.length());
			// The list is built in descending order, so index 0 holds the block's highest number.
			startSerialNo--;
			size--;
		} 
		return serialNos;
	}
	
	/**
	 * 批量获取下一个编码
	 * 
	 * @param codeType 编码类型
	 * @param businessObj 业务对象
	 * @param size 编码数量
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public List<String> getNextCodes(String codeType,Object businessObj, int size) {
		// Here the serial-key flag is compared with STATUS_YES, unlike the int comparison in
		// getNextCode.
		CodeGenerator codeGenerator = getCodeGenerator(codeType, null);
		// 获取每一段的内容
		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		for (CodeGeneratorDetail detail : detailList) {
			if (!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())) {
				String val = getValue(detail, businessObj);
				codeList.add(val);
				if (CommonConstant.STATUS_YES.equals(detail.getSerialKey())) {
					serialKey.append(val);
				}
			} else {
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		List<String> serialNo = null;
		// serialNo stays null when there is no serial segment, and the placeholder then becomes an
		// empty string.
		if (serialLength > 0) {
			serialNo = getSerialNo(codeGenerator.getId(), codeGenerator.getSerialLength(), serialKey.toString(), size);
		}
		// 拼装
		List<String> codes = new ArrayList<>();
		StringBuilder code = new StringBuilder();
		// size counts down, so the first code takes serialNo.get(size-1), the lowest number. With
		// [13, 12, 11] the codes come out ascending with 11, 12, 13. A size of 0 or less yields an
		// empty list, although getSerialNo has still advanced the counter by one.
		while (size > 0) {
			for (String str : codeList) {
				if (SERIAL_PLACE_HOLDER.equals(str)) {
					code.append(null == serialNo ? "" : serialNo.get(size - 1));
				} else {
					code.append(str);
				}
			}
			codes.add(code.toString());
			code.delete(0, code.length());
			size--;
		}
		return codes;
	}
	
	/**
	 * 平台管理员预置数据添加到企业
	 * 
	 * @param id 编码生成Id
	 */
	@Override
	@Transactional
	public void addToEnterprise(String id) {
		// Copies the rule with this id, together with its details and serial counters, into the
		// current tenant under a new header id.
		CodeGenerator codeGenerator = (CodeGenerator) this.getById(id);
		List<CodeGeneratorDetail> codeGeneratorDetailList = this.codeGeneratorDetailMapper.selectByMainId(id);
		List<CodeGeneratorSerial> codeGeneratorSerialList = this.codeGeneratorSerialMapper.selectByMainId(id);
		String subAccount = SysUtil.getLoginUser().getSubAccount();
		String elsAccount = TenantContext.getTenant();
		String codeType = codeGenerator.getCodeType();
		String codeSample = codeGenerator.getCodeSample();
		
		// 如果该企业已经维护过该数据，则删除
		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("code_type", codeType);
		queryWrapper.eq("code_sample", codeSample);
		List<CodeGenerator> elsCodeGenerator = this.codeGeneratorMapper.selectList(queryWrapper);
		if (elsCodeGenerator != null && elsCodeGenerator.size() > 0) {
			this.delMain(elsCodeGenerator.get(0).getId());
		}
		
		// Same default clearing as in insertOrUpdateData, so the copied default does not create a
		// second default row.
		if (CommonConstant.STATUS_YES.equals(codeGenerator.getDefaultGenerator())) {
			LambdaUpdateWrapper<CodeGenerator> wrapper = new LambdaUpdateWrapper<>();
			wrapper.eq(CodeGenerator::getCodeType, codeType)
			.eq(CodeGenerator::getElsAccount, elsAccount)
			.set(CodeGenerator::getDefaultGenerator, CommonConstant.STATUS_NO);
			update(wrapper);
		}
		// Clearing the id makes insert create a new row. The id it assigns is then read back below
		// for the child rows.
		codeGenerator.setId(null);
		codeGenerator.setElsAccount(elsAccount);
		codeGenerator.setCreateBy(subAccount);
		codeGenerator.setUpdateBy(subAccount);
		codeGenerator.setCreateTime(new Date());
		codeGenerator.setUpdateTime(new Date());
		this.codeGeneratorMapper.insert(codeGenerator);
		
		// Children are re-pointed at the new header and tenant in memory, then written in one
		// batch insert.
		for (CodeGeneratorDetail codeGeneratorDetail : codeGeneratorDetailList) {
			codeGeneratorDetail.setId(null);
			codeGeneratorDetail.setGeneratorId(codeGenerator.getId());
			codeGeneratorDetail.setElsAccount(elsAccount);
			codeGeneratorDetail.setCreateBy(subAccount);
			codeGeneratorDetail.setCreateBy(subAccount);
			codeGeneratorDetail.setUpdateBy(subAccount);
			codeGeneratorDetail.setCreateTime(new Date());
			codeGeneratorDetail.setUpdateTime(new Date());
		}
		
		for (CodeGeneratorSerial codeGeneratorSerial : codeGeneratorSerialList) {
			codeGeneratorSerial.setId(null);
			codeGeneratorSerial.setGeneratorId(codeGenerator.getId());
			codeGeneratorSerial.setElsAccount(elsAccount);
			codeGeneratorSerial.setCreateBy(subAccount);
			codeGeneratorSerial.setCreateBy(subAccount);
			codeGeneratorSerial.setUpdateBy(subAccount);
			codeGeneratorSerial.setCreateTime(new Date());
			codeGeneratorSerial.setUpdateTime(new Date());
		}
		
		// Batch inserts are skipped for empty lists.
		if (!codeGeneratorDetailList.isEmpty()) {
			this.codeGeneratorDetailMapper.insertBatchSomeColumn(codeGeneratorDetailList);
		}
		if (!codeGeneratorSerialList.isEmpty()) {
			this.codeGeneratorSerialMapper.insertBatchSomeColumn(codeGeneratorSerialList);
		}
		
	}
	
	/**
	 * 获取默认的编码生成规则
	 * 
	 * @param codeType 编码类型
	 * @param elsAccount 当前租户
	 * @return
	 */
	private CodeGenerator getCodeGenerator(String codeType, String elsAccount) {
		// Looks up the tenant's default rule first. If there is none, it looks under the fixed
		// account literal, and if that also finds nothing the assertion throws.
		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper<>();
		// 获取当前编码使用的规则（默认规则优先）
		if (StringUtils.isEmpty(elsAccount)) {
			elsAccount = TenantContext.getTenant();
		}
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("code_type", codeType);
		queryWrapper.eq("is_default_generator", CommonConstant.STATUS_YES);
		CodeGenerator codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);
		// 如果没有企业的默认编码规则，则取平台的默认编码规则
		if (codeGenerator == null) {
			// clear() resets the wrapper's conditions, so the fallback query does not keep the
			// tenant filter.
			queryWrapper.clear();
			queryWrapper.eq("code_type", codeType);
			queryWrapper.eq("is_default_generator", CommonConstant.STATUS_YES);
			queryWrapper.eq("els_account", "100000");
			codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);
			Assert.notNull(codeGenerator, I18nUtil.translate("i18n_alert_AobLLFxMKW_c4bbcc15", "编码生成规则不存在！"));
		}
		return codeGenerator;
	}
	
	/**
	 * 为每一个占位符取值
	 * 
	 * @param detail
	 * @param businessObj
	 * @return
	 */
	private String getValue(CodeGeneratorDetail detail, Object businessObj) {
		// Unknown types, the serial type among them, keep the initial empty string. For a VAR
		// segment the named field must hold a String, because of the cast.
		String value = "" ;
		if (ValueTypeEnum.FIXED.getCode().equals(detail.getValueType())) {
			value = detail.getValue();
		} else if (ValueTypeEnum.VAR.getCode().equals(detail.getValueType())) {
			value = (String) ReflectUtil.getFieldValue(businessObj, detail.getVariableName());
		} else if (ValueTypeEnum.EL.getCode().equals(detail.getValueType())) {
			value = DateUtil.format(DateUtil.date(), detail.getValue());
		} else if (ValueTypeEnum.ENUM.getCode().equals(detail.getValueType())) {
			String key = (String) ReflectUtil.getFieldValue(businessObj, detail.getVariableName());
			// For ENUM, the named field's value is the dictionary key, and the text is looked up
			// in the dictionary named by value for the current tenant.
			value = dictService.queryDictTextByKey(detail.getValue(), key, TenantContext.getTenant());
		}
		// Drops leading characters: "ABCDEF" with begin 2 becomes "CDEF".
		if (detail.getSubstringBegin() != null) {
			value = value.substring(detail.getSubstringBegin());
		}
		if (detail.getSubstringEnd() != null) {
			// Drops trailing characters after the begin trim, so "CDEF" with end 1 becomes "CDE".
			value = value.substring(0, value.length() - detail.getSubstringEnd());
		}
		return value;
	}
	
	/**
	 * 获取流水号
	 * 
	 * @param id
	 * @param serialLength 流水号长度
	 * @param key 流水键
	 * @param elsAccount 租户
	 * @return
	 */
	private String getSerialNo(String id, Integer serialLength, String key, String elsAccount) {
		String serialNo ;
		// 一个key一把锁，防止并发
		String redisKey = id + "_" + key;
		String requestId = UUID.fastUUID().toString();
		try {
			if (!redisUtil.tryLockWithTimeout(redisKey, requestId, LOCK_TIME_OUT, LOCK_WAIT_TIME)) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
			}
			
			// 企业用户传递的 elsAccount 为空时
			if (StringUtils.isEmpty(elsAccount)) {
				// The account is resolved inside the lock and is used both for the lookup and for
				// the new row.
				elsAccount = TenantContext.getTenant();
			}
			QueryWrapper<CodeGeneratorSerial> queryWrapper = new QueryWrapper<CodeGeneratorSerial>();
			queryWrapper.eq("generator_id", id);
			queryWrapper.eq("serial_key", key);
			queryWrapper.eq("els_account", elsAccount);
			CodeGeneratorSerial codeGeneratorSerial = codeGeneratorSerialMapper.selectOne(queryWrapper);
			if (codeGeneratorSerial != null) {
				codeGeneratorSerial.setSerialValue(codeGeneratorSerial.getSerialValue() + 1);
				codeGeneratorSerialMapper.updateById(codeGeneratorSerial);
			} else {
				codeGeneratorSerial = new CodeGeneratorSerial();
				codeGeneratorSerial.setGeneratorId(id);
				codeGeneratorSerial.setSerialKey(key);
				// A key seen for the first time starts at 1 for this account.
				codeGeneratorSerial.setSerialValue(1);
				codeGeneratorSerial.setElsAccount(elsAccount);
				codeGeneratorSerialMapper.insert(codeGeneratorSerial);
			}
			// 流水号
			serialNo = codeGeneratorSerial.getSerialValue().toString();
		} finally {
			redisUtil.releaseDistributedLock(redisKey, requestId);
		}
		
		StringBuilder addZero = new StringBuilder();
		// Pads to the header's serial length; with length 5, 42 becomes "00042".
		for (int i = 0; i < serialLength - serialNo.length(); i++) {
			addZero.append("0");
		}
		return addZero + serialNo;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public String getNextCode(String elsAccount, String generatorCode, Object businessObj) {
		// Only reorders the arguments before delegating to the three-argument getNextCode.
		return this.getNextCode(generatorCode, businessObj, elsAccount);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public List<String> getNextCodeList(String elsAccount, String generatorCode, Object businessObj, int count) {
		// getNextCodes reads the tenant from the context for the rule, the counter and the
		// dictionary lookups. So the context is switched to the given account and restored in
		// finally, or cleared when it was empty, so the thread does not keep the swapped tenant.
		String tenant = TenantContext.getTenant();
		try {
			if (elsAccount != null && !elsAccount.isEmpty()) {
				TenantContext.setTenant(elsAccount);
			}
			return this.getNextCodes(generatorCode, businessObj, count);
		} finally {
			if (tenant != null) {
				TenantContext.setTenant(tenant);
			} else {
				TenantContext.clear();
			}
		}
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public List<String> getNextCodeList(String elsAccount, String generatorCode, List<Object> businessObjList) {
		List<String> codes = new ArrayList<>();
		// Each object goes through a separate getNextCode call. That means a separate lock and
		// counter increment per code, and segments are evaluated against each object in turn.
		for (Object businessObj : businessObjList) {
			codes.add(this.getNextCode(generatorCode, businessObj, elsAccount));
		}
		return codes;
	}
}
