/*
 * Stores a seller payment application as one header row plus item rows. saveMain inserts the
 * header so that it has an id, and insertData then stamps that id onto every item and batch-saves
 * them. updateMain replaces the items: it deletes all items under the header and inserts the given
 * list again. Saves and deletes are annotated with @SrmTransaction and roll back on
 * RuntimeException. getStatisticsSourceMap indexes statistics source cases by sourceId, and
 * getDataById returns the header as dictionary-translated JSON.
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.finance.mapper.SalePaymentApplyHeadMapper;
import com.selbelor.modules.finance.mapper.SalePaymentApplyItemMapper;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.finance.vo.SalePaymentApplyHeadVO;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售方付款申请-基本信息
 */
@Service
public class SalePaymentApplyHeadServiceImpl extends ServiceImpl<SalePaymentApplyHeadMapper, SalePaymentApplyHead> implements SalePaymentApplyHeadService {

    @Autowired
    private SalePaymentApplyHeadMapper salePaymentApplyHeadMapper;
    @Autowired
    private SalePaymentApplyItemMapper salePaymentApplyItemMapper;

    /**
     * Injected as a lazy proxy, so the item service is resolved on first use rather than when this
     * bean is created.
     */
    @Autowired
    @Lazy
    private SalePaymentApplyItemService salePaymentApplyItemService;
    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;
    /**
     * The header insert must come first, because insertData reads the header id that the insert
     * fills in.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SalePaymentApplyHead salePaymentApplyHead, List<SalePaymentApplyItem> salePaymentApplyItemList) {
        salePaymentApplyHeadMapper.insert(salePaymentApplyHead);
        insertData(salePaymentApplyHead, salePaymentApplyItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SalePaymentApplyHead salePaymentApplyHead, List<SalePaymentApplyItem> salePaymentApplyItemList) {
        // Any item missing from the new list is dropped, because all items under the header are
        // deleted before the list is inserted again.
        salePaymentApplyHeadMapper.updateById(salePaymentApplyHead);
        salePaymentApplyItemMapper.deleteByMainId(salePaymentApplyHead.getId());
        insertData(salePaymentApplyHead, salePaymentApplyItemList);
    }

    /**
     * A null list fails at the loop. An empty list skips saveBatch, so no items are written.
     */
    private void insertData(SalePaymentApplyHead salePaymentApplyHead,List<SalePaymentApplyItem> salePaymentApplyItemList) {

        // Each item gets the header id as its foreign key, and SysUtil.setSysParam is called with
        // the item and the header before the batch save.
        for (SalePaymentApplyItem entity : salePaymentApplyItemList) {
            //外键设置
            entity.setHeadId(salePaymentApplyHead.getId());
            SysUtil.setSysParam(entity, salePaymentApplyHead);
        }
        if (!salePaymentApplyItemList.isEmpty()) {
            salePaymentApplyItemService.saveBatch(salePaymentApplyItemList);
        }
    }
    
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are deleted before their header, so no items are left pointing at a removed
        // header.
        salePaymentApplyItemMapper.deleteByMainId(id);
        salePaymentApplyHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id goes through toString() for the item delete, while the header delete takes it
        // unchanged.
        for (Serializable id : idList) {
            salePaymentApplyItemMapper.deleteByMainId(id.toString());
            salePaymentApplyHeadMapper.deleteById(id);
        }
    }

    /**
     * Collects the distinct source ids of the items and loads the matching statistics source
     * cases. If no case matches, an empty map is returned. If several cases share a sourceId, the
     * last one in the list wins.
     */
    @Override
    public Map<String, ElsPurchaseStatisticsSourceCase> getStatisticsSourceMap(List<SalePaymentApplyItem> salePaymentApplyItemList) {
        Map<String, ElsPurchaseStatisticsSourceCase> map = new HashMap<>();
        Set<String> sourceIds = salePaymentApplyItemList.stream().map(SalePaymentApplyItem::getSourceId).collect(Collectors.toSet());
        QueryWrapper<ElsPurchaseStatisticsSourceCase> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id",sourceIds);
        List<ElsPurchaseStatisticsSourceCase> list = elsPurchaseStatisticsSourceCaseService.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)){
            return map;
        }
        for (ElsPurchaseStatisticsSourceCase elsPurchaseStatisticsSourceCase : list) {
            map.put(elsPurchaseStatisticsSourceCase.getSourceId(),elsPurchaseStatisticsSourceCase);
        }
        return map;
    }

    @Override
    public JSONObject getDataById(String id) {
        // Unlike the deduction version, there is no null check before the copy and dictionary
        // translation.
        SalePaymentApplyHead salePaymentApplyHead = this.getById(id);
        // 把字段编号转换成名称, 具体转换的字段, 由于VO里会存在字典类型数据类型
        SalePaymentApplyHeadVO headVO = BeanUtil.copyProperties(salePaymentApplyHead, SalePaymentApplyHeadVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO,new DictTranslateAspectParam());
    }
}
