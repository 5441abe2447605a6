/*
 * Manages code-generation rules and turns them into business codes. A rule owns ordered detail
 * segments. saveMain and updateMain validate those segments and derive the total length and the
 * serial length. They also clear the default flag on the other rules of the same code type and
 * rewrite the segments with a 1-based seq. getNextCode and getNextCodes find the tenant's default
 * rule for a code type, falling back to account 100000. They render each segment through getValue
 * and splice in zero-padded serial numbers from getSerialNo, whose counters are kept per rule and
 * serial key and changed under a Redis lock.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.UUID;
import cn.hutool.core.util.ReflectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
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
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CodeGeneratorServiceImpl extends ServiceImpl<CodeGeneratorMapper, CodeGenerator> implements CodeGeneratorService {

	@Autowired
	private CodeGeneratorMapper codeGeneratorMapper;
	@Autowired
	private CodeGeneratorDetailMapper codeGeneratorDetailMapper;
	@Autowired
	private CodeGeneratorSerialMapper codeGeneratorSerialMapper;
	@Autowired
	private DictService dictService;
	@Autowired
	private RedisUtil redisUtil;

	// 分布式锁过期时间
	private final Long LOCK_TIME_OUT = 3000L;
	// 等待获取分布式锁时间
	private final Long LOCK_WAIT_TIME = 3000L;

	/**
	 * Marks the serial segment's slot in the rendered segment list until the serial number has
	 * been fetched.
	 */
	private final String SERIAL_PLACE_HOLDER = "{serialNo}";

	/**
	 * Validates the segments, derives the lengths and inserts the rule and its segments in one
	 * transaction.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void saveMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList, List<CodeGeneratorSerial> codeGeneratorSerialList) {
		// Example: segments of length 2 (fixed), 8 (expression) and 4 (serial) give codeLength 14
		// and serialLength 4.
		int codeLength = 0;
		int serialLength = 0;
		for (int i = 0; i < codeGeneratorDetailList.size(); i++) {
			CodeGeneratorDetail entity = codeGeneratorDetailList.get(i);
			codeLength += entity.getValueLength();
			validate(entity);
			if(ValueTypeEnum.SERIAL.getCode().equals(entity.getValueType())){
				// A non-zero serialLength means a serial segment was already seen, so a second one
				// is rejected.
				if(serialLength != 0){
					throw new ELSBootException("编码中只能包含最多一组流水号！");
				}
				serialLength = entity.getValueLength();
			}
		}
		codeGenerator.setCodeLength(codeLength);
		codeGenerator.setSerialLength(serialLength);
		// Clears the default flag on every rule of this code type before the insert, so the newly
		// inserted rule keeps whatever flag it carries.
		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper();
		queryWrapper.eq("code_type", codeGenerator.getCodeType());
		CodeGenerator updateEntity = new CodeGenerator();
		updateEntity.setDefaultGenerator(0);
		codeGeneratorMapper.update(updateEntity, queryWrapper);
		codeGeneratorMapper.insert(codeGenerator);
		for(int i = 0; i < codeGeneratorDetailList.size(); i ++){
			CodeGeneratorDetail entity = codeGeneratorDetailList.get(i);
			entity.setGeneratorId(codeGenerator.getId());
			// seq stores the list position, starting at 1.
			entity.setSeq(i + 1);
			codeGeneratorDetailMapper.insert(entity);
		}
	}

	/**
	 * Rejects a segment whose type-specific content is blank; segments of any other type only get
	 * the substring checks.
	 */
	private void validate(CodeGeneratorDetail detail){
		if(ValueTypeEnum.FIXED.getCode().equals(detail.getValueType())){
			if(StringUtils.isBlank(detail.getValue())){
				throw new ELSBootException("类型为固定值时值内容不能为空");
			}
		}else if(ValueTypeEnum.VAR.getCode().equals(detail.getValueType())){
			if(StringUtils.isBlank(detail.getVariableName())){
				throw new ELSBootException("类型为变量值时变量名不能为空");
			}
		}else if(ValueTypeEnum.EL.getCode().equals(detail.getValueType())){
			if(StringUtils.isBlank(detail.getValue())){
				throw new ELSBootException("类型为表达式时值内容不能为空");
			}
			try {
				// An expression is accepted only if it works as a date pattern on the current
				// time, which is how getValue later uses it.
				DateUtil.format(DateUtil.date(), detail.getValue());
			} catch (Exception e) {
				throw new ELSBootException("表达式不支持");
			}

		}else if(ValueTypeEnum.ENUM.getCode().equals(detail.getValueType())){
			if(StringUtils.isBlank(detail.getValue())){
				throw new ELSBootException("类型为枚举值时值内容不能为空");
			}
		}

		// Both substring offsets must be below valueLength, so with length 4 only 0 to 3 pass.
		if(detail.getSubstringBegin() != null
				&& detail.getSubstringBegin() >= detail.getValueLength()){
			throw new ELSBootException("截取开始位置不能超过值长度");
		}
		if(detail.getSubstringEnd() != null
				&& detail.getSubstringEnd() >= detail.getValueLength()){
			throw new ELSBootException("截取结束位置不能超过值长度");
		}
	}

	/**
	 * Same checks, derived lengths and default-flag clearing as saveMain, but it updates the rule
	 * by id and replaces all its segments.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void updateMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList, List<CodeGeneratorSerial> codeGeneratorSerialList) {
		int codeLength = 0;
		int serialLength = 0;
		for (int i = 0; i < codeGeneratorDetailList.size(); i++) {
			CodeGeneratorDetail entity = codeGeneratorDetailList.get(i);
			codeLength += entity.getValueLength();
			validate(entity);
			if(ValueTypeEnum.SERIAL.getCode().equals(entity.getValueType())){
				if(serialLength != 0){
					throw new ELSBootException("编码中只能包含最多一组流水号！");
				}
				serialLength = entity.getValueLength();
			}
		}
		codeGenerator.setCodeLength(codeLength);
		codeGenerator.setSerialLength(serialLength);
		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper();
		queryWrapper.eq("code_type", codeGenerator.getCodeType());
		CodeGenerator updateEntity = new CodeGenerator();
		updateEntity.setDefaultGenerator(0);
		codeGeneratorMapper.update(updateEntity, queryWrapper);
		codeGeneratorMapper.updateById(codeGenerator);

		// Old segments are deleted and the list is reinserted with a fresh seq; a runtime failure
		// during reinsertion also rolls back the deletion.
		codeGeneratorDetailMapper.deleteByMainId(codeGenerator.getId());
		for(int i = 0; i < codeGeneratorDetailList.size(); i ++){
			CodeGeneratorDetail entity = codeGeneratorDetailList.get(i);
			entity.setGeneratorId(codeGenerator.getId());
			entity.setSeq(i + 1);
			codeGeneratorDetailMapper.insert(entity);
		}
	}

	/**
	 * Removes the rule's segments and serial counters before the rule row itself, all in one
	 * transaction.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delMain(String id) {
		codeGeneratorDetailMapper.deleteByMainId(id);
		codeGeneratorSerialMapper.deleteByMainId(id);
		codeGeneratorMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delBatchMain(Collection<? extends Serializable> idList) {
		// The child deletes take the id as a string, while the rule row is deleted by the original
		// id.
		for(Serializable id:idList) {
			codeGeneratorDetailMapper.deleteByMainId(id.toString());
			codeGeneratorSerialMapper.deleteByMainId(id.toString());
			codeGeneratorMapper.deleteById(id);
		}
	}

	/**
	 * Runs with transactions not supported, so a caller's transaction is suspended and the counter
	 * writes are not rolled back with it.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public List<String> getNextCodes(String codeType, Object businessObj, int size){
		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper<>();
		String elsAccount = TenantContext.getTenant();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("code_type", codeType);
		queryWrapper.eq("is_default_generator", "1");
		CodeGenerator codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);
		// No default rule for this tenant, so the same query is retried against account 100000
		// before giving up.
		if(codeGenerator == null){
			queryWrapper.clear();
			queryWrapper.eq("code_type", codeType);
			queryWrapper.eq("is_default_generator", "1");
			queryWrapper.eq("els_account", "100000");
			codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);
			if(codeGenerator == null){
				throw new ELSBootException("编码生成规则不存在！");
			}
		}

		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		for(CodeGeneratorDetail detail : detailList){
			if(!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())){
				String val = getValue(detail, businessObj);
				codeList.add(val);
				// Segments flagged with serialKey 1 form the counter key, so each distinct
				// combination of their values counts from its own counter.
				if(detail.getSerialKey() == 1){
					serialKey.append(val);
				}
			}else{
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		List<String> serialNo = null;
		if(serialLength > 0){
			// Padding uses the rule's stored serialLength; the segment's own length only decides
			// whether a serial is fetched.
			serialNo = getSerialNo(codeGenerator.getId(), codeGenerator.getSerialLength(), serialKey.toString(), size);
		}
		List<String> codes = new ArrayList<>();
		StringBuilder code = new StringBuilder();
		// Codes are built from size down to 1 and take serialNo.get(size - 1), so serial numbers
		// 11, 12 and 13 come out as codes ending 13, 12 and 11.
		while (size > 0){
			for(String str : codeList){
				if(SERIAL_PLACE_HOLDER.equals(str)){
					code.append(null == serialNo ? "" : serialNo.get(size - 1));
				}else{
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
	 * Single-code variant of getNextCodes, with the same rule lookup, segment rendering and key
	 * building but only one serial number.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
	public String getNextCode(String codeType, Object businessObj){
		QueryWrapper<CodeGenerator> queryWrapper = new QueryWrapper<>();
		String elsAccount = TenantContext.getTenant();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("code_type", codeType);
		queryWrapper.eq("is_default_generator", "1");
		CodeGenerator codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);
		if(codeGenerator == null){
			queryWrapper.clear();
			queryWrapper.eq("code_type", codeType);
			queryWrapper.eq("is_default_generator", "1");
			queryWrapper.eq("els_account", "100000");
			codeGenerator = codeGeneratorMapper.selectOne(queryWrapper);
			if(codeGenerator == null){
				throw new ELSBootException("编码生成规则不存在！");
			}
		}

		List<CodeGeneratorDetail> detailList = codeGeneratorDetailMapper.selectByMainId(codeGenerator.getId());
		StringBuilder serialKey = new StringBuilder();
		StringBuilder code = new StringBuilder();
		List<String> codeList = new ArrayList<>(16);
		int serialLength = 0;
		// Left empty when the rule has no serial segment.
		String serialNo = "";
		for(CodeGeneratorDetail detail : detailList){
			if(!ValueTypeEnum.SERIAL.getCode().equals(detail.getValueType())){
				String val = getValue(detail, businessObj);
				codeList.add(val);
				if(detail.getSerialKey() == 1){
					serialKey.append(val);
				}
			}else{
				serialLength = detail.getValueLength();
				codeList.add(SERIAL_PLACE_HOLDER);
			}
		}
		if(serialLength > 0){
			serialNo = getSerialNo(codeGenerator.getId(), codeGenerator.getSerialLength(), serialKey.toString());
		}

		for(String str : codeList){
			if(SERIAL_PLACE_HOLDER.equals(str)){
				code.append(serialNo);
			}else{
				code.append(str);
			}
		}

		return code.toString();
	}

	/**
	 * Reserves size consecutive serial numbers in one counter update; a size below 1 is raised to
	 * 1.
	 */
	private List<String> getSerialNo(String id, Integer serialLength, String key, int size){
		if(size < 1){
			size = 1;
		}
		// The lock and the counter are per rule and serial key, and the random requestId is passed
		// to the release to identify this caller's lock.
		String reidsKey = id + "_" + key;
		String requestId = UUID.fastUUID().toString();
		Integer startSerialNo = 0;
		try {
			// 获取分布式锁
			if(!redisUtil.tryLockWithTimeout(reidsKey, requestId, LOCK_TIME_OUT, LOCK_WAIT_TIME)){
				throw new ELSBootException("系统正忙，请稍候再试！");
			}
			String elsAccount = TenantContext.getTenant();
			QueryWrapper<CodeGeneratorSerial> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("generator_id", id);
			queryWrapper.eq("serial_key", key);
			queryWrapper.eq("els_account", elsAccount);
			CodeGeneratorSerial codeGeneratorSerial = codeGeneratorSerialMapper.selectOne(queryWrapper);
			if(codeGeneratorSerial != null){
				// The stored value is the last number handed out, so a batch advances it by size
				// at once: 10 plus 3 gives 13.
				codeGeneratorSerial.setSerialValue(codeGeneratorSerial.getSerialValue() + size);
				codeGeneratorSerialMapper.updateById(codeGeneratorSerial);
			}else{
				codeGeneratorSerial = new CodeGeneratorSerial();
				codeGeneratorSerial.setGeneratorId(id);
				codeGeneratorSerial.setSerialKey(key);
				codeGeneratorSerial.setSerialValue(size);
				codeGeneratorSerialMapper.insert(codeGeneratorSerial);
			}
			// 已保存的是本批最后一个流水号，从本批第一个开始生成
			startSerialNo = codeGeneratorSerial.getSerialValue() - size + 1;
		} finally {
			// Released in finally, so a failed query or update, or a failed lock attempt, still
			// reaches the release.
			redisUtil.releaseDistributedLock(reidsKey, requestId);
		}
		List<String> serialNos = new ArrayList<>();
		StringBuilder addZero = new StringBuilder("");
		while (size > 0){
			String serialNo = startSerialNo.toString();
			// Left-pads with zeros up to serialLength, so 11 with length 4 becomes 0011; a longer
			// number is kept unchanged.
			for(int i = 0; i < serialLength - serialNo.length(); i ++){
				addZero.append("0");
			}
			addZero.append(serialNo);
			serialNos.add(addZero.toString());
			addZero.delete(0, addZero.length());
			startSerialNo ++;
			size--;
		}
		return serialNos;
	}

	/**
	 * Takes one serial number for the rule and key under the same lock as the batch version and
	 * returns it zero-padded.
	 */
	private String getSerialNo(String id, Integer serialLength, String key){
		String reidsKey = id + "_" + key;
		String requestId = UUID.fastUUID().toString();
		String serialNo = "";
		try {
			// 获取分布式锁
			if(!redisUtil.tryLockWithTimeout(reidsKey, requestId, LOCK_TIME_OUT, LOCK_WAIT_TIME)){
				throw new ELSBootException("系统正忙，请稍候再试！");
			}
			String elsAccount = TenantContext.getTenant();
			QueryWrapper<CodeGeneratorSerial> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("generator_id", id);
			queryWrapper.eq("serial_key", key);
			queryWrapper.eq("els_account", elsAccount);
			CodeGeneratorSerial codeGeneratorSerial = codeGeneratorSerialMapper.selectOne(queryWrapper);
			if(codeGeneratorSerial != null){
				codeGeneratorSerial.setSerialValue(codeGeneratorSerial.getSerialValue() + 1);
				codeGeneratorSerialMapper.updateById(codeGeneratorSerial);
			}else{
				codeGeneratorSerial = new CodeGeneratorSerial();
				codeGeneratorSerial.setGeneratorId(id);
				codeGeneratorSerial.setSerialKey(key);
				// A new counter starts at 1, which is also the first number returned.
				codeGeneratorSerial.setSerialValue(1);
				codeGeneratorSerialMapper.insert(codeGeneratorSerial);
			}
			serialNo = codeGeneratorSerial.getSerialValue().toString();

		} finally {
			redisUtil.releaseDistributedLock(reidsKey, requestId);
		}
		String addZero = "";
		// Pads like the batch version: 7 with length 3 becomes 007.
		for(int i = 0; i < serialLength - serialNo.length(); i ++){
			addZero += "0";
		}
		return addZero + serialNo;
	}

	/**
	 * Renders one non-serial segment; a type matching none of the branches yields an empty string
	 * before the substring steps.
	 */
	private String getValue(CodeGeneratorDetail detail, Object businessObj) {
		String value = "";
		if(ValueTypeEnum.FIXED.getCode().equals(detail.getValueType())){
			value = detail.getValue();
		}else if(ValueTypeEnum.VAR.getCode().equals(detail.getValueType())){
			// Reads the named field from the business object by reflection and casts it to String.
			value = (String)ReflectUtil.getFieldValue(businessObj, detail.getVariableName());
		}else if(ValueTypeEnum.EL.getCode().equals(detail.getValueType())){
			value = DateUtil.format(DateUtil.date(), detail.getValue());
		}else if(ValueTypeEnum.ENUM.getCode().equals(detail.getValueType())){
			String key = (String)ReflectUtil.getFieldValue(businessObj, detail.getVariableName());
			// The segment value names the dictionary, and the business field supplies the key
			// whose text for the current tenant becomes the segment.
			value = dictService.queryDictTextByKey(detail.getValue(), key, TenantContext.getTenant());
		}

		if(detail.getSubstringBegin() != null){
			value = value.substring(detail.getSubstringBegin());
		}
		if(detail.getSubstringEnd() != null){
			// substringEnd counts characters cut from the end rather than an end index, so
			// ABCDEFGH with begin 2 and end 2 becomes CDEFGH, then CDEF.
			value = value.substring(0, value.length() - detail.getSubstringEnd());
		}
		return value;
	}
}
