/*
 * Keeps an evaluation-standard head record and its two child lists, grad rows and formula rows,
 * both linked to the head by its id. saveMain and updateMain set the head's norm status to VALID
 * and its use status to "0", write the head, then hand the child lists to insertData. insertData
 * clears each child's id, points it at the head and batch-saves it through the child service.
 * updateMain deletes all children and reinserts them, delete methods remove children before the
 * head, and copy rebuilds an existing standard under a new id and number and saves it through
 * saveMain.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;
import com.selbelor.modules.performance.enumerate.PerformanceNormStatusEnum;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormFormulaMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormHeadMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormFormulaService;
import com.selbelor.modules.performance.service.PurchasePerformanceNormGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceNormHeadService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购绩效-评测标准单头
 */
@Service
public class PurchasePerformanceNormHeadServiceImpl extends ServiceImpl<PurchasePerformanceNormHeadMapper, PurchasePerformanceNormHead> implements PurchasePerformanceNormHeadService {

    /**
     * Used to delete and read grad rows by head id; inserts go through the grad service instead.
     */
    @Resource
    private PurchasePerformanceNormGradMapper purchasePerformanceNormGradMapper;
    /**
     * Used to delete and read formula rows by head id; inserts go through the formula service
     * instead.
     */
    @Resource
    private PurchasePerformanceNormFormulaMapper purchasePerformanceNormFormulaMapper;

    /**
     * Runs in one transaction that rolls back on RuntimeException, so the head and its children
     * are saved together or not at all. insertData reads the head's id after the insert, so the
     * children get whatever id the head holds at that point.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchasePerformanceNormHead purchasePerformanceNormHead, List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList,List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList) {
        // Overrides any status the caller sent, so a newly saved standard starts as valid with use
        // status "0".
        purchasePerformanceNormHead.setNormStatus(PerformanceNormStatusEnum.VALID.getValue());
        purchasePerformanceNormHead.setUseStatus("0"); // 使用状态
        baseMapper.insert(purchasePerformanceNormHead);
        insertData(purchasePerformanceNormHead, purchasePerformanceNormGradList, purchasePerformanceNormFormulaList);
    }

    /**
     * Replaces the head and all of its children. Child rows missing from the given lists are gone
     * afterwards, and resent rows get new ids because insertData clears them.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchasePerformanceNormHead purchasePerformanceNormHead, List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList,List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList) {
        purchasePerformanceNormHead.setNormStatus(PerformanceNormStatusEnum.VALID.getValue());
        purchasePerformanceNormHead.setUseStatus("0"); // 使用状态

        // 沿用原数据版本号
        PurchasePerformanceNormHead normHeadOld = this.baseMapper.selectById(purchasePerformanceNormHead.getId());
        // The update takes the data version stored in the database, not the caller's. If no row
        // has this id, the version becomes null.
        purchasePerformanceNormHead.setDataVersion(normHeadOld != null ? normHeadOld.getDataVersion() : null);
        baseMapper.updateById(purchasePerformanceNormHead);

        // 1.先删除子表数据
        purchasePerformanceNormGradMapper.deleteByMainId(purchasePerformanceNormHead.getId());
        // Both child sets are deleted before reinsertion so that resent rows are not duplicated.
        purchasePerformanceNormFormulaMapper.deleteByMainId(purchasePerformanceNormHead.getId());
        // 2.子表数据重新插入
        insertData(purchasePerformanceNormHead, purchasePerformanceNormGradList, purchasePerformanceNormFormulaList);
    }

    /**
     * Skips a null or empty list. Elements are changed in place, so the caller's objects come back
     * with new head ids and line numbers.
     */
    private void insertData(PurchasePerformanceNormHead purchasePerformanceNormHead, List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList, List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList) {
        if (CollectionUtil.isNotEmpty(purchasePerformanceNormGradList)) {
            // Each id is cleared so that saveBatch creates new rows rather than reusing ids from
            // the caller or from a copied source.
            for (PurchasePerformanceNormGrad purchasePerformanceNormGrad : purchasePerformanceNormGradList) {
                //外键设置
                purchasePerformanceNormGrad.setId(null);
                purchasePerformanceNormGrad.setHeadId(purchasePerformanceNormHead.getId());
                SysUtil.setSysParam(purchasePerformanceNormGrad, purchasePerformanceNormHead);
            }
            // The service is fetched from the Spring context at call time, and its saveBatch
            // writes the whole prepared list.
            SpringContextUtils.getBean(PurchasePerformanceNormGradService.class).saveBatch(purchasePerformanceNormGradList);
        }

        if (CollectionUtil.isNotEmpty(purchasePerformanceNormFormulaList)) {
            // Line numbers follow list order and restart on every save. For example, three
            // formulas get "1", "2" and "3" as strings, whatever numbers they had before.
            int itemNumber = 1;
            for (PurchasePerformanceNormFormula purchasePerformanceNormFormula : purchasePerformanceNormFormulaList) {
                //外键设置
                purchasePerformanceNormFormula.setId(null);
                // 行号
                purchasePerformanceNormFormula.setItemNumber(String.valueOf(itemNumber++));

                // Each formula also takes the head's norm number, so in copy the newly generated
                // number reaches every formula.
                purchasePerformanceNormFormula.setHeadId(purchasePerformanceNormHead.getId());
                // 编码
                purchasePerformanceNormFormula.setNormNumber(purchasePerformanceNormHead.getNormNumber());
                SysUtil.setSysParam(purchasePerformanceNormFormula, purchasePerformanceNormHead);
            }
            SpringContextUtils.getBean(PurchasePerformanceNormFormulaService.class).saveBatch(purchasePerformanceNormFormulaList);
        }

    }

    /**
     * Children are removed by head id first, then the head itself, all in one transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchasePerformanceNormGradMapper.deleteByMainId(id);
        purchasePerformanceNormFormulaMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is used as a String for the child deletes. A null list or a null element throws
        // NullPointerException, and the transaction rolls back.
        for (Serializable id : idList) {
            purchasePerformanceNormGradMapper.deleteByMainId(id.toString());
            purchasePerformanceNormFormulaMapper.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * If no head has this id, selectById returns null and the next line throws
     * NullPointerException before anything is written.
     */
    @Override
    public PurchasePerformanceNormHead copy(String id) {
        PurchasePerformanceNormHead head = baseMapper.selectById(id);

        // 处理ID和编号
        head.setId(IdWorker.getIdStr());
        SysUtil.setNullCreate(head);
        // 标准编号
        String normNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmNormNumber", head);
        // The number is requested under the key "srmNormNumber" with the new head as context. It
        // is set before saveMain so that insertData copies it onto each formula.
        head.setNormNumber(normNumber);

        // Audit fields are cleared so that the copy does not carry the source's creator, updater
        // or times.
        head.setCreateBy(null);
        head.setCreateById(null);
        head.setCreateTime(null);
        head.setUpdateBy(null);
        head.setUpdateById(null);
        head.setUpdateTime(null);

        //查询子表数据
        List<PurchasePerformanceNormGrad> normGradList = purchasePerformanceNormGradMapper.selectByMainId(id);
        // Ids and head ids are cleared so the grad rows are inserted as new rows; insertData then
        // links them to the copy's new id.
        for (PurchasePerformanceNormGrad grad : normGradList) {
            SysUtil.setNullCreate(grad);
            grad.setId(null);
            grad.setHeadId(null);
            grad.setCreateBy(null);
            grad.setCreateById(null);
            grad.setCreateTime(null);
            grad.setUpdateBy(null);
            grad.setUpdateById(null);
            grad.setUpdateTime(null);
        }

        // Formula rows get the same reset. Their line numbers and norm number are rewritten when
        // insertData saves them.
        List<PurchasePerformanceNormFormula> normFormulaList = purchasePerformanceNormFormulaMapper.selectByMainId(id);
        for (PurchasePerformanceNormFormula grad : normFormulaList) {
            SysUtil.setNullCreate(grad);
            grad.setId(null);
            grad.setHeadId(null);
            grad.setCreateBy(null);
            grad.setCreateById(null);
            grad.setCreateTime(null);
            grad.setUpdateBy(null);
            grad.setUpdateById(null);
            grad.setUpdateTime(null);
        }
        // saveMain inserts the copy as valid with use status "0", whatever the source's status
        // was. The returned head carries the new id and number.
        saveMain(head, normGradList, normFormulaList);
        return head;
    }
}
