/*
 * Manages code-generation rules, each a header row with ordered detail segments and per-key serial
 * counter rows, and builds codes from them. Saving sums the segment lengths into the header,
 * allows at most one serial segment, and clears the default flag on the tenant's other rules of
 * the same code type. Generation loads the default rule, turns each non-serial segment into text,
 * and puts a placeholder where the serial goes. The placeholder is then filled from a Redis
 * counter keyed by account, generator code and the joined values of the segments flagged as serial
 * keys. Updates delete detail rows before reinserting them, and deletes remove detail and serial
 * rows before the header.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ReflectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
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
 * Extending ServiceImpl provides the update(wrapper) and getById calls used below, bound to
 * CodeGeneratorMapper.
 */
@Service
public class CodeGeneratorServiceImpl extends ServiceImpl<CodeGeneratorMapper, CodeGenerator> implements CodeGeneratorService {

	@Resource
	private CodeGeneratorMapper codeGeneratorMapper;
	@Resource
	private CodeGeneratorDetailMapper codeGeneratorDetailMapper;
	@Resource
	private CodeGeneratorSerialMapper codeGeneratorSerialMapper;
	@Autowired
	private DictService dictService;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Passed as the timeout and wait arguments of tryLockWithTimeout in the getSerialNo overload
	 * that takes a CodeGenerator.
	 */
	private final Long LOCK_TIME_OUT = 3000L;
	private final Long LOCK_WAIT_TIME = 3000L;
	/**
	 * Marks the serial segment's slot in the segment list. Any list entry equal to this text is
	 * replaced by the serial number when the code is assembled.
	 */
	private final String SERIAL_PLACE_HOLDER = "{serialNo}";

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList) {
		// Passing true makes insertOrUpdateData insert the header rather than update it by id.
		insertOrUpdateData(codeGenerator, codeGeneratorDetailList, true);
	}

	/**
	 * Detail rows are always inserted here, never updated, so an update caller must delete the old
	 * rows first. Example: segments with lengths 2, 6 and 4, the last being SERIAL, give
	 * codeLength 12 and serialLength 4. A null valueLength fails on unboxing.
	 */
	private void insertOrUpdateData(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList, boolean isInsert) {
		String elsAccount = TenantContext.getTenant();
		int codeLength = 0;
		int serialLength = 0;
		for (CodeGeneratorDetail detail : codeGeneratorDetailList){
			codeLength += detail.getValueLength();
			validate(detail);
			if (ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())) {
				if (serialLength == 0){
					//第一次保存时
					serialLength = detail.getValueLength();
				} else {
					// Thrown while scanning, before any row is written, so a rule with two serial
					// segments is never stored.
					throw new ELSBootException(I18nUtil.translate("","编码中只能包含最多一组流水号！"));
				}

			}
		}
		codeGenerator.setElsAccount(elsAccount);
		codeGenerator.setCodeLength(codeLength);
		codeGenerator.setSerialLength(serialLength);

		//修改设置为默认时，把原来默认的那个改成否
		if (CommonConstant.STATUS_YES.equals(codeGenerator.getDefaultGenerator())){
			LambdaUpdateWrapper<CodeGenerator> wrapper = new LambdaUpdateWrapper<>();
			wrapper.eq(CodeGenerator::getCodeType, codeGenerator.getCodeType())
					.eq(CodeGenerator::getElsAccount, elsAccount)
					.set(CodeGenerator::getDefaultGenerator, CommonConstant.STATUS_NO);
			this.update(wrapper);
		}

		if (isInsert){
			// MyBatis-Plus fills the generated id into the entity on insert, and the detail loop
			// below reads it as the foreign key.
			codeGeneratorMapper.insert(codeGenerator);
		} else {
			codeGeneratorMapper.updateById(codeGenerator);
		}

		//保存子表数据
		for (int i = 0; i < codeGeneratorDetailList.size(); i++) {
			CodeGeneratorDetail entity = codeGeneratorDetailList.get(i);
			//外键设置
			entity.setGeneratorId(codeGenerator.getId());
			entity.setSeq(i + 1);
			entity.setElsAccount(elsAccount);
			codeGeneratorDetailMapper.insert(entity);
		}
	}

	/**
	 * Checks the fields each segment type needs. A SERIAL segment gets no type-specific check,
	 * only the substring checks. Example: valueLength 8 with begin 3 and end 4 passes because 7 <
	 * 8, while begin 4 and end 4 fail.
	 */
	private void validate(CodeGeneratorDetail detail) {
		if (ValueTypeEnum.FIXED.getCode().equals(detail.getValueType())){
			Assert.hasText(detail.getValue(), I18nUtil.translate("","类型为固定值时值内容不能为空"));
		} else if (ValueTypeEnum.VAR.getCode().equals(detail.getValueType())) {
			Assert.hasText(detail.getVariableName(), I18nUtil.translate("","类型为变量值时变量名不能为空"));
		} else if (ValueTypeEnum.EL.getCode().equals(detail.getValueType())) {
			Assert.hasText(detail.getValue(), I18nUtil.translate("","类型为表达式时值内容不能为空"));
			try {
				// An expression is accepted only if it formats the current date as a date pattern
				// without throwing; any exception becomes a business error.
				DateUtil.format(DateUtil.date(), detail.getValue());
			} catch (Exception e) {
				throw new ELSBootException(I18nUtil.translate("","表达式不支持"));
			}
		} else if (ValueTypeEnum.ENUM.getCode().equals(detail.getValueType())) {
			Assert.hasText(detail.getValue(), I18nUtil.translate("","类型为枚举值时值内容不能为空"));
		}
		// Both cut offsets must be below valueLength, and when both are set, begin plus end, the
		// characters cut from the two ends, must leave some of valueLength.
		if (detail.getSubstringBegin() != null && detail.getSubstringBegin() >= detail.getValueLength()) {
			throw new ELSBootException(I18nUtil.translate("","截取开始位置不能超过值长度"));
		}
		if (detail.getSubstringEnd() != null && detail.getSubstringEnd() >= detail.getValueLength()) {
			throw new ELSBootException(I18nUtil.translate("","截取结束位置不能超过值长度"));
		}
		if (detail.getSubstringBegin() != null && detail.getSubstringEnd() != null &&
				detail.getSubstringBegin() + detail.getSubstringEnd() >= detail.getValueLength()) {
			throw new ELSBootException(I18nUtil.translate("","截取长度与值长度不匹配"));
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList) {
		// Old detail rows must go first because insertOrUpdateData inserts every passed detail as
		// a new row.
		codeGeneratorDetailMapper.deleteByMainId(codeGenerator.getId());
		insertOrUpdateData(codeGenerator, codeGeneratorDetailList, false);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Detail and serial rows are removed before the header. Only database rows are deleted;
		// Redis counters for the rule are left in place.
		codeGeneratorDetailMapper.deleteByMainId(id);
		codeGeneratorSerialMapper.deleteByMainId(id);
		codeGeneratorMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(Collection<? extends Serializable> idList) {
		// Each id goes through the same three deletes as delMain, all within the one annotated
		// transaction.
		for (Serializable id : idList) {
			codeGeneratorDetailMapper.deleteByMainId(id.toString());
			codeGeneratorSerialMapper.deleteByMainId(id.toString());
			codeGeneratorMapper.deleteById(id);
		}
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public List<String> getNextCodes(String codeType, Object businessObj, int size) {
		CodeGenerator codeGenerator = getCodeGenerator(codeType,null);
		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		for (CodeGeneratorDetail detail : detailList){
			if (!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())){
				String val = getValue(detail, businessObj);
				codeList.add(val);
				if (CommonConstant.STATUS_YES.equals(detail.getSerialKey())) {
					serialKey.append(val);
				}
			}else {
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		List<String> serialNo = null;
		// Without a serial segment no placeholder is added and serialNo stays null; the null check
		// when appending covers that case.
		if (serialLength > 0) {
			serialNo = getSerialNo(codeGenerator.getGeneratorCode(), codeGenerator.getSerialLength(), serialKey.toString(), size);
		}
		List<String> codes = new ArrayList<>();
		StringBuilder code = new StringBuilder();
		while (size > 0){
			for (String str : codeList){
				if (SERIAL_PLACE_HOLDER.equals(str)) {
					code.append(null == serialNo ? "" : serialNo.get(size-1));
				} else {
					code.append(str);
				}
			}
			codes.add(code.toString());
			// The builder is emptied so the next code starts blank.
			code.delete(0, code.length());
			size--;
		}

		return codes;
	}

	/**
	 * 平台内置编码复制用户使用
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void addToEnterprise(String id) {
		// 获取平台编码信息
		CodeGenerator codeGenerator = getById(id);
		// Copies a rule together with its detail and serial rows into the current tenant, reusing
		// the loaded entities as the new rows.
		List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailMapper.selectByMainId(id);
		List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialMapper.selectByMainId(id);

		String subAccount = SysUtil.getLoginUser().getSubAccount();
		String elsAccount = TenantContext.getTenant();
		String codeType = codeGenerator.getCodeType();
		String codeSample = codeGenerator.getCodeSample();

		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("code_type", codeType);
        queryWrapper.eq("code_sample", codeSample);

        List<CodeGenerator> elsCodeGenerator = codeGeneratorMapper.selectList(queryWrapper);
        // Only the first matching rule with the same type and sample is deleted, through delMain,
        // before the copy is inserted.
        if (elsCodeGenerator != null && elsCodeGenerator.size() > 0) {
			// 先删除防止重复
			this.delMain(elsCodeGenerator.get(0).getId());
        }

		// 赋值给本地
		codeGenerator.setId(null);
		// The id is cleared just above, so insert creates a new header and the generated id
		// becomes the children's foreign key.
		codeGenerator.setElsAccount(elsAccount);
		codeGenerator.setCreateBy(subAccount);
		codeGenerator.setUpdateBy(subAccount);
		codeGenerator.setCreateTime(new Date());
		codeGenerator.setUpdateTime(new Date());
		codeGeneratorMapper.insert(codeGenerator);

		// Child ids are nulled so the batch inserts create new rows. Serial rows keep their
		// counter values, and Redis is not touched.
		for (CodeGeneratorDetail item : codeGeneratorDetailList) {
			item.setId(null);
			item.setGeneratorId(codeGenerator.getId());
			item.setElsAccount(elsAccount);
			item.setCreateBy(subAccount);
			item.setCreateBy(subAccount);
			item.setUpdateBy(subAccount);
			item.setCreateTime(new Date());
			item.setUpdateTime(new Date());
		}

		for (CodeGeneratorSerial item : codeGeneratorSerialList) {
			item.setId(null);
			item.setGeneratorId(codeGenerator.getId());
			item.setElsAccount(elsAccount);
			item.setCreateBy(subAccount);
			item.setCreateBy(subAccount);
			item.setUpdateBy(subAccount);
			item.setCreateTime(new Date());
			item.setUpdateTime(new Date());
		}

		// Batch inserts are skipped for empty lists.
		if (!codeGeneratorDetailList.isEmpty()) {
			codeGeneratorDetailMapper.insertBatchSomeColumn(codeGeneratorDetailList);
		}

		if (!codeGeneratorSerialList.isEmpty()) {
			codeGeneratorSerialMapper.insertBatchSomeColumn(codeGeneratorSerialList);
		}
	}

	/**
	 * An empty account means the current tenant. If that tenant has no default rule for the type,
	 * the default rule under account "100000" is used. If neither exists, Spring's Assert throws
	 * IllegalArgumentException.
	 */
	private CodeGenerator getCodeGenerator(String codeType, String elsAccount) {
		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper<>();
		if (StringUtils.isEmpty(elsAccount)) {
			elsAccount = TenantContext.getTenant();
		}
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("code_type", codeType);
		queryWrapper.eq("is_default_generator", CommonConstant.STATUS_YES);

		// 添加具体租户的设置的默认编码
		CodeGenerator codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);

		if (codeGenerator == null) {
			// clear drops the tenant condition so the fallback query matches only the fixed
			// account.
			queryWrapper.clear();
			queryWrapper.eq("code_type", codeType);
			queryWrapper.eq("is_default_generator", CommonConstant.STATUS_YES);
			queryWrapper.eq("els_account", "100000");
			codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);
			Assert.notNull(codeGenerator, I18nUtil.translate("", "编码生成规则不存在！"));
		}
		return codeGenerator;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public String getNextCode(String codeType, Object businessObj) {
		CodeGenerator codeGenerator = getCodeGenerator(codeType,null);
		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		StringBuilder code = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		String serialNo = "";
		for (CodeGeneratorDetail detail : detailList){
			if (!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())){
				String val = getValue(detail, businessObj);
				codeList.add(val);
				if (detail.getSerialKey() == 1) {
					serialKey.append(val);
				}
			}else {
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		if (serialLength > 0) {
			// The rule's own account is passed, so a rule found through the fallback keys its
			// counter and serial row under that account.
			serialNo = getSerialNo(codeGenerator, serialKey.toString(),codeGenerator.getElsAccount());
		}
		for (String str : codeList){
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
	public String getNextCode(String codeType, Object businessObj, String elsAccount) {
		CodeGenerator codeGenerator = getCodeGenerator(codeType, elsAccount);
		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		StringBuilder code = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		String serialNo = "";
		for (CodeGeneratorDetail detail : detailList){
			if (!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())){
				String val = getValue(detail, businessObj);
				codeList.add(val);
				if (detail.getSerialKey() == 1) {
					serialKey.append(val);
				}
			}else {
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		if (serialLength > 0) {
			// An empty elsAccount here falls back to the current tenant inside getSerialNo,
			// matching getCodeGenerator.
			serialNo = getSerialNo(codeGenerator.getSerialLength(), serialKey.toString(),elsAccount,codeGenerator.getGeneratorCode());
		}
		for (String str : codeList){
			if (SERIAL_PLACE_HOLDER.equals(str)) {
				code.append(serialNo);
			} else {
				code.append(str);
			}
		}
		return code.toString();
	}


	/**
	 * 批量获取流水号，从redis中一次递增size个，按从大到小的顺序返回
	 */
	private List<String> getSerialNo(String generatorCode, Integer serialLength, String key, int size) {
		//size最小为1(你硬要请求0的话)
		if (size < 1) {
			size = 1;
		}
		//构建在redis中的key
		String elsAccount = TenantContext.getTenant();
		// The full counter key is "serial:" + account_generatorCode + "_" + serial key, so each
		// distinct key value counts separately.
		String redisKey = elsAccount + "_" + generatorCode;
		String requestId = key;
		//返回当前redisKey下的最大值
		Long endSerialNo = redisUtil.incr("serial:" + redisKey + "_" + requestId, size);
		//创建要返回的集合
		List<String> serialNos = new ArrayList<>();
		// Left-pads each number with zeros up to serialLength. Example: length 4 and 13 give
		// "0013". Longer numbers are not cut, so 12345 stays "12345".
		StringBuilder addZero = new StringBuilder();
		while (size > 0) {
			String serialNo = endSerialNo.toString();
			for (int i = 0; i < serialLength - serialNo.length(); i++) {
				addZero.append("0");
			}
			addZero.append(serialNo);
			serialNos.add(addZero.toString());
			addZero.delete(0, addZero.length());
			// Counts down from the incremented value, which is the highest number reserved by this
			// call.
			endSerialNo--;
			size--;
		}
		return serialNos;
	}

	/**
	 * Increments the Redis counter by one and zero-pads the result to serialLength; no database
	 * row is read or written.
	 */
	private String getSerialNo(Integer serialLength, String key, String elsAccount, String genaratorCode) {
		if (StringUtils.isEmpty(elsAccount)) {
			elsAccount = TenantContext.getTenant();
		}
		String redisKey = elsAccount + "_" + genaratorCode;
		String requestId = key;
		String serialNo = "";
			// The counter's new value is turned into text before padding.
			serialNo = redisUtil.incr("serial:" + redisKey + "_" + requestId, 1) + "";
		StringBuilder addZero = new StringBuilder();
		for (int i = 0; i < serialLength - serialNo.length(); i++) {
			addZero.append("0");
		}
		return addZero + serialNo;
	}

	/**
	 * Increments Redis first, then reconciles with the serial table under a lock on the account
	 * and generator code, with the serial key as request id. If the lock is not obtained, it
	 * throws a busy error and returns no code.
	 */
	private String getSerialNo(CodeGenerator codeGenerator, String key,String elsAccount) {
		if (StringUtils.isEmpty(elsAccount)) {
			elsAccount = TenantContext.getTenant();
		}
		String redisKey = elsAccount + "_" + codeGenerator.getGeneratorCode();
		String requestId = key;
		String serialNo = "";
		Long serialNoLongVal = redisUtil.incr("serial:" + redisKey + "_" + requestId, 1);
		serialNo = serialNoLongVal + "";
		try {
			boolean locked = redisUtil.tryLockWithTimeout(redisKey, requestId, LOCK_TIME_OUT, LOCK_WAIT_TIME);
			if (locked) {
				if (StringUtils.isEmpty(elsAccount)) {
					elsAccount = TenantContext.getTenant();
				}
				QueryWrapper<CodeGeneratorSerial> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("generator_id", codeGenerator.getId());
				queryWrapper.eq("serial_key", key);
				queryWrapper.eq("els_account", elsAccount);
				CodeGeneratorSerial codeGeneratorSerial = codeGeneratorSerialMapper.selectOne(queryWrapper);
				// A Redis result of 1 means the counter started fresh. An existing table row then
				// takes priority: its value is raised by one and that value is used.
				if (1L == serialNoLongVal) {
					if (codeGeneratorSerial != null) {
						codeGeneratorSerial.setSerialValue(codeGeneratorSerial.getSerialValue() + 1);
						codeGeneratorSerialMapper.updateById(codeGeneratorSerial);
						//让redis中的值与数据库中的流水号保持一致
						redisUtil.incr("serial:" + redisKey + "_" + requestId, codeGeneratorSerial.getSerialValue() - 1);
						redisUtil.expire("serial:" + redisKey + "_" + requestId, 87400L);
					} else {
						codeGeneratorSerial = new CodeGeneratorSerial();
						codeGeneratorSerial.setGeneratorId(codeGenerator.getId());
						codeGeneratorSerial.setSerialKey(key);
						codeGeneratorSerial.setSerialValue(1);
						codeGeneratorSerial.setElsAccount(elsAccount);
						codeGeneratorSerialMapper.insert(codeGeneratorSerial);
						// A new counter gets the same expiry, 87400, as the restored counter in
						// the branch above.
						redisUtil.expire("serial:" + redisKey + "_" + requestId, 87400L);
					}
					// 防止数据库流水号不对，按照数据库取值
					serialNo = codeGeneratorSerial.getSerialValue().toString();
				} else {
					if (codeGeneratorSerial != null) {
						// For any other Redis value, the table row is overwritten with the Redis
						// counter or created from it.
						codeGeneratorSerial.setSerialValue(serialNoLongVal.intValue());
						codeGeneratorSerialMapper.updateById(codeGeneratorSerial);
					} else {
						codeGeneratorSerial = new CodeGeneratorSerial();
						codeGeneratorSerial.setGeneratorId(codeGenerator.getId());
						codeGeneratorSerial.setSerialKey(key);
						codeGeneratorSerial.setSerialValue(serialNoLongVal.intValue());
						codeGeneratorSerial.setElsAccount(elsAccount);
						codeGeneratorSerialMapper.insert(codeGeneratorSerial);
					}
				}
			} else {
				throw new ELSBootException(I18nUtil.translate("","系统正忙，请稍候再试！"));
			}
		} finally {
			// 释放分布式锁
			redisUtil.releaseDistributedLock(redisKey, requestId);
		}
		StringBuilder addZero = new StringBuilder();
		// Pads to the rule's serialLength, not to the segment's valueLength.
		for (int i = 0; i < codeGenerator.getSerialLength() - serialNo.length(); i++) {
			addZero.append("0");
		}
		return addZero + serialNo;
	}

	/**
	 * Unmatched types, including SERIAL, give an empty string. VAR reads the named field of
	 * businessObj and casts it to String. ENUM reads that field as a dictionary key and uses value
	 * as the dictionary code. Example: "ABCDEFGH" with begin 2 and end 3 becomes "CDEFGH", then
	 * "CDE". Offsets beyond the actual text length throw.
	 */
	private String getValue(CodeGeneratorDetail detail, Object businessObj) {
		String value = "";
		if (ValueTypeEnum.FIXED.getCode().equals(detail.getValueType())) {
			value = detail.getValue();
		} else if (ValueTypeEnum.VAR.getCode().equals(detail.getValueType())) {
			value = (String) ReflectUtil.getFieldValue(businessObj, detail.getVariableName());
		} else if (ValueTypeEnum.EL.getCode().equals(detail.getValueType())) {
			value = DateUtil.format(DateUtil.date(), detail.getValue());
		} else if (ValueTypeEnum.ENUM.getCode().equals(detail.getValueType())) {
			String key = (String) ReflectUtil.getFieldValue(businessObj, detail.getVariableName());
			value = dictService.queryDictTextByKey(detail.getValue(), key, TenantContext.getTenant());
		}
		if (detail.getSubstringBegin() != null) {
			value = value.substring(detail.getSubstringBegin());
		}
		if (detail.getSubstringEnd() != null) {
			value = value.substring(0, value.length() - detail.getSubstringEnd());
		}
		return value;
	}

}
