package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import java.util.List;

/**
 * @Description: 联系人信息
 */
public interface SupplierContactsInfoRelationService extends IService<SupplierContactsInfoRelation> {

    /**
      * Rows come back with toElsAccount set to an empty string and id replaced by tagId, even when
      * tagId is blank.
      */
    List<SupplierContactsInfoRelation> getByAccount(String elsAccount, String toElsAccount);

    /**
      * 根据elsAccount删除已对接供应商的联系人信息
      */
    void deleteByElsAccount(String elsAccount);

    /**
      * 根据elsAccount和toElsAccount删除已对接供应商的联系人信息
      */
    void deleteByElsAccountAndToELsAccount(String elsAccount, String toElsAccount);

}
