/*
 * Scheduled job that pulls measurement units from a remote interface and writes them as rows of
 * the SRM dictionary unitCode for the configured purchase account. execute blocks overlapping runs
 * with a Redis key and reads tenantId and executeType from its JSON parameter. It then loads the
 * existing dictionary rows, fetches and decrypts the remote units, and either replaces all rows or
 * merges them by item value. Any exception inside execute is logged, the transaction is marked
 * rollback-only and the Redis key is removed, so the caller never sees the failure.
 */
package com.selbelor.modules.org.job;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.org.mapper.UnitFromYQZYDictMapper;
import com.selbelor.modules.org.utils.HuiHongInterfaceUtil;
import com.selbelor.modules.org.utils.SrmInterfaceUtil;
import com.selbelor.modules.org.vo.UnitFromYQZYDictVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * @desc    提取物料单位定时任务
 */
@Service("measurementUnitFromYQZYJob")
public class MeasurementUnitFromYQZYJob implements JobRpcService {

	private static final Logger log = LoggerFactory.getLogger(MeasurementUnitFromYQZYJob.class);

	private final static BigDecimal selectNum = new BigDecimal("2000");
	/**
	 * Redis key used as the run lock; only its presence is checked, and the stored value is never
	 * compared.
	 */
	private final static String measurementUnitFromYQZYJob_key = "measurementUnitFromYQZYJob_key";
	private final static String measurementUnitFromYQZYJob_value = "measurementUnitFromYQZYJob_value";

	@Value("${els.config.purchaseAccount}")
	private String purchaseAccount;
	@Autowired
	private SrmInterfaceUtil srmInterfaceUtil;
	@Resource
	private UnitFromYQZYDictMapper unitFromYQZYDictMapper;
	@Resource
	private HuiHongInterfaceUtil huiHongInterfaceUtil;
	@Resource
    private RedisUtil redisUtil;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void execute(String parameter) {
		try {
			if (null != redisUtil.get(measurementUnitFromYQZYJob_key)){
				// 已有任务在执行，直接返回，不释放其锁
				log.error("优全自研平台系统提取计量单位信息定时任务异常：优全自研平台提取单位信息定时任务接口正在执行中,请勿重复发起请求！");
				return;
			}
			// 保存redis,一个小时失效,防止并发
			redisUtil.set(measurementUnitFromYQZYJob_key, measurementUnitFromYQZYJob_value, 3600);
			log.info("优全自研平台提取单位信息定时任务，开始执行："+new Date());
			// A null or non-JSON parameter fails here and ends in the catch block, which rolls
			// back and drops the lock.
			JSONObject paramObj = JSONObject.parseObject(parameter);
			String tenantId = paramObj.getString("tenantId");
			String executeType = paramObj.getString("executeType");
			TenantContext.setTenant(tenantId);
			if (StringUtils.isEmpty(tenantId)){
				throw new ELSBootException("tenantId不可为空！");
			}
			// 获取 SRM 自定义计量单位字典
			List<UnitFromYQZYDictVo> srmDictList = checkDictHeadIsExist("unitCode");

			// 获取全部 计量单位数据，调接口
			JSONObject jsonObject = huiHongInterfaceUtil.builUrlJsonObject(1, 1);
			// Each returned unit already carries a newly generated id, and an empty list is
			// treated as a failure.
			List<UnitFromYQZYDictVo> unitFromYQZYDictVoList = getUnitFromYQZY(jsonObject);
			List<UnitFromYQZYDictVo> insertDictVoList = new ArrayList<>();
			List<UnitFromYQZYDictVo> updateDictVoList = new ArrayList<>();
			if (null == unitFromYQZYDictVoList || unitFromYQZYDictVoList.size() <= 0){
				throw new RuntimeException("优全自研平台系统提取单位信息接口无返回数据！");
			}
			// 更新方式：updateAll 删除所有,新增所有，其他值 逐个对比符合的更新，不符合的新增
			if (StringUtils.equals(executeType, "updateAll")){
				// 全量更新
				String dictId = unitFromYQZYDictVoList.get(0).getDictId();
				// Ids of every existing unitCode row; all are deleted, and the full remote list is
				// then inserted with its generated ids.
				List<String> deleteIdList = srmDictList.stream().map(UnitFromYQZYDictVo::getId).distinct().collect(Collectors.toList());
				unitFromYQZYDictMapper.deleteBatchIds(deleteIdList);
				insertDictVoList.addAll(unitFromYQZYDictVoList);
			} else {
				// 增量更新
				for (UnitFromYQZYDictVo unitFromYQZYDictVo : unitFromYQZYDictVoList){
					boolean flag = false;
					// Matching is on itemValue, the remote code. Example: SRM holds KG with id 11
					// and the remote sends KG and M; KG takes id 11 and goes to the update list,
					// while M keeps its generated id and is inserted.
					for (UnitFromYQZYDictVo dictVo : srmDictList){
						if (StringUtils.equals(unitFromYQZYDictVo.getItemValue(), dictVo.getItemValue())){
							flag = true;
							unitFromYQZYDictVo.setId(dictVo.getId());
							break;
						}
					}
					if (flag){
						updateDictVoList.add(unitFromYQZYDictVo);
					} else {
						insertDictVoList.add(unitFromYQZYDictVo);
					}
				}
			}
			// 批量新增
			if (null != insertDictVoList && insertDictVoList.size() > 0){
				unitFromYQZYDictMapper.insertBatch(insertDictVoList);
			}
			// 批量更新
			if (null != updateDictVoList && updateDictVoList.size() > 0){
				unitFromYQZYDictMapper.updateBatch(updateDictVoList);
			}
            // The key is released only here on success or in the catch; the early return above
            // leaves a running job's key in place.
            redisUtil.del(measurementUnitFromYQZYJob_key);
			log.info("优全自研平台系统提取计量单位信息定时任务，结束执行："+new Date());
		} catch (Exception e) {
            log.error("优全自研平台系统提取计量单位信息定时任务异常："+e.getMessage(), e);
            // Because the exception is caught, rollbackFor never sees it; marking rollback-only
            // keeps the deletes or inserts already done from being committed.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // Releasing the key lets the next scheduled run start without waiting for the one-hour
            // expiry.
            redisUtil.del(measurementUnitFromYQZYJob_key);
		}
	}

	/**
	 * 获取SRM字典【unitCode】
	 */
	private List<UnitFromYQZYDictVo> checkDictHeadIsExist(String dictCode) {
		String dictHeadId = null;
		// Reads the rows of dictionary unitCode for the purchase account.
		List<UnitFromYQZYDictVo> unitFromYQZYDictVoList = unitFromYQZYDictMapper.selectByDictCode("unitCode", purchaseAccount);
		if (null != unitFromYQZYDictVoList && unitFromYQZYDictVoList.size() > 0){
			return unitFromYQZYDictVoList;
		} else {
			// A null or empty result stops the job, and execute's catch block handles the
			// rollback.
			throw new ELSBootException("获取SRM字典【unitCode】失败，定时任务停止");
		}
	}

	/**
	 * 查询优全自研平台计量单位数据
	 */
	private List<UnitFromYQZYDictVo> getUnitFromYQZY(JSONObject jsonObject) throws Exception{
		List<UnitFromYQZYDictVo> unitFromYQZYDictVoList = new ArrayList<>();
		// GET call that sends the header object from builHeaderJsonObject and the query object
		// built by the caller.
		String result = srmInterfaceUtil.call(InterfaceCodeEnum.YQZY_UNIT,
				null,
				this.huiHongInterfaceUtil.builHeaderJsonObject(),
				jsonObject,
				"GET");
		JSONObject resultObj = JSONObject.parseObject(result);
		String state = resultObj.getString("state");
		// state is compared as a string; any value other than "200" throws with the errmsg text.
		if (StringUtils.equals(state, "200")){
			// dictId is looked up once and set on every unit built below.
			String dictId = unitFromYQZYDictMapper.selectDictId("unitCode", purchaseAccount);
			String data = resultObj.getString("data");
			// The payload arrives encrypted, and after decryption it must be a JSON array of
			// objects.
			String doDecryptData = HuiHongInterfaceUtil.doDecrypt(data);
			log.info("计量单位解密后的数据========" + doDecryptData);
			JSONArray array = JSONArray.parseArray(doDecryptData);
			for(Object item : array){
				JSONObject object = (JSONObject)item;
				JSONArray detailUnitList = object.getJSONArray("detailUnitList");
				// Entries without detailUnitList add nothing; units from all entries are flattened
				// into one list.
				if (null != detailUnitList){
					for (Object obj : detailUnitList) {
						JSONObject o = (JSONObject) obj;
						UnitFromYQZYDictVo unitFromYQZYDictVo = new UnitFromYQZYDictVo();
						// Each unit gets its own id; in the incremental path, execute replaces it
						// with the existing row id when the code matches.
						unitFromYQZYDictVo.setId(IdWorker.getIdStr());
						unitFromYQZYDictVo.setElsAccount(purchaseAccount);
						unitFromYQZYDictVo.setDictId(dictId);
						unitFromYQZYDictVo.setStatus(1);
						unitFromYQZYDictVo.setItemText(o.getString("name"));
						// name becomes the display text, and code becomes the value that execute
						// uses for matching.
						unitFromYQZYDictVo.setItemValue(o.getString("code"));
						unitFromYQZYDictVo.setCreateBy("1001");
						unitFromYQZYDictVo.setCreateTime(new Date());
						unitFromYQZYDictVo.setUpdateBy("1001");
						unitFromYQZYDictVo.setUpdateTime(new Date());
						unitFromYQZYDictVoList.add(unitFromYQZYDictVo);
					}
				}
			}
		} else {
			throw new RuntimeException("获取优全自研平台单位接口错误：" + resultObj.getString("errmsg"));
		}
		return unitFromYQZYDictVoList;
	}

}
