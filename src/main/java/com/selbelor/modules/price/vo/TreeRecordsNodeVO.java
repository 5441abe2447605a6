package com.selbelor.modules.price.vo;

import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 根节点
 */
@Data
public class TreeRecordsNodeVO {
    /**
     * 信息记录编号
     */
    private String infoRecordNumber;
    /**
     * sap信息记录编号
     */
    private String sapRecordNo;
    /**
     * 供应商编号
     */
    private String toElsAccount;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 物料编码
     */
    private String materialNumber;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 采购组编码
     */
    private String virGroupNumber;
    /**
     * 采购组名字
     */
    private String virGroupName;
    /**
     * 明细
     */
    private List<PurchaseInformationRecords> children = new ArrayList<>();
}
