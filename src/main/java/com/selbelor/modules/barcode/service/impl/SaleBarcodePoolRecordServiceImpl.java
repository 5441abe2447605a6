package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolHead;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolRecord;
import com.selbelor.modules.barcode.mapper.SaleBarcodePoolHeadMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodePoolRecordMapper;
import com.selbelor.modules.barcode.service.SaleBarcodePoolRecordService;
import com.selbelor.modules.barcode.vo.BarcodeRecordVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 销售方条码池的操作记录；打印时同时累加条码池中该条码的已打印次数
 */
@Service
public class SaleBarcodePoolRecordServiceImpl extends BaseServiceImpl<SaleBarcodePoolRecordMapper, SaleBarcodePoolRecord>
        implements SaleBarcodePoolRecordService {

    /**
     * Operation name stored on print records when the request gives a blank one.
     */
    private static final String PRINT = "打印";

    @Autowired
    private SaleBarcodePoolHeadMapper poolHeadMapper;

    @Override
    public List<SaleBarcodePoolRecord> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * 记一批条码的打印，并累加各条码的已打印次数
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveBatchBarcodeByPrint(BarcodeRecordVO recordVO) {
        // A blank or null operation becomes PRINT. recordVO must not be null here, because
        // getOperation is called before saveRecords checks it.
        saveRecords(recordVO, StrUtil.blankToDefault(recordVO.getOperation(), PRINT), true);
    }

    /**
     * Writes one record per barcode found in the pool and adds 1 to each found head's printed
     * count. A null recordVO or barcode list writes nothing.
     */
    private void saveRecords(BarcodeRecordVO recordVO, String operation, boolean print) {
        if (recordVO == null || recordVO.getBarcodeList() == null) {
            return;
        }
        LoginUser user = SysUtil.getLoginUser();
        List<SaleBarcodePoolRecord> records = new ArrayList<>();
        for (String barcode : recordVO.getBarcodeList()) {
            // Barcodes not in the pool are skipped, so there can be fewer records than input
            // barcodes.
            String headId = poolHeadMapper.getIdByBarCode(barcode);
            if (headId == null) {
                continue;
            }
            SaleBarcodePoolRecord record = new SaleBarcodePoolRecord();
            record.setHeadId(headId);
            record.setBusinessType(recordVO.getBusinessType());
            record.setOperation(operation);
            // With no login user the operator is left empty.
            record.setOperator(user == null ? null : user.getSubAccount());
            record.setOperateTime(new Date());
            records.add(record);
            if (print) {
                SaleBarcodePoolHead head = poolHeadMapper.selectById(headId);
                // A null printed count counts as 0, so the first print stores 1. A duplicate
                // barcode is counted once per occurrence.
                head.setPrintedNumber((head.getPrintedNumber() == null ? 0 : head.getPrintedNumber()) + 1);
                poolHeadMapper.updateById(head);
            }
        }
        // Skips the batch insert when no barcode matched.
        if (!records.isEmpty()) {
            saveBatch(records);
        }
    }
}
