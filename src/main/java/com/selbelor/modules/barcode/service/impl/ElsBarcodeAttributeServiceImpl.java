package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.CodeGeneratorUtil;
import com.selbelor.modules.barcode.entity.ElsBarcodeAttribute;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.mapper.ElsBarcodeAttributeMapper;
import com.selbelor.modules.barcode.service.ElsBarcodeAttributeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 条码属性：新增时取属性编号，状态为新建
 */
@Service
public class ElsBarcodeAttributeServiceImpl extends BaseServiceImpl<ElsBarcodeAttributeMapper, ElsBarcodeAttribute>
        implements ElsBarcodeAttributeService {

    @Override
    public void saveElsBarcodeAttribute(ElsBarcodeAttribute item) {
        // The attribute number is always taken from the code generator, even if the caller sent
        // one.
        item.setAttributeNumber(CodeGeneratorUtil.getNextCode("srmBarcodeAttributeNumber", item));
        // A status the caller supplies is kept. Only a null status becomes NEW.
        if (item.getAttributeStatus() == null) {
            item.setAttributeStatus(SrmEnabledStatusEnum.NEW.getValue());
        }
        baseMapper.insert(item);
    }

    @Override
    public void updateElsBarcodeAttribute(ElsBarcodeAttribute entity) {
        baseMapper.updateById(entity);
    }

    @Override
    public void delElsBarcodeAttribute(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsBarcodeAttribute(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
