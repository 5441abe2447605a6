/*
 * Pulls measurement-unit codes from the U8 system into the dictionary table of the configured
 * purchase account, run as a scheduled job. execute takes a Redis key as a run lock and reads the
 * existing items of the unitCode and itemArchives_U8 dictionaries. It then fetches units page by
 * page through getUnitFromU8 and class-03 item archives through getItemArchivesFromU8, each
 * sending requests built by builJsonObject. The fetched rows either replace both dictionaries or
 * are merged into them by item value, and the lock key is deleted on both the normal and the
 * exception path.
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
import com.selbelor.modules.org.mapper.UnitFromU8DictMapper;
import com.selbelor.modules.org.utils.SrmInterfaceUtil;
import com.selbelor.modules.org.utils.U8Utility;
import com.selbelor.modules.org.vo.UnitFromU8DictVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * U8同步计量单位字典
 */
@Slf4j
@Service("measurementUnitFromU8Job")
public class MeasurementUnitFromU8Job implements JobRpcService {
   /**
     * 调用U8一致分页提取所有数据,这里以2000条记录为一批数据提取
     * 每次循环次数=总记录÷每批记录数,有余数向上进1
     */
    private static final BigDecimal selectNum = new BigDecimal("2000");

    //定时任务不允许被重复调用,需要借助唯一标识做一层定时任务的解锁加锁操作
    private static final String measurementUnitFromU8Job_key = "measurementUnitFromU8Job_key";
    /**
     * The stored value only has to exist; execute tests the key for presence, never for this
     * content.
     */
    private static final String measurementUnitFromU8Job_value = "measurementUnitFromU8Job_value";
    //正式账套
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    //正式账套的业务账号
    @Value("${U8.fromAccount}")
    private String fromAccount;

    //应用标识  U8提供
    @Value("${U8.appKey}")
    private String appKey;

    //钥匙 U8提供
    @Value("${U8.appSecret}")
    private String appSecret;

    /**
     * Supplies the token that builJsonObject puts into every request object.
     */
    @Resource
    private U8Utility u8Utility;

    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;

    @Resource
    private UnitFromU8DictMapper unitFromU8DictMapper;

    @Resource
    private RedisUtil redisUtil;

    @Override
    public void execute(String parameter) {
        try {
            // The literal equals measurementUnitFromU8Job_key, so this tests the same key set
            // below. A second trigger returns here while the lock is held, without touching the
            // database or the key.
            if (null != redisUtil.get("measurementUnitFromU8Job_key")) {
                log.warn("U8系统提取计量单位信息定时任务接口正在执行中,请勿重复发起请求！");
                return;
            }
            // Set before any other work so overlapping triggers see it; every later exit,
            // including exceptions caught below, deletes the key again.
            redisUtil.set(measurementUnitFromU8Job_key,measurementUnitFromU8Job_value,3600L);
            log.info("U8系统提取计量单位信息定时任务，开始执行：" + new Date());
            JSONObject paramObj = JSONObject.parseObject(parameter);
            String tenantId = paramObj.getString("tenantId");//租户编码
            String executeType = paramObj.getString("executeType");
            // The tenant is set before the emptiness check; an empty tenantId then throws, which
            // the catch turns into a log entry and a released lock.
            TenantContext.setTenant(tenantId);
            if (StringUtils.isEmpty(tenantId)) {
                throw new ELSBootException("tenantId不可为空！");
            }
            // 查询已有的字典项
            List<UnitFromU8DictVo> unitFromU8DictVos = this.checkDictHeadIsExist("unitCode");
            List<UnitFromU8DictVo> itemFromU8DictVos = this.checkDictHeadIsExist("itemArchives_U8");
            //首次请求参数，计量单位接口据此查询出提取的总行数
            JSONObject jsonObject = this.builJsonObject(1, 1);
            List<UnitFromU8DictVo> unitFromU8DictVoList = new ArrayList<>();
            //分别 获取计量单位 和 货品档案中的类别为计量单位数据
            List<UnitFromU8DictVo> unitFromU8DictVoList1 = this.getUnitFromU8(jsonObject);
            List<UnitFromU8DictVo> unitFromU8DictVoList2 = this.getItemArchivesFromU8(jsonObject);
            unitFromU8DictVoList.addAll(unitFromU8DictVoList1);
            unitFromU8DictVoList.addAll(unitFromU8DictVoList2);

            List<UnitFromU8DictVo> insertDictVoList = new ArrayList<>();
            List<UnitFromU8DictVo> updateDictVoList = new ArrayList<>();

            // An empty combined result aborts the run before anything is deleted.
            if(null == unitFromU8DictVoList || unitFromU8DictVoList.size() <= 0){
                throw new RuntimeException("U8系统提取计量单位信息接口无返回数据！");
            }else {
                // updateAll removes every existing item of both dictionaries and re-inserts all
                // fetched rows with their newly generated ids; any other executeType, null
                // included, merges instead.
                if (StringUtils.equals(executeType,"updateAll")){
                    if (!unitFromU8DictVos.isEmpty()){
                        List<String> deleteIdList1 = unitFromU8DictVos.stream().map(UnitFromU8DictVo::getId).distinct().collect(Collectors.toList());
                        unitFromU8DictMapper.deleteBatchIds(deleteIdList1);
                    }
                    if (!itemFromU8DictVos.isEmpty()){
                        List<String> deleteIdList2 = itemFromU8DictVos.stream().map(UnitFromU8DictVo::getId).distinct().collect(Collectors.toList());
                        unitFromU8DictMapper.deleteBatchIds(deleteIdList2);
                    }
                    insertDictVoList.addAll(unitFromU8DictVoList);
                }else {
                    // Merge compares itemValue only against the existing unitCode items; on a
                    // match the fetched row takes the stored id so updateBatch overwrites that
                    // record. For example, fetched code KG matching stored id 42 becomes an update
                    // of 42, while an unmatched code is inserted under its generated id.
                    for (UnitFromU8DictVo unitFromU8DictVo : unitFromU8DictVoList){
                        boolean flag = false;
                        for (UnitFromU8DictVo dictVo : unitFromU8DictVos){
                            if (StringUtils.equals(unitFromU8DictVo.getItemValue(),dictVo.getItemValue())){
                                flag=true;
                                unitFromU8DictVo.setId(dictVo.getId());
                                break;
                            }
                        }
                        if (flag){
                            updateDictVoList.add(unitFromU8DictVo);
                        }else {
                            insertDictVoList.add(unitFromU8DictVo);
                        }

                    }
                }
            }

            // Inserts run before updates; in updateAll mode the update list stays empty.
            if (null != insertDictVoList && insertDictVoList.size()>0){
                unitFromU8DictMapper.insertBatch(insertDictVoList);
            }
            if (null != updateDictVoList && updateDictVoList.size()>0){
                unitFromU8DictMapper.updateBatch(updateDictVoList);
            }

            redisUtil.del(measurementUnitFromU8Job_key);
            log.info("U8系统提取计量单位信息定时任务，结束执行：" + new Date());
        } catch (Exception e) {
            // Failures are logged and not rethrown, including one raised after some rows were
            // already written; removing the key lets the next trigger run.
            log.error("U8系统提取计量单位信息定时任务异常：" + e.getMessage(), e);
            redisUtil.del(measurementUnitFromU8Job_key);
        }
    }


    /**
     * 按字典编码查询已有的字典项
     */
    private List<UnitFromU8DictVo> checkDictHeadIsExist(String dictCode){
        // Scoped by dictionary code and the configured purchase account.
        List<UnitFromU8DictVo> dictVoList = unitFromU8DictMapper.selectByDictCode(dictCode,purchaseAccount);
        return dictVoList;
    }

    /**
     * 构建遵循于U8接口请求规范的JSONObject对象
     */
    private JSONObject builJsonObject(int pageIndex,int rowsPerPage){
        // from_account and to_account both carry the business account, and paging values are sent
        // as strings.
        JSONObject object = new JSONObject();
        object.put("from_account", fromAccount);//业务账号
        object.put("to_account", fromAccount);
        object.put("app_key", appKey);
        // A token is requested on every build, so each paged call asks U8Utility again.
        object.put("token", u8Utility.getU8Token());
        object.put("page_index",String.valueOf(pageIndex));
        object.put("rows_per_page",String.valueOf(rowsPerPage));
        return object;
    }

    private List<UnitFromU8DictVo> getUnitFromU8(JSONObject jsonObject){
        List<UnitFromU8DictVo> unitFromU8DictVoList = new ArrayList<>();
        String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_UNIT, jsonObject, null, jsonObject, "GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");
        if (StringUtils.equals(errcode,"0")) {
            // Looked up once and attached to every row so the fetched units are stored under the
            // unitCode dictionary.
            String dictId = unitFromU8DictMapper.selectDictId("unitCode",purchaseAccount);
            String rowCount = resultObj.getString("row_count");
            // Page count is row_count divided by 2000, rounded with mode 0, which is
            // BigDecimal.ROUND_UP: 4500 rows give 2.25, raised to 3 pages, while 4000 rows give
            // exactly 2.
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(rowCount).divide(selectNum, 0, 0);
            int needSelectNum = needSelectNum_bigDecimal.intValue();
            // Zero rows round to zero pages; one page is still requested so the loop runs once.
            if (needSelectNum == 0){
                needSelectNum++;
            }
            for (int i = 0; i < needSelectNum; i++) {
                //组装参数，开始循环取数
                JSONObject object = this.builJsonObject(i+1, selectNum.intValue());
                //调用接口
                String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.U8_UNIT, object, null, object, "GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);
                //处理返回结果
                if (StringUtils.equals(formalResultObj.getString("errcode"), "0")) {
                    JSONArray resultArary = formalResultObj.getJSONArray("unit");
                    for (int j = 0; j < resultArary.size(); j++) {
                        JSONObject detailObject = resultArary.getJSONObject(j);
                        UnitFromU8DictVo unitFromU8DictVo = new UnitFromU8DictVo();
                        // Each row gets a new generated id; in merge mode execute swaps it for the
                        // stored id when the code already exists.
                        unitFromU8DictVo.setId(IdWorker.getIdStr());
                        unitFromU8DictVo.setElsAccount(purchaseAccount);//采购方账号来自配置
                        unitFromU8DictVo.setDictId(dictId);
                        unitFromU8DictVo.setStatus(1);
                        unitFromU8DictVo.setItemText(detailObject.getString("name"));//计量单位名称
                        unitFromU8DictVo.setItemValue(detailObject.getString("code"));//计量单位编码
                        unitFromU8DictVo.setCreateBy("1001");
                        unitFromU8DictVo.setCreateTime(new Date());
                        unitFromU8DictVo.setUpdateBy("1001");
                        unitFromU8DictVo.setUpdateTime(new Date());
                        unitFromU8DictVoList.add(unitFromU8DictVo);
                    }
                } else {
                    throw new RuntimeException("分批获取U8计量单位接口错误:获取【"
                            +"第"+(i+1)
                            + "页】错误："
                            +formalResultObj.getString("errmsg"));
                }
            }
            return unitFromU8DictVoList;
        } else {
            // A failed first request throws before any paging starts.
            throw new RuntimeException("获取U8计量单位接口错误："+resultObj.getString("errmsg"));
        }
    }


    /**
     * Reads item archives from the single first-page request passed in, without paging, and keeps
     * only entries whose citem_class is 03. A non-zero errcode yields an empty list instead of an
     * exception.
     */
    private List<UnitFromU8DictVo> getItemArchivesFromU8(JSONObject jsonObject){
        List<UnitFromU8DictVo> unitFromU8DictVoList = new ArrayList<>();
        String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_ITEMARCHIVES_ADD, jsonObject, null, jsonObject, "GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");
        if (StringUtils.equals(errcode,"0")) {
            // Rows from this source are stored under the itemArchives_U8 dictionary, while execute
            // matches them against the unitCode items in merge mode.
            String dictId = unitFromU8DictMapper.selectDictId("itemArchives_U8",purchaseAccount);

            JSONArray resultArary = resultObj.getJSONArray("fitem");
            for (int j = 0; j < resultArary.size(); j++) {
                JSONObject detailObject = resultArary.getJSONObject(j);
                String citem_class = detailObject.getString("citem_class");
                if (StringUtils.equals(citem_class, "03")) {
                    UnitFromU8DictVo unitFromU8DictVo = new UnitFromU8DictVo();
                    unitFromU8DictVo.setId(IdWorker.getIdStr());
                    unitFromU8DictVo.setElsAccount(purchaseAccount);//采购方账号来自配置
                    unitFromU8DictVo.setDictId(dictId);
                    unitFromU8DictVo.setStatus(1);
                    unitFromU8DictVo.setItemText(detailObject.getString("citemname"));
                    unitFromU8DictVo.setItemValue(detailObject.getString("citemcode"));
                    unitFromU8DictVo.setCreateBy("1001");
                    unitFromU8DictVo.setCreateTime(new Date());
                    unitFromU8DictVo.setUpdateBy("1001");
                    unitFromU8DictVo.setUpdateTime(new Date());
                    unitFromU8DictVoList.add(unitFromU8DictVo);
                }
            }
        }
        // Empty both when U8 reports an error and when no entry has class 03; execute throws only
        // if the unit list is empty as well.
        return unitFromU8DictVoList;
    }
}
