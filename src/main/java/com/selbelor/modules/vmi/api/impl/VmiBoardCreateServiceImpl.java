/*
 * Receives VMI stock rows pushed from SAP and upserts them into the VMI board table. Under one
 * Redis lock with a fixed key, each non-empty row of headList is parsed, and a lookup key is built
 * from material number, factory and sobkz plus fields chosen by sobkz. The row is then queued
 * either for insert, with a new id and audit fields, or for update, with the id of the matching
 * stored row. Rows lacking a supplier or customer code that their sobkz requires become error
 * entries. The queued inserts and updates then run in batches, and the result carries the error
 * entries. currentTime and errorJsonObj are shared fields reset at the start of each locked call.
 */
package com.selbelor.modules.vmi.api.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.lang.UUID;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.common.utils.EntityToJsonObjectUtils;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.entity.VmiBoardSap;
import com.selbelor.modules.vmi.entity.VmiBoardSapResultMapping;
import com.selbelor.modules.vmi.service.VmiBoardService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * @Description: sap推送VMI库存
 */
@Service
@Slf4j
public class VmiBoardCreateServiceImpl implements SimpleOpenApiRpcService {

    @Resource
    private VmiBoardService vmiBoardService;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Instance fields on a Spring singleton, so every caller shares them; each call reassigns them
     * only after acquiring the lock.
     */
    private Date currentTime;
    private JSONObject errorJsonObj;

    /**
     * 60000 × 5 = 300000, passed with LOCK_WAIT_TIME to RedisUtil.tryLockWithTimeout.
     */
    private final Long LOCK_TIME_OUT = 60000L * 5;
    private final Long LOCK_WAIT_TIME = 300L;
    /**
     * A single constant key, so every push contends for the same lock regardless of which
     * materials or factories it carries.
     */
    private final String redisKey = "vmiBoardCreate_";

    /**
     * Upserts the stock rows in headList. Rows that fail validation are returned under
     * errorJsonObj.ET_OUTPUT and are not saved. If the lock is not obtained, nothing is written
     * and a RuntimeException is thrown.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        // A random id for this call, passed to both the lock attempt and the release in finally.
        String requestId = UUID.fastUUID().toString();
        JSONObject resultJsonObj = new JSONObject();
        try {
            if (redisUtil.tryLockWithTimeout(redisKey, requestId, LOCK_TIME_OUT,LOCK_WAIT_TIME)) {
                // One timestamp is taken per call, so all rows inserted in one push share
                // identical create and update times.
                currentTime = new Date();
                errorJsonObj = new JSONObject();
                log.info(currentTime + "SAP推送VMI库存至SRM入参" + jsonObject.toJSONString());
                JSONArray vmiBoardArray = jsonObject.getJSONArray("headList");
                List<VmiBoard> insertVmiBoards = new ArrayList<>();
                List<VmiBoard> updateVmiBoards = new ArrayList<>();
                int count = 1;
                JSONArray errorArray = new JSONArray();
                for (Object obj : vmiBoardArray) {
                    JSONObject object = Convert.convert(JSONObject.class, obj);
                    // Empty objects are skipped silently and produce no error entry.
                    if (object.size() == 0) {
                        continue;
                    }
                    VmiBoard vmiBoard = JSON.parseObject(object.toString(), VmiBoard.class);
                    VmiBoardSap vmiBoardSap = new VmiBoardSap();
                    // The VmiBoardSap copy is used only to build error rows through
                    // VmiBoardSapResultMapping.
                    BeanUtils.copyProperties(vmiBoard, vmiBoardSap);
                    QueryWrapper<VmiBoard> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("material_number", vmiBoard.getMaterialNumber());
                    queryWrapper.eq("factory", vmiBoard.getFactory());
                    // A null sobkz is matched with IS NULL rather than "= null", so a row without
                    // sobkz never matches stored rows that have one.
                    queryWrapper.eq(vmiBoard.getSobkz() != null, "sobkz", vmiBoard.getSobkz());
                    queryWrapper.isNull(vmiBoard.getSobkz() == null, "sobkz");
                    // isEmpty treats both null and "" as empty. With sobkz null, charg "B1" and no
                    // storage location, the key becomes material, factory, sobkz IS NULL, charg =
                    // 'B1', storage_location IS NULL.
                    if (ObjectUtils.isEmpty(vmiBoard.getSobkz())) {
                        queryWrapper.eq(vmiBoard.getCharg() != null, "charg", vmiBoard.getCharg());
                        queryWrapper.isNull(vmiBoard.getCharg() == null, "charg");
                        queryWrapper.eq(vmiBoard.getStorageLocation() != null, "storage_location", vmiBoard.getStorageLocation());
                        queryWrapper.isNull(vmiBoard.getStorageLocation() == null, "storage_location");
                    } else if ("E".equals(vmiBoard.getSobkz())) {
                        queryWrapper.eq("storage_location", vmiBoard.getStorageLocation());
                    } else if ("K".equals(vmiBoard.getSobkz()) || "M".equals(vmiBoard.getSobkz())) {
                        // For K and M, a missing supplier code makes the row an error entry with a
                        // message and skips it, so it is neither inserted nor updated.
                        if (ObjectUtils.isEmpty(vmiBoard.getSupplierCode())) {
                            JSONObject vmiBoardParam = EntityToJsonObjectUtils.entityToJSONObject(vmiBoardSap, new VmiBoardSapResultMapping());
                            vmiBoardParam.put("MESSAGE", "供应商编码不能为空！");
                            errorArray.add(vmiBoardParam);
                            continue;
                        }
                        queryWrapper.eq("storage_location", vmiBoard.getStorageLocation());
                        queryWrapper.eq("charg", vmiBoard.getCharg());
                        queryWrapper.eq("supplier_code", vmiBoard.getSupplierCode());
                    } else if ("O".equals(vmiBoard.getSobkz())) {
                        if (ObjectUtils.isEmpty(vmiBoard.getSupplierCode())) {
                            JSONObject vmiBoardParam = EntityToJsonObjectUtils.entityToJSONObject(vmiBoardSap, new VmiBoardSapResultMapping());
                            vmiBoardParam.put("MESSAGE", "供应商编码不能为空！");
                            errorArray.add(vmiBoardParam);
                            continue;
                        }
                        queryWrapper.eq("charg", vmiBoard.getCharg());
                        queryWrapper.eq("supplier_code", vmiBoard.getSupplierCode());
                    } else if ("V".equals(vmiBoard.getSobkz()) || "W".equals(vmiBoard.getSobkz())) {
                        if (ObjectUtils.isEmpty(vmiBoard.getKunnr())) {
                            JSONObject vmiBoardParam = EntityToJsonObjectUtils.entityToJSONObject(vmiBoardSap, new VmiBoardSapResultMapping());
                            vmiBoardParam.put("MESSAGE", "客户编码不能为空！");
                            errorArray.add(vmiBoardParam);
                            continue;
                        }
                        queryWrapper.eq("charg", vmiBoard.getCharg());
                        queryWrapper.eq("kunnr", vmiBoard.getKunnr());
                    }
                    //查询数据库中相同数据
                    VmiBoard dbVimBoard = vmiBoardService.getOne(queryWrapper);
                    if (ObjectUtils.isEmpty(dbVimBoard)) {
                        LoginUser loginUser = SysUtil.getLoginUser();
                        String purchaseAccount = SysUtil.getPurchaseAccount();
                        vmiBoard.setElsAccount(purchaseAccount);
                        vmiBoard.setCreateTime(currentTime);
                        // The creator label joins sub account and real name, for example sub
                        // account s01 and name R give "s01_R"; updateBy copies it so a new row
                        // starts as created and updated by the same user.
                        vmiBoard.setCreateBy(loginUser.getSubAccount() + "_" + loginUser.getRealname());
                        vmiBoard.setCreateById(loginUser.getId());
                        vmiBoard.setUpdateTime(currentTime);
                        vmiBoard.setUpdateBy(vmiBoard.getCreateBy());
                        vmiBoard.setUpdateById(vmiBoard.getCreateById());
                        vmiBoard.setDeleted(CommonConstant.DEL_FLAG_0);
                        // The id is assigned here so each queued row already has its final id
                        // before saveBatch runs.
                        vmiBoard.setId(IdWorker.getIdStr());
                        insertVmiBoards.add(vmiBoard);
                    } else {
                        // 原始id
                        vmiBoard.setId(dbVimBoard.getId());
                        updateVmiBoards.add(vmiBoard);
                    }
                }
                // ET_OUTPUT is added only when at least one row failed validation.
                if (CollectionUtil.isNotEmpty(errorArray)) {
                    errorJsonObj.put("ET_OUTPUT", errorArray);
                }
                if (CollectionUtil.isNotEmpty(insertVmiBoards)) {
                    // Inserts and updates are sent in chunks of 2000 rows each.
                    vmiBoardService.saveBatch(insertVmiBoards, 2000);
                }
                if (CollectionUtil.isNotEmpty(updateVmiBoards)) {
                    vmiBoardService.updateBatchById(updateVmiBoards, 2000);
                }
                // errorJsonObj is always present in the result, as an empty object when every row
                // passed.
                resultJsonObj.put("errorJsonObj", errorJsonObj);
            } else {
                // Failing to get the lock within the wait time rejects the whole push before any
                // row is read.
                throw new RuntimeException("SAP推送VMI库存正在执行中，请稍后再试！");
            }
            return resultJsonObj;
        } catch (Exception e) {
            // The exception is rethrown unchanged, so the transaction aspect sees it and the
            // finally block still runs.
            throw e;
        } finally {
            // The lock is released on every exit path, including validation-free success and
            // exceptions from the batch writes.
            redisUtil.releaseDistributedLock(redisKey, requestId);
        }
    }
}
