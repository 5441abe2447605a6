package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import java.util.List;

/**
 * 供应商注册邀请码：维护、锁定与按编码查询
 */
public interface SupplierInvitationCodeService extends IService<SupplierInvitationCode> {

    void saveSupplierInvitationCode(SupplierInvitationCode supplierInvitationCode);

    void updateSupplierInvitationCode(SupplierInvitationCode supplierInvitationCode);

    void delSupplierInvitationCode(String id);

    void delBatchSupplierInvitationCode(List<String> idList);

    /**
     * Returns a Result rather than void, unlike the other write methods here.
     */
    Result<?> handleLock(SupplierInvitationCode supplierInvitationCode);

    /**
     * Looks up by the code value rather than by the row id.
     */
    SupplierInvitationCode getByCode(String code);

    JSONObject getSupplierInvitationCodeDataById(String id);
}
